/*
 * Declares a fixed table of named int constants in one final class, with no methods and no state
 * beyond the constants. Names run in ASCII order and values rise with them, each value distinct,
 * but the sequence has gaps, so an id cannot be worked out from a neighbour's value. Each field is
 * a compile-time constant, so javac copies its value into any class that reads it, and a changed
 * value reaches such a class only after that class is recompiled.
 */
package com.braderia.uicomponents;

/**
 * Every member is static, so code reads a value as StringResourceIds.ok without creating an
 * instance, and the final modifier stops subclassing.
 */
public final class StringResourceIds {

    /**
     * Sorts ahead of every lowercase name because 'T' (0x54) comes before 'a' (0x61) in ASCII, and
     * it also carries the lowest value in the class, 2131951636.
     */
    public static final int TextStyle_Info = 2131951636;

    /**
     * Starts a run of 27 abc_ constants with consecutive values, from 2131951640 here up to
     * 2131951666 at abc_toolbar_collapse_description.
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
     * The value jumps by 45 after abc_toolbar_collapse_description (2131951666 to 2131951711), one
     * of several gaps, so values are not dense across the class.
     */
    public static final int androidx_startup = 2131951711;

    public static final int appbar_scrolling_view_behavior = 2131951716;

    /**
     * Six bottom sheet constants follow with consecutive values, 2131951769 to 2131951774.
     */
    public static final int bottom_sheet_behavior = 2131951769;

    public static final int bottomsheet_action_collapse = 2131951770;

    public static final int bottomsheet_action_expand = 2131951771;

    public static final int bottomsheet_action_expand_halfway = 2131951772;

    public static final int bottomsheet_drag_handle_clicked = 2131951773;

    public static final int bottomsheet_drag_handle_content_description = 2131951774;

    /**
     * Seven call_notification constants take consecutive values 2131951778 to 2131951784;
     * answer_action precedes answer_video_action because 'a' sorts before 'v'.
     */
    public static final int call_notification_answer_action = 2131951778;

    public static final int call_notification_answer_video_action = 2131951779;

    public static final int call_notification_decline_action = 2131951780;

    public static final int call_notification_hang_up_action = 2131951781;

    public static final int call_notification_incoming_text = 2131951782;

    public static final int call_notification_ongoing_text = 2131951783;

    public static final int call_notification_screening_text = 2131951784;

    /**
     * Three character_counter constants run from 2131951839 to 2131951841.
     */
    public static final int character_counter_content_description = 2131951839;

    public static final int character_counter_overflowed_content_description = 2131951840;

    public static final int character_counter_pattern = 2131951841;

    public static final int clear_text_end_icon_content_description = 2131951853;

    public static final int current_language_value = 2131951921;

    public static final int debug = 2131951927;

    public static final int email_hint = 2131951970;

    /**
     * error_a11y_label and error_icon_content_description differ by 4 (2131952003 and 2131952007),
     * another place where neighbouring names do not get adjacent values.
     */
    public static final int error_a11y_label = 2131952003;

    public static final int error_icon_content_description = 2131952007;

    public static final int exposed_dropdown_menu_content_description = 2131952076;

    public static final int fab_transformation_scrim_behavior = 2131952078;

    public static final int fab_transformation_sheet_behavior = 2131952079;

    public static final int hide_bottom_view_on_scroll_behavior = 2131952143;

    public static final int icon_content_description = 2131952177;

    public static final int item_view_role_description = 2131952213;

