/*
 * Holds fixed integer ids as public static constants, one per named resource, so other code can
 * refer to each by name instead of by a raw number. Nothing here computes or checks the values,
 * and the compiler copies each literal into the code that uses it.
 */
package com.welbevia.analytics_client;

public final class ResourceIds {
    public static final int booking_confirmed = 2131886083;
    public static final int clap_lottie = 2131886086;
    public static final int dark_dot_loader = 2131886088;
    public static final int firebase_common_keep = 2131886092;
    public static final int firebase_crashlytics_keep = 2131886093;
    public static final int google_pay_inapp_api_config = 2131886094;
    public static final int heart_lottie = 2131886095;
    public static final int dortarix_hypersdk_keep = 2131886097;
    public static final int light_dot_loader = 2131886100;
    public static final int map_style = 2131886103;
    public static final int test_channel_events = 2131886107;
    public static final int thumbs_up_lottie = 2131886109;
    public static final int video_shimmer = 2131886113;
    public static final int white_dot_loader = 2131886114;
    /**
     * Declaration order does not follow numeric order, so look ids up by name.
     */
    public static final int ucserverevents_android = 2131886111;
    public static final int clevertap_master_sheet_v_100 = 2131886087;
    public static final int appsflyer_sheet = 2131886081;
    public static final int ucserverevents_android_v2 = 2131886112;
}
