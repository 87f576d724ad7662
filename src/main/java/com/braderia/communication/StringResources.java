/*
 * Keeps string ids as public static final int fields that other code reads by name, with no
 * methods or instance state. Fifty-three fields carry constant initializers, so the compiler
 * copies their values into each class that reads them. The other four are blank finals assigned
 * once in the static block, which makes them ordinary fields read at run time, and reading one of
 * them loads and initializes this class.
 */
package com.braderia.communication;

/**
 * String resource ids used by this module.
 */
public final class StringResources {
    /**
     * Blank final: with no initializer here, the compiler requires exactly one assignment in the
     * static block below. Because it is not a constant expression, it cannot serve as a switch
     * case label or annotation value the way the initialized fields can.
     */
    public static final int urban_company_android;
    public static final int share_urban_company_with_friends;
    public static final int unable_to_place_call;
    public static final int app_not_installed;
    /**
     * From here through abc_toolbar_collapse_description the 27 values run consecutively from
     * 2131951640 to 2131951666, one per field in declaration order. A changed value reaches other
     * classes only after they are recompiled, since constant fields are inlined into them.
     */
    public static final int abc_action_bar_home_description = 2131951640;
    public static final int abc_action_bar_up_description = 2131951641;
    public static final int abc_action_menu_overflow_description = 2131951642;
    public static final int abc_action_mode_done = 2131951643;
    public static final int abc_activity_chooser_view_see_all = 2131951644;
    public static final int abc_activitychooserview_choose_application = 2131951645;
    public static final int abc_capital_off = 2131951646;
    public static final int abc_capital_on = 2131951647;
    public static final int abc_menu_alt_shortcut_label = 2131951648;
    public static final int abc_menu_ctrl_shortcut_label = 2131951649;
    public static final int abc_menu_delete_shortcut_label = 2131951650;
    public static final int abc_menu_enter_shortcut_label = 2131951651;
    public static final int abc_menu_function_shortcut_label = 2131951652;
    public static final int abc_menu_meta_shortcut_label = 2131951653;
    public static final int abc_menu_shift_shortcut_label = 2131951654;
    public static final int abc_menu_space_shortcut_label = 2131951655;
    public static final int abc_menu_sym_shortcut_label = 2131951656;
    public static final int abc_prepend_shortcut_label = 2131951657;
    public static final int abc_search_hint = 2131951658;
    public static final int abc_searchview_description_clear = 2131951659;
    public static final int abc_searchview_description_query = 2131951660;
    public static final int abc_searchview_description_search = 2131951661;
    public static final int abc_searchview_description_submit = 2131951662;
    public static final int abc_searchview_description_voice = 2131951663;
    public static final int abc_shareactionprovider_share_with = 2131951664;
    public static final int abc_shareactionprovider_share_with_application = 2131951665;
    public static final int abc_toolbar_collapse_description = 2131951666;
    /**
     * The next 23 fields are likewise consecutive, 2131951861 through 2131951883, in alphabetical
     * order of their names.
     */
    public static final int com_facebook_device_auth_instructions = 2131951861;
    public static final int com_facebook_image_download_unknown_error = 2131951862;
    public static final int com_facebook_internet_permission_error_message = 2131951863;
    public static final int com_facebook_internet_permission_error_title = 2131951864;
    public static final int com_facebook_like_button_liked = 2131951865;
    public static final int com_facebook_like_button_not_liked = 2131951866;
    public static final int com_facebook_loading = 2131951867;
    public static final int com_facebook_loginview_cancel_action = 2131951868;
    public static final int com_facebook_loginview_log_in_button = 2131951869;
    public static final int com_facebook_loginview_log_in_button_continue = 2131951870;
    public static final int com_facebook_loginview_log_in_button_long = 2131951871;
    public static final int com_facebook_loginview_log_out_action = 2131951872;
    public static final int com_facebook_loginview_log_out_button = 2131951873;
    public static final int com_facebook_loginview_logged_in_as = 2131951874;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131951875;
    public static final int com_facebook_send_button_text = 2131951876;
    public static final int com_facebook_share_button_text = 2131951877;
    public static final int com_facebook_smart_device_instructions = 2131951878;
    public static final int com_facebook_smart_device_instructions_or = 2131951879;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131951880;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131951881;
    public static final int com_facebook_smart_login_confirmation_title = 2131951882;
    public static final int com_facebook_tooltip_default = 2131951883;
    public static final int messenger_send_button_text = 2131952337;
    public static final int search_menu_title = 2131952689;
    public static final int status_bar_notification_info_overflow = 2131952772;

    static {
        app_not_installed = 2131951714;
        share_urban_company_with_friends = 2131952736;
        unable_to_place_call = 2131952925;
        urban_company_android = 2131952943;
    }
}