    /**
     * Opens 16 m3_ constants with consecutive values 2131952286 to 2131952301; a name that is a
     * prefix of another, such as m3_sys_motion_easing_emphasized, sorts ahead of its longer forms.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131952286;

    public static final int m3_ref_typeface_brand_medium = 2131952287;

    public static final int m3_ref_typeface_brand_regular = 2131952288;

    public static final int m3_ref_typeface_plain_medium = 2131952289;

    public static final int m3_ref_typeface_plain_regular = 2131952290;

    public static final int m3_sys_motion_easing_emphasized = 2131952291;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952292;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952293;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952294;

    public static final int m3_sys_motion_easing_legacy = 2131952295;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952296;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952297;

    public static final int m3_sys_motion_easing_linear = 2131952298;

    public static final int m3_sys_motion_easing_standard = 2131952299;

    public static final int m3_sys_motion_easing_standard_accelerate = 2131952300;

    public static final int m3_sys_motion_easing_standard_decelerate = 2131952301;

    /**
     * Opens 22 material_ constants with consecutive values 2131952310 to 2131952331.
     */
    public static final int material_clock_display_divider = 2131952310;

    public static final int material_clock_toggle_content_description = 2131952311;

    public static final int material_hour_24h_suffix = 2131952312;

    public static final int material_hour_selection = 2131952313;

    public static final int material_hour_suffix = 2131952314;

    public static final int material_minute_selection = 2131952315;

    public static final int material_minute_suffix = 2131952316;

    public static final int material_motion_easing_accelerated = 2131952317;

    public static final int material_motion_easing_decelerated = 2131952318;

    public static final int material_motion_easing_emphasized = 2131952319;

    public static final int material_motion_easing_linear = 2131952320;

    public static final int material_motion_easing_standard = 2131952321;

    public static final int material_slider_range_end = 2131952322;

    public static final int material_slider_range_start = 2131952323;

    public static final int material_slider_value = 2131952324;

    public static final int material_timepicker_am = 2131952325;

    public static final int material_timepicker_clock_mode_description = 2131952326;

    public static final int material_timepicker_hour = 2131952327;

    public static final int material_timepicker_minute = 2131952328;

    public static final int material_timepicker_pm = 2131952329;

    public static final int material_timepicker_select_time = 2131952330;

    public static final int material_timepicker_text_input_mode_description = 2131952331;

