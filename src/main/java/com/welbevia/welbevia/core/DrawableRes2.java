/*
 * Groups named int constants, one per name such as ic_launcher or uc_rewards, in a final class
 * with no methods.
 */
package com.welbevia.welbevia.core;

public final class DrawableRes2 {
    /**
     * The entries are not listed in value order, so look each constant up by its name.
     */
    public static final int my_reminders_error = 0x7f100008;
    public static final int ic_launcher = 0x7f100000;
    public static final int uc_cash = 0x7f10000a;
    public static final int uc_rewards = 0x7f10000c;
    public static final int ic_launcher_background = 0x7f100001;

    public static final int ic_launcher_foreground = 0x7f100002;

    public static final int ic_launcher_new = 0x7f100003;

    public static final int ic_launcher_round = 0x7f100004;

    public static final int ic_plus_launcher = 0x7f100005;

    public static final int ic_plus_launcher_round = 0x7f100006;

    public static final int icon_notify = 0x7f100007;

    public static final int round_play_arrow_black_24dp = 0x7f100009;

    public static final int uc_homescreen_rewards_background = 0x7f10000b;

    public static final int uc_rewards_background = 0x7f10000d;

}
