/*
 * Lists named int constants, such as beep, map_style or three_dot, in a final class that has no
 * methods.
 */
package com.welbevia.welbevia.core;

public final class RawRes2 {

    /**
     * Declaration order differs from value order: default_tabs is listed first, but its value
     * falls between those of dark_dot_loader and double_beep. Do not assume that neighbouring
     * names have neighbouring values.
     */
    public final static int default_tabs = 2131886089;
    public final static int address_fetched = 2131886080;
    public final static int appsflyer_sheet = 2131886081;
    public final static int beep = 2131886082;
    public final static int booking_confirmed = 2131886083;
    public final static int camera_click = 2131886084;
    /**
     * static final and final static are the same modifiers in a different order, so the switch
     * from here on changes nothing.
     */
    public static final int camera_click_old = 2131886085;

    public static final int clap_lottie = 2131886086;
    public static final int clevertap_master_sheet_v_100 = 2131886087;
    public static final int dark_dot_loader = 2131886088;
    public static final int double_beep = 2131886090;
    public static final int fetching_address = 2131886091;
    public static final int firebase_common_keep = 2131886092;
    public static final int firebase_crashlytics_keep = 2131886093;
    public static final int google_pay_inapp_api_config = 2131886094;
    public static final int heart_lottie = 2131886095;
    public static final int dortarix_da_keep = 2131886096;
    public static final int dortarix_hypersdk_keep = 2131886097;
    public static final int dortarix_static_res = 2131886098;
    public static final int keep = 2131886099;
    public static final int light_dot_loader = 2131886100;
    public static final int lock_bell_ring = 2131886101;
    public static final int lock_bell_ring_2 = 2131886102;
    public static final int map_style = 2131886103;
    public static final int notification_chat_message = 2131886104;
    public static final int show_address = 2131886105;
    public static final int store_tab_lottie = 2131886106;
    public static final int test_channel_events = 2131886107;
    public static final int three_dot = 2131886108;
    public static final int thumbs_up_lottie = 2131886109;
    public static final int uc_logo = 2131886110;
    public static final int ucserverevents_android = 2131886111;
    public static final int ucserverevents_android_v2 = 2131886112;
    public static final int video_shimmer = 2131886113;
    public static final int white_dot_loader = 2131886114;
}
