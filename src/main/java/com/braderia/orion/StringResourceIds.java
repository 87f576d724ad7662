/*
 * Holds named int constants, grouped by name prefix, so other code can refer to each number by
 * name. Most constants get their value in the declaration, which makes them compile-time
 * constants. Ten are blank finals whose values are set in the static initializer at the end, so
 * they are ordinary static fields read at run time. Read in declaration order, with each blank
 * final counted at its declared position, the values strictly increase from 2131951640 to
 * 2131953017, so no two names share a value. There are no methods and no mutable state, so the
 * only ordering that matters is Java class initialization for the blank finals.
 */
package com.braderia.orion;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but every member is static and callers use the class name directly.
 */
public final class StringResourceIds {

  /**
   * The first run steps by exactly one per line: 27 names from 2131951640 to 2131951666, so each
   * value here is 2131951640 plus the name's position in the run. These fields are constant
   * variables, so the Java compiler copies the number into any class that reads them. Changing a
   * value here therefore has no effect on such classes until they are recompiled too.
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
   * Blank final whose value, 2131951672, comes from the static initializer. It is not a constant
   * expression, so it cannot serve as a switch case label or an annotation element the way its
   * neighbours can. Reading it triggers initialization of this class, whereas reading a constant
   * neighbour does not. Its value falls between 2131951666 above and 2131951697 below, which keeps
   * the ascending order.
   */
  public static final int accept_call;
  /**
   * The step from 2131951666 to 2131951697 spans 30 unused integers. Only accept_call, at
   * 2131951672, is named inside that gap, so the other 29 have no name in this class.
   */
  public static final int alert_description = 2131951697;
  public static final int app_name = 2131951713;
  public static final int app_not_installed = 2131951714;
  public static final int appbar_scrolling_view_behavior = 2131951716;
  public static final int available_after_your_friend_takes_a_service = 2131951743;
  public static final int beckn_version = 2131951754;
  public static final int beta_assets = 2131951756;
  public static final int bottom_sheet_behavior = 2131951769;
  public static final int bottomsheet_action_collapse = 2131951770;
  public static final int bottomsheet_action_expand = 2131951771;
  public static final int bottomsheet_action_expand_halfway = 2131951772;
  public static final int bottomsheet_drag_handle_clicked = 2131951773;
  public static final int bottomsheet_drag_handle_content_description = 2131951774;
  public static final int build_version = 2131951776;
  public static final int call_notification_answer_action = 2131951778;
  public static final int call_notification_answer_video_action = 2131951779;
  public static final int call_notification_decline_action = 2131951780;
  public static final int call_notification_hang_up_action = 2131951781;
  public static final int call_notification_incoming_text = 2131951782;
  public static final int call_notification_ongoing_text = 2131951783;
  public static final int call_notification_screening_text = 2131951784;
  public static final int cancel = 2131951789;
  /**
   * Another unbroken run: 27 catalyst_ names take 2131951802 through 2131951828, one apart. A name
   * inserted in the middle with a fresh number could not keep the increasing order that holds
   * across the class.
   */
  public static final int catalyst_change_bundle_location = 2131951802;
  public static final int catalyst_copy_button = 2131951803;
  public static final int catalyst_debug_connecting = 2131951804;
  public static final int catalyst_debug_error = 2131951805;
  public static final int catalyst_debug_open = 2131951806;
  public static final int catalyst_dev_menu_header = 2131951807;
  public static final int catalyst_dev_menu_sub_header = 2131951808;
  public static final int catalyst_dismiss_button = 2131951809;
  public static final int catalyst_heap_capture = 2131951810;
  public static final int catalyst_hot_reloading = 2131951811;
  public static final int catalyst_hot_reloading_auto_disable = 2131951812;
  public static final int catalyst_hot_reloading_auto_enable = 2131951813;
  public static final int catalyst_hot_reloading_stop = 2131951814;
  public static final int catalyst_inspector = 2131951815;
  public static final int catalyst_inspector_stop = 2131951816;
  public static final int catalyst_loading_from_url = 2131951817;
  public static final int catalyst_open_debugger_error = 2131951818;
  public static final int catalyst_perf_monitor = 2131951819;
  public static final int catalyst_perf_monitor_stop = 2131951820;
  public static final int catalyst_reload = 2131951821;
  public static final int catalyst_reload_button = 2131951822;
  public static final int catalyst_reload_error = 2131951823;
  public static final int catalyst_report_button = 2131951824;
  public static final int catalyst_sample_profiler_disable = 2131951825;
  public static final int catalyst_sample_profiler_enable = 2131951826;
  public static final int catalyst_settings = 2131951827;
  public static final int catalyst_settings_title = 2131951828;
  public static final int character_counter_content_description = 2131951839;
  public static final int character_counter_overflowed_content_description = 2131951840;
  public static final int character_counter_pattern = 2131951841;
  public static final int checkout_remotes_version = 2131951846;
  public static final int clear_text_end_icon_content_description = 2131951853;
  /**
   * Blank final like accept_call, set to 2131951855 in the static initializer. It sits between
   * clear_text_end_icon_content_description at 2131951853 and the next declared value, 2131951861.
   * That leaves 2131951854 and 2131951856 through 2131951860 unnamed here.
   */
  public static final int click_image;
  /**
   * The next 23 names run one apart from 2131951861 to 2131951883. combobox_description continues
   * the sequence at 2131951884 into the common_ run, so the numbers stay unbroken for 42 lines,
   * ending at 2131951902.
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
  public static final int combobox_description = 2131951884;
  public static final int common_google_play_services_enable_button = 2131951885;
  public static final int common_google_play_services_enable_text = 2131951886;
  public static final int common_google_play_services_enable_title = 2131951887;
  public static final int common_google_play_services_install_button = 2131951888;
  public static final int common_google_play_services_install_text = 2131951889;
  public static final int common_google_play_services_install_title = 2131951890;
  public static final int common_google_play_services_notification_channel_name = 2131951891;
  public static final int common_google_play_services_notification_ticker = 2131951892;
  public static final int common_google_play_services_unknown_issue = 2131951893;
  public static final int common_google_play_services_unsupported_text = 2131951894;
  public static final int common_google_play_services_update_button = 2131951895;
  public static final int common_google_play_services_update_text = 2131951896;
  public static final int common_google_play_services_update_title = 2131951897;
  public static final int common_google_play_services_updating_text = 2131951898;
  public static final int common_google_play_services_wear_update_text = 2131951899;
  public static final int common_open_on_phone = 2131951900;
  public static final int common_signin_button_text = 2131951901;
  public static final int common_signin_button_text_long = 2131951902;
  public static final int config_location = 2131951905;
  /**
   * Third blank final, set to 2131951928 in the static initializer. The declared neighbours
   * config_location at 2131951905 and dui_build_version at 2131951953 bracket it, so it keeps its
   * place in the ascending order even though its number is not visible on this line.
   */
  public static final int decline_call;
  public static final int dui_build_version = 2131951953;
  public static final int dui_version = 2131951954;
  public static final int dummy = 2131951955;
  public static final int ec_remotes_version = 2131951957;
  /**
   * The error_ names are one apart except at one step. error_icon_content_description is
   * 2131952007 and error_instantiating_decoder is 2131952009, so 2131952008 has no name in this
   * class. A run that looks contiguous by name need not be contiguous by value.
   */
  public static final int error_a11y_label = 2131952003;
  public static final int error_drm_not_supported = 2131952004;
  public static final int error_drm_unknown = 2131952005;
  public static final int error_drm_unsupported_scheme = 2131952006;
  public static final int error_icon_content_description = 2131952007;
  public static final int error_instantiating_decoder = 2131952009;
  public static final int error_no_decoder = 2131952010;
  public static final int error_no_secure_decoder = 2131952011;
  public static final int error_querying_decoders = 2131952012;
  /**
   * The exo_ names form a 53-entry run from 2131952019 to 2131952071 with no gaps. For example,
   * exo_item_list sits 35 places after exo_controls_cc_disabled_description and holds 2131952019 +
   * 35 = 2131952054.
   */
  public static final int exo_controls_cc_disabled_description = 2131952019;
  public static final int exo_controls_cc_enabled_description = 2131952020;
  public static final int exo_controls_custom_playback_speed = 2131952021;
  public static final int exo_controls_fastforward_description = 2131952022;
  public static final int exo_controls_fullscreen_enter_description = 2131952023;
  public static final int exo_controls_fullscreen_exit_description = 2131952024;
  public static final int exo_controls_hide = 2131952025;
  public static final int exo_controls_next_description = 2131952026;
  public static final int exo_controls_overflow_hide_description = 2131952027;
  public static final int exo_controls_overflow_show_description = 2131952028;
  public static final int exo_controls_pause_description = 2131952029;
  public static final int exo_controls_play_description = 2131952030;
  public static final int exo_controls_playback_speed = 2131952031;
  public static final int exo_controls_previous_description = 2131952032;
  public static final int exo_controls_repeat_all_description = 2131952033;
  public static final int exo_controls_repeat_off_description = 2131952034;
  public static final int exo_controls_repeat_one_description = 2131952035;
  public static final int exo_controls_rewind_description = 2131952036;
  public static final int exo_controls_seek_bar_description = 2131952037;
  public static final int exo_controls_settings_description = 2131952038;
  public static final int exo_controls_show = 2131952039;
  public static final int exo_controls_shuffle_off_description = 2131952040;
  public static final int exo_controls_shuffle_on_description = 2131952041;
  public static final int exo_controls_stop_description = 2131952042;
  public static final int exo_controls_time_placeholder = 2131952043;
  public static final int exo_controls_vr_description = 2131952044;
  public static final int exo_download_completed = 2131952045;
  public static final int exo_download_description = 2131952046;
  public static final int exo_download_downloading = 2131952047;
  public static final int exo_download_failed = 2131952048;
  public static final int exo_download_notification_channel_name = 2131952049;
  public static final int exo_download_paused = 2131952050;
  public static final int exo_download_paused_for_network = 2131952051;
  public static final int exo_download_paused_for_wifi = 2131952052;
  public static final int exo_download_removing = 2131952053;
  public static final int exo_item_list = 2131952054;
  public static final int exo_track_bitrate = 2131952055;
  public static final int exo_track_mono = 2131952056;
  public static final int exo_track_resolution = 2131952057;
  public static final int exo_track_role_alternate = 2131952058;
  public static final int exo_track_role_closed_captions = 2131952059;
  public static final int exo_track_role_commentary = 2131952060;
  public static final int exo_track_role_supplementary = 2131952061;
  public static final int exo_track_selection_auto = 2131952062;
  public static final int exo_track_selection_none = 2131952063;
  public static final int exo_track_selection_title_audio = 2131952064;
  public static final int exo_track_selection_title_text = 2131952065;
  public static final int exo_track_selection_title_video = 2131952066;
  public static final int exo_track_stereo = 2131952067;
  public static final int exo_track_surround = 2131952068;
  public static final int exo_track_surround_5_point_1 = 2131952069;
  public static final int exo_track_surround_7_point_1 = 2131952070;
  public static final int exo_track_unknown = 2131952071;
  public static final int exposed_dropdown_menu_content_description = 2131952076;
  public static final int fab_transformation_scrim_behavior = 2131952078;
  public static final int fab_transformation_sheet_behavior = 2131952079;
  public static final int fcm_fallback_notification_channel_label = 2131952092;
  public static final int godel_app_name = 2131952119;
  public static final int godel_build_version = 2131952120;
  public static final int godel_remotes_version = 2131952121;
  public static final int godel_version = 2131952122;
  /**
   * Blank final set to 2131952133 in the static initializer, between godel_version at 2131952122
   * and header_description at 2131952138. As with the other blank finals, code that needs a
   * compile-time constant, such as a case label, cannot use it.
   */
  public static final int hang_up;
  public static final int header_description = 2131952138;
  public static final int hello_blank_fragment = 2131952139;
  public static final int hide_bottom_view_on_scroll_behavior = 2131952143;
  public static final int hyper_build_version = 2131952164;
  public static final int hyper_remotes_version = 2131952171;
  public static final int hyper_sms_handler_build_version = 2131952172;
  public static final int hyper_sms_handler_version = 2131952173;
  public static final int hyper_version = 2131952174;
  public static final int icon_content_description = 2131952177;
  public static final int image_description = 2131952181;
  public static final int imagebutton_description = 2131952183;
  public static final int is_packaged = 2131952210;
  public static final int item_view_role_description = 2131952213;
  public static final int jp_android_lib_app_name = 2131952215;
  public static final int jp_android_lib_version = 2131952216;
  public static final int jp_merchant = 2131952217;
  /**
   * Declaration order follows value rather than name. The three dortarix_ names sit after
   * jp_merchant because their values, 2131952218 to 2131952220, continue straight on from its
   * 2131952217, not where they would fall alphabetically.
   */
  public static final int dortarix_analytics_endpoint = 2131952218;
  public static final int dortarix_analytics_endpoint_sandbox = 2131952219;
  public static final int dortarix_encryption_version = 2131952220;
  public static final int link_description = 2131952238;
  public static final int location_permission_required = 2131952263;
  public static final int log_version = 2131952269;
  /**
   * The m3_ names take 2131952286 to 2131952301, one apart, for 16 entries. The material_ run
   * below restarts at 2131952310, so 2131952302 through 2131952309 are unnamed here.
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
   * The material_ names run 22 entries from 2131952310 to 2131952331. The menu names that follow
   * start at 2131952334, skipping 2131952332 and 2131952333.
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
  public static final int menu_description = 2131952334;
  public static final int menubar_description = 2131952335;
  public static final int menuitem_description = 2131952336;
  public static final int messenger_send_button_text = 2131952337;
  /**
   * A run of 62 mtrl_ names from 2131952352 to 2131952413, one apart. It begins after a gap from
   * menuitem_description at 2131952336 and the next name at 2131952337, so 2131952338 through
   * 2131952351 are unnamed.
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
  public static final int no_internet_access = 2131952452;
  public static final int ok = 2131952487;
  /**
   * Blank final set to 2131952496, between ok at 2131952487 and
   * password_toggle_content_description at 2131952513. Java completes this class's static
   * initializer before another class's first read of the field returns, and that initializer
   * depends on no other class, so the read yields 2131952496.
   */
  public static final int ongoing_video_call;
  public static final int password_toggle_content_description = 2131952513;
  public static final int path = 2131952514;
  public static final int path_password_eye = 2131952515;
  public static final int path_password_eye_mask_strike_through = 2131952516;
  public static final int path_password_eye_mask_visible = 2131952517;
  public static final int path_password_strike_through = 2131952518;
  public static final int permissions_camera_audio_hint = 2131952534;
  public static final int place_autocomplete_clear_button = 2131952542;
  public static final int place_autocomplete_search_hint = 2131952543;
  public static final int pre_render_version = 2131952578;
  public static final int progressbar_description = 2131952593;
  public static final int radiogroup_description = 2131952603;
  public static final int rc_version = 2131952613;
  /**
   * record_audio and record_video are blank finals set to the adjacent values 2131952622 and
   * 2131952623. Both lie inside the gap between rc_version at 2131952613 and remotes_version at
   * 2131952642.
   */
  public static final int record_audio;
  public static final int record_video;
  public static final int remotes_version = 2131952642;
  public static final int request_permissions = 2131952646;
  public static final int rn_tab_description = 2131952669;
  public static final int scrollbar_description = 2131952686;
  public static final int search_menu_title = 2131952689;
  public static final int searchbar_scrolling_view_behavior = 2131952693;
  public static final int searchview_clear_text_content_description = 2131952694;
  public static final int searchview_navigation_content_description = 2131952695;
  public static final int select_a_service = 2131952706;
  /**
   * The three select_ blank finals get 2131952714, 2131952715 and 2131952718 in the static
   * initializer, so 2131952716 and 2131952717 have no name here. All three values lie after
   * select_a_service at 2131952706 and before the next declared value, 2131952736.
   */
  public static final int select_file;
  public static final int select_image;
  public static final int select_video;
  public static final int share_urban_company_with_friends = 2131952736;
  public static final int side_sheet_accessibility_pane_title = 2131952740;
  public static final int side_sheet_behavior = 2131952741;
  public static final int something_went_wrong = 2131952753;
  public static final int spinbutton_description = 2131952760;
  public static final int state_busy_description = 2131952765;
  public static final int state_collapsed_description = 2131952766;
  public static final int state_expanded_description = 2131952767;
  public static final int state_mixed_description = 2131952768;
  public static final int state_off_description = 2131952769;
  public static final int state_on_description = 2131952770;
  public static final int state_unselected_description = 2131952771;
  public static final int status_bar_notification_info_overflow = 2131952772;
  public static final int summary_description = 2131952781;
  public static final int tablist_description = 2131952783;
  public static final int timer_description = 2131952799;
  public static final int title_react_native = 2131952802;
  public static final int to_use_this_grant_permission_in_settings = 2131952808;
  public static final int toolbar_description = 2131952817;
  /**
   * The ucrop_ names take 2131952915 through 2131952922, one apart. The step from
   * toolbar_description at 2131952817 is 98, leaving 97 integers between them unnamed here.
   */
  public static final int ucrop_crop = 2131952915;
  public static final int ucrop_error_input_data_is_absent = 2131952916;
  public static final int ucrop_label_edit_photo = 2131952917;
  public static final int ucrop_label_original = 2131952918;
  public static final int ucrop_menu_crop = 2131952919;
  public static final int ucrop_mutate_exception_hint = 2131952920;
  public static final int ucrop_rotate = 2131952921;
  public static final int ucrop_scale = 2131952922;
  public static final int unable_to_place_call = 2131952925;
  public static final int unrecognized_media_format = 2131952930;
  public static final int upi_remotes_version = 2131952940;
  public static final int urban_company_android = 2131952943;
  /**
   * braderia is placed by value, 2131952944, right after its neighbour's 2131952943, rather than
   * at its alphabetical position.
   */
  public static final int braderia = 2131952944;
  public static final int using_androidx = 2131952949;
  public static final int utils_cancel = 2131952950;
  public static final int vies_remotes_version = 2131952967;
  /**
   * Highest value in the class, 2131953017. The gap back to vies_remotes_version at 2131952967 is
   * 50, with nothing named between them.
   */
  public static final int you_won = 2131953017;

  static {
    // Assigns each of the ten blank finals exactly once. Java rejects the class if any is left
    // unassigned or assigned twice. Removing a line here, or adding a blank final above without a
    // matching assignment, therefore fails compilation. The order of the assignments does not
    // matter, since none of them reads another field. Moving a value into its declaration would
    // make that field a compile-time constant, and callers would then inline the number.
    accept_call = 2131951672;
    click_image = 2131951855;
    decline_call = 2131951928;
    hang_up = 2131952133;
    ongoing_video_call = 2131952496;
    record_audio = 2131952622;
    record_video = 2131952623;
    select_file = 2131952714;
    select_image = 2131952715;
    select_video = 2131952718;
  }
}
