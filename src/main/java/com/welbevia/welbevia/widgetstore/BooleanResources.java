/*
 * Boolean resource identifiers as static final ints; the two assigned in the static block are not
 * compile-time constants, so callers read them at run time instead of inlining them.
 */
package com.welbevia.welbevia.widgetstore;

public final class BooleanResources {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int default_circle_indicator_centered;
    public static final int default_circle_indicator_snap;
    public static final int mtrl_btn_textappearance_all_caps = 2131034122;

    static {
        default_circle_indicator_centered = 2131034116;
        default_circle_indicator_snap = 2131034117;
    }
}