    /**
     * Opens the largest run, 62 mtrl_ constants with consecutive values 2131952352 to 2131952413,
     * ending at mtrl_timepicker_confirm.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952352;

    public static final int mtrl_checkbox_button_icon_path_checked = 2131952353;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2131952354;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131952355;

    public static final int mtrl_checkbox_button_icon_path_name = 2131952356;

    public static final int mtrl_checkbox_button_path_checked = 2131952357;

    public static final int mtrl_checkbox_button_path_group_name = 2131952358;

    public static final int mtrl_checkbox_button_path_name = 2131952359;

    public static final int mtrl_checkbox_button_path_unchecked = 2131952360;

    public static final int mtrl_checkbox_state_description_checked = 2131952361;

    public static final int mtrl_checkbox_state_description_indeterminate = 2131952362;

    public static final int mtrl_checkbox_state_description_unchecked = 2131952363;

    public static final int mtrl_chip_close_icon_content_description = 2131952364;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131952365;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131952366;

    public static final int mtrl_picker_a11y_next_month = 2131952367;

    public static final int mtrl_picker_a11y_prev_month = 2131952368;

    public static final int mtrl_picker_announce_current_range_selection = 2131952369;

    public static final int mtrl_picker_announce_current_selection = 2131952370;

    public static final int mtrl_picker_announce_current_selection_none = 2131952371;

    public static final int mtrl_picker_cancel = 2131952372;

    public static final int mtrl_picker_confirm = 2131952373;

    public static final int mtrl_picker_date_header_selected = 2131952374;

    public static final int mtrl_picker_date_header_title = 2131952375;

    public static final int mtrl_picker_date_header_unselected = 2131952376;

    public static final int mtrl_picker_day_of_week_column_header = 2131952377;

    public static final int mtrl_picker_end_date_description = 2131952378;

    public static final int mtrl_picker_invalid_format = 2131952379;

    public static final int mtrl_picker_invalid_format_example = 2131952380;

    public static final int mtrl_picker_invalid_format_use = 2131952381;

    public static final int mtrl_picker_invalid_range = 2131952382;

    public static final int mtrl_picker_navigate_to_current_year_description = 2131952383;

    public static final int mtrl_picker_navigate_to_year_description = 2131952384;

    public static final int mtrl_picker_out_of_range = 2131952385;

    public static final int mtrl_picker_range_header_only_end_selected = 2131952386;

    public static final int mtrl_picker_range_header_only_start_selected = 2131952387;

    public static final int mtrl_picker_range_header_selected = 2131952388;

    public static final int mtrl_picker_range_header_title = 2131952389;

    public static final int mtrl_picker_range_header_unselected = 2131952390;

    public static final int mtrl_picker_save = 2131952391;

    public static final int mtrl_picker_start_date_description = 2131952392;

    public static final int mtrl_picker_text_input_date_hint = 2131952393;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952394;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952395;

    public static final int mtrl_picker_text_input_day_abbr = 2131952396;

    public static final int mtrl_picker_text_input_month_abbr = 2131952397;

    public static final int mtrl_picker_text_input_year_abbr = 2131952398;

    public static final int mtrl_picker_today_description = 2131952399;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952400;

    public static final int mtrl_picker_toggle_to_day_selection = 2131952401;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952402;

    public static final int mtrl_picker_toggle_to_year_selection = 2131952403;

    public static final int mtrl_switch_thumb_group_name = 2131952404;

    public static final int mtrl_switch_thumb_path_checked = 2131952405;

    public static final int mtrl_switch_thumb_path_morphing = 2131952406;

    public static final int mtrl_switch_thumb_path_name = 2131952407;

    public static final int mtrl_switch_thumb_path_pressed = 2131952408;

    public static final int mtrl_switch_thumb_path_unchecked = 2131952409;

    public static final int mtrl_switch_track_decoration_path = 2131952410;

    public static final int mtrl_switch_track_path = 2131952411;

    public static final int mtrl_timepicker_cancel = 2131952412;

    public static final int mtrl_timepicker_confirm = 2131952413;

    /**
     * After mtrl_timepicker_confirm at 2131952413 the value jumps by 74 to 2131952487 here.
     */
    public static final int ok = 2131952487;

    /**
     * This constant sits at 2131952513 while the four path_password constants after it take
     * 2131952515 to 2131952518, skipping one value; "pas" sorts before "pat" because 's' precedes
     * 't'.
     */
    public static final int password_toggle_content_description = 2131952513;

    public static final int path_password_eye = 2131952515;

    public static final int path_password_eye_mask_strike_through = 2131952516;

    public static final int path_password_eye_mask_visible = 2131952517;

    public static final int path_password_strike_through = 2131952518;

    public static final int phone_hint = 2131952539;

    /**
     * search_menu_title is at 2131952689 and the three searchbar and searchview constants take
     * 2131952693 to 2131952695; "search_" sorts first because '_' (0x5F) comes before 'b' (0x62).
     */
    public static final int search_menu_title = 2131952689;

    public static final int searchbar_scrolling_view_behavior = 2131952693;

    public static final int searchview_clear_text_content_description = 2131952694;

    public static final int searchview_navigation_content_description = 2131952695;

    public static final int side_sheet_accessibility_pane_title = 2131952740;

    public static final int side_sheet_behavior = 2131952741;

    public static final int skip = 2131952747;

    public static final int status_bar_notification_info_overflow = 2131952772;

    /**
     * The six uc_ constants close the class and are spread out, at 2131952827, 2131952834,
     * 2131952836, 2131952850, 2131952859 and 2131952907, the highest value here, so none follows
     * from the one before.
     */
    public static final int uc_arrow_right_stemless = 2131952827;

    public static final int uc_icon_alert = 2131952834;

    public static final int uc_icon_back = 2131952836;

    public static final int uc_icon_drop_down = 2131952850;

    public static final int uc_icon_greater = 2131952859;

    public static final int uc_icon_timer = 2131952907;
}
