/*
 * Gives each named text entry a fixed int value, one public static final int per name, so other
 * code can pass a symbolic name wherever an int identifier is expected. There is no logic and no
 * mutable state. Most fields get their value in the declaration and are compile-time constants.
 * Twelve are blank finals that the static initializer at the end of the class fills exactly once.
 * This split matters to callers: initialized fields are copied into the referencing class when it
 * compiles, while the twelve blank finals are read at run time and first trigger initialization of
 * this class.
 */
package com.welbevia.welbevia.widgetstore;

/**
 * Marked final so it cannot be subclassed, and it holds only static int fields, so callers always
 * use it through the class name. No constructor is declared, so Java supplies the default one, but
 * an instance would carry no state. Names appear in character-code order, with capitals before the
 * underscore and the underscore before lowercase letters. That is why the capitalized and
 * underscore-led names come before the entries starting with a lowercase letter.
 */
public final class StringResourceIds {
  /**
   * A constant variable: a reference such as
   * StringResourceIds.If_you_dont_have_a_wallet_we_will_create_one_for_you is replaced by
   * 2131951625 in the caller's bytecode. Changing this number therefore has no effect on callers
   * until they are recompiled too. The next value, 2131951633, is 8 higher, so the numbers between
   * them are not named in this class.
   */
  public static final int If_you_dont_have_a_wallet_we_will_create_one_for_you = 2131951625;

  /**
   * Java identifiers are case-sensitive, so this capitalized name is a separate field from any
   * lowercase spelling and must be written exactly as shown. Its value sits between the two
   * neighbours, 2131951625 and 2131951639, in keeping with the rising order.
   */
  public static final int New = 2131951633;

  /**
   * A leading underscore is legal in a Java identifier. Under character-code order it places this
   * field after the capitalized names and before the names that start with a lowercase letter.
   */
  public static final int _will_arrive_at = 2131951639;

  /**
   * Starts a run of entries sharing one prefix whose values have no gaps: 2131951640 through
   * 2131951666 gives 2131951666 - 2131951640 + 1 = 27 consecutive numbers for the 27 fields down
   * to the toolbar collapse entry.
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
   * The values jump from 2131951666 to 2131951667 here and then to 2131951670 two entries later.
   * This shows the numbering outside prefixed runs is not dense.
   */
  public static final int about = 2131951667;

  /**
   * Sorted before the entry below because '_' (95) has a lower character code than 'u' (117). Its
   * number, 2131951668, also comes before 2131951670.
   */
  public static final int about_urban_clap = 2131951668;

  public static final int aboutus = 2131951670;

  public static final int action_settings = 2131951675;

  /**
   * Blank final: it has no initializer here and receives 2131951676 in the static block, fitting
   * between 2131951675 above and 2131951678 below. Because it is not a constant expression, it
   * cannot be used as a switch case label or an annotation element. Every read goes through the
   * field at run time instead of being inlined.
   */
  public static final int add;

  public static final int add_a_new_address = 2131951678;

  public static final int add_amount_more_to_pay_for_this_order = 2131951680;

  public static final int add_existing_upi_id = 2131951682;

  public static final int add_money = 2131951688;

  public static final int add_new_card_activity_title = 2131951690;

  public static final int add_photo = 2131951691;

  public static final int add_to_cart = 2131951692;

  /**
   * Blank final filled by the static initializer with 2131951693, one above add_to_cart's
   * 2131951692 and below allow's 2131951701. Like the other blank finals, it cannot appear in a
   * case label, and a read of it forces this class to initialize.
   */
  public static final int added;

  public static final int allow = 2131951701;

  public static final int allow_this_pro_to_call_you = 2131951702;

  public static final int amount_payable = 2131951706;

  public static final int amount_to_pay = 2131951707;

  /**
   * An ordinary constant. Referencing classes embed 2131951713 directly, so reading it does not by
   * itself trigger initialization of this class.
   */
  public static final int app_name = 2131951713;

  public static final int appbar_scrolling_view_behavior = 2131951716;

  public static final int apply = 2131951717;

  public static final int appsflyr_currency_code = 2131951719;

  public static final int assigned = 2131951727;

  public static final int autopay_later = 2131951742;

  public static final int available_after_your_friend_takes_a_service = 2131951743;

  public static final int avg_rating = 2131951744;

  public static final int awesome = 2131951745;

  public static final int back_text = 2131951747;

  public static final int balance = 2131951748;

  public static final int balance_is = 2131951749;

  /**
   * Blank final whose value, 2131951750, comes from the static block. It slots exactly between
   * balance_is (2131951749) and baseurl_stage1 (2131951751), so the number sequence stays unbroken
   * across the declared and the statically assigned fields.
   */
  public static final int base_pagination_loading_text;

  /**
   * Starts three consecutive values, 2131951751, 2131951752 and 2131951753, for the numbered stage
   * names. Adding a fourth stage name in order would need a number between 2131951753 and the
   * 2131951757 used by the next field, or a shift of that value.
   */
  public static final int baseurl_stage1 = 2131951751;

  public static final int baseurl_stage2 = 2131951752;

  public static final int baseurl_stage3 = 2131951753;

  public static final int blank_hired = 2131951757;

  public static final int book = 2131951765;

  public static final int book_a_service = 2131951766;

  public static final int book_now = 2131951767;

  public static final int bottom_sheet_behavior = 2131951769;

  public static final int bottomsheet_action_collapse = 2131951770;

  public static final int bottomsheet_action_expand = 2131951771;

  public static final int bottomsheet_action_expand_halfway = 2131951772;

  public static final int bottomsheet_drag_handle_clicked = 2131951773;

  public static final int bottomsheet_drag_handle_content_description = 2131951774;

  public static final int branch_key = 2131951775;

  /**
   * Starts a gap-free run of seven values, from 2131951778 to 2131951784, shared by the call
   * notification entries.
   */
  public static final int call_notification_answer_action = 2131951778;

  public static final int call_notification_answer_video_action = 2131951779;

  public static final int call_notification_decline_action = 2131951780;

  public static final int call_notification_hang_up_action = 2131951781;

  public static final int call_notification_incoming_text = 2131951782;

  public static final int call_notification_ongoing_text = 2131951783;

  public static final int call_notification_screening_text = 2131951784;

  public static final int call_us = 2131951785;

  /**
   * Blank final set to 2131951786 in the static block, between call_us (2131951785) and cancel
   * (2131951789). Because it is not a compile-time constant, code that switches on an int cannot
   * list it as a case and must compare with if statements instead.
   */
  public static final int camera_storage_permission_declined_message;

  public static final int cancel = 2131951789;

  public static final int cancel_anyways = 2131951790;

  public static final int cancel_project = 2131951792;

  public static final int cancel_request = 2131951793;

  /**
   * Holds 2131951794, one above cancel_request's 2131951793. The two names differ only by a suffix
   * and are distinct fields with distinct values.
   */
  public static final int cancel_request_string = 2131951794;

  public static final int cannot_edit_location_in_future = 2131951798;

  public static final int capital_see_all_reviews = 2131951799;

  public static final int card_number = 2131951800;

  public static final int change = 2131951829;

  public static final int change_multi_deployment_id = 2131951833;

  public static final int change_of_plans_reschedule_screen = 2131951834;

  public static final int change_payment_option = 2131951835;

  public static final int change_photo = 2131951836;

  /**
   * Starts three consecutive values, 2131951839 to 2131951841, for the character counter entries,
   * with the overflowed variant in the middle.
   */
  public static final int character_counter_content_description = 2131951839;

  public static final int character_counter_overflowed_content_description = 2131951840;

  public static final int character_counter_pattern = 2131951841;

  public static final int check_coupon_text = 2131951844;

  public static final int choose_default_card = 2131951847;

  public static final int choose_from_gallery = 2131951848;

  public static final int clear_text_end_icon_content_description = 2131951853;

  public static final int clevertap_notification_name = 2131951854;

  public static final int confirm = 2131951906;

  public static final int confirm_payment = 2131951907;

  public static final int contact_you_on = 2131951908;

  public static final int continue_text = 2131951910;

  public static final int continue_with_this_address = 2131951912;

  public static final int credits_applied = 2131951919;

  public static final int currently_we_serve_in = 2131951923;

  public static final int cvv_hint = 2131951924;

  public static final int deeplink_login_message = 2131951929;

  public static final int default_eligibility_failure_msg = 2131951930;

  public static final int default_error_message = 2131951931;

  public static final int delete_address = 2131951935;

  public static final int delete_project = 2131951936;

  public static final int did_not_receive_the_otp = 2131951940;

  public static final int dismiss = 2131951943;

  /**
   * Blank final assigned 2131951944 in the static block, directly after dismiss (2131951943). The
   * two names are separate fields, so picking the wrong one yields a different number.
   */
  public static final int dismiss_text;

  public static final int done = 2131951947;

  public static final int drawer_action_base_url = 2131951948;

  public static final int drawer_action_web_url = 2131951951;

  public static final int drop_pin_at_service_location = 2131951952;

  public static final int earn_free_services = 2131951956;

  public static final int edit_address = 2131951958;

  public static final int edit_profile = 2131951962;

  public static final int edit_profile_popup_message = 2131951963;

  public static final int edit_underline = 2131951965;

  public static final int email = 2131951966;

  public static final int enter = 2131951977;

  public static final int enter_address_phone_number = 2131951980;

  public static final int enter_complete_address = 2131951981;

  public static final int enter_cvv_hint = 2131951982;

  public static final int enter_house_and_street = 2131951986;

  public static final int enter_locality = 2131951987;

  public static final int enter_location = 2131951988;

  public static final int enter_name = 2131951991;

  public static final int enter_otp = 2131951992;

  public static final int enter_save_as = 2131951996;

  public static final int enter_the_promotion_code = 2131951998;

  public static final int enter_verification_code = 2131951999;

  public static final int enter_your_city = 2131952000;

  public static final int error_a11y_label = 2131952003;

  public static final int error_icon_content_description = 2131952007;

  public static final int error_text_card = 2131952013;

  public static final int error_text_cvv = 2131952014;

  public static final int error_text_expiry = 2131952015;

  public static final int error_view_oops = 2131952016;

  public static final int escape_covid_19 = 2131952017;

  /**
   * Starts the longest gap-free prefixed run before the m-prefixed groups: from 2131952019 to the
   * last entry of this prefix at 2131952071, 2131952071 - 2131952019 + 1 = 53 consecutive values.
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

  /**
   * Continues the same run: the download entries take the nine values 2131952045 through
   * 2131952053 with no gap, after the controls entries end at 2131952044.
   */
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

  /**
   * The track entries take 2131952055 through 2131952071, seventeen consecutive values. This
   * closes the prefixed run, which the next field leaves with 2131952075.
   */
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

  public static final int expiry_date_hint = 2131952075;

  public static final int exposed_dropdown_menu_content_description = 2131952076;

  public static final int fab_transformation_scrim_behavior = 2131952078;

  public static final int fab_transformation_sheet_behavior = 2131952079;

  public static final int facebook_app_id = 2131952082;

  public static final int fb_login_protocol_scheme = 2131952091;

  public static final int fetching_location = 2131952093;

  public static final int found_helpful = 2131952098;

  public static final int free = 2131952101;

  public static final int full_name = 2131952102;

  public static final int get_notified = 2131952105;

  public static final int get_otp_by_call = 2131952106;

  public static final int gift_card = 2131952110;

  public static final int go_back = 2131952116;

  public static final int google_project_app_id = 2131952128;

  /**
   * Blank final set to 2131952130 in the static block. The name must be spelled exactly as
   * declared, 'mesage' included, because Java matches field names character for character.
   */
  public static final int gps_prompt_mesage;

  public static final int guarantee = 2131952132;

  public static final int have_a_promo_code = 2131952136;

  public static final int have_a_referral_code = 2131952137;

  public static final int help_center = 2131952140;

  public static final int helpful = 2131952141;

  public static final int hi_nice_to_meet_you = 2131952142;

  public static final int hide_bottom_view_on_scroll_behavior = 2131952143;

  public static final int hint_address = 2131952144;

  public static final int hint_from_to_location = 2131952145;

  public static final int hint_search_landmark = 2131952146;

  public static final int hint_select_bank = 2131952147;

  public static final int hired = 2131952148;

  public static final int history = 2131952150;

  public static final int home = 2131952151;

  public static final int hygiene_rating = 2131952160;

  public static final int icon = 2131952176;

  public static final int icon_content_description = 2131952177;

  public static final int if_you_cancel = 2131952179;

  public static final int image = 2131952180;

  public static final int important = 2131952184;

  public static final int incorrect_gateway_id = 2131952186;

  public static final int incorrect_promo_code_please_retry = 2131952187;

  public static final int insufficient_balance = 2131952197;

  public static final int introducing = 2131952200;

  public static final int invalid_number = 2131952203;

  public static final int it_seems_like_you_are_in = 2131952212;

  public static final int item_view_role_description = 2131952213;

  public static final int job_completed = 2131952214;

  public static final int keep_existing_location = 2131952221;

  public static final int kindly_change_your_location = 2131952222;

  /**
   * Blank final given 2131952223 by the static block, exactly one above
   * kindly_change_your_location (2131952222) and one below kindly_enter_valid_upi (2131952224).
   */
  public static final int kindly_check_your_internet;

  public static final int kindly_enter_valid_upi = 2131952224;

  public static final int kindly_select_a_payment_mode = 2131952225;

  public static final int know_more = 2131952226;

  public static final int landmark_continue_text_format = 2131952227;

  public static final int last_screen_percentage = 2131952230;

  /**
   * An ordinary constant like its neighbours. The digit in the name does not relate to its value,
   * 2131952232.
   */
  public static final int lat_long_0 = 2131952232;

  public static final int later = 2131952233;

  public static final int link_account = 2131952236;

  public static final int load_more_reviews = 2131952243;

  public static final int locality_search_helper_no_result = 2131952246;

  public static final int location_screen_place_api_response_fail = 2131952264;

  public static final int location_screen_recent_address_category_header = 2131952265;

  public static final int location_search_placeholder = 2131952266;

  public static final int location_set_to = 2131952267;

  public static final int location_updated_success_message = 2131952268;

  public static final int login = 2131952270;

  public static final int login_for_wallet = 2131952275;

  public static final int login_otp_time_elapsed = 2131952278;

  public static final int login_otp_timer_text = 2131952279;

  public static final int login_signup = 2131952281;

  public static final int login_to_proceed = 2131952284;

  /**
   * Starts a gap-free run of 16 values, 2131952286 through 2131952301, for the fields sharing this
   * prefix.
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

  public static final int marketing = 2131952308;

  /**
   * Starts a contiguous block of 22 values, 2131952310 through 2131952331, for the fields sharing
   * this prefix, from the clock divider to the text input mode description.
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

  public static final int minimum_n_characters = 2131952338;

  public static final int minus_symbol = 2131952339;

  public static final int mo_app_id = 2131952341;

  public static final int mobile_number = 2131952343;

  public static final int more = 2131952345;

  public static final int move_map_nudge = 2131952346;

  public static final int move_map_to_change_location = 2131952347;

  public static final int move_to_homescreen = 2131952348;

  public static final int mr = 2131952349;

  public static final int ms = 2131952351;

  /**
   * Starts the largest contiguous prefixed block in the class: 2131952352 through 2131952413 gives
   * 2131952413 - 2131952352 + 1 = 62 consecutive values. It ends with the two time picker entries.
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

  /**
   * The picker entries inside the previous block take 2131952367 through 2131952403, which is 37
   * consecutive values with no gap.
   */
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

  public static final int multiple_new_blank_have_replied = 2131952414;

  public static final int my_bookings = 2131952416;

  public static final int my_profile = 2131952418;

  public static final int my_reminders = 2131952420;

  public static final int my_subscription_empty_state_message = 2131952421;

  public static final int my_subscriptions = 2131952422;

  public static final int my_voucher = 2131952423;

  public static final int my_wallet = 2131952424;

  public static final int n_professionals_contacted = 2131952425;

  public static final int name = 2131952426;

  public static final int need_help = 2131952430;

  public static final int negotiable = 2131952431;

  public static final int new_card_hint = 2131952432;

  public static final int new_location_far_from_old_address = 2131952433;

  public static final int new_location_far_from_old_location = 2131952434;

  public static final int next = 2131952435;

  public static final int nickname_hint = 2131952443;

  public static final int no = 2131952444;

  public static final int no_active_projects = 2131952445;

  public static final int no_active_subscriptions = 2131952447;

  public static final int no_internet_access = 2131952452;

  public static final int no_new_professionals_have_replied = 2131952454;

  public static final int no_results_found = 2131952458;

  public static final int no_slot_available = 2131952459;

  public static final int no_slots_display_text = 2131952460;

  public static final int no_submit_without_review = 2131952461;

  public static final int non_active_net_bank = 2131952464;

  public static final int non_cancellable_request_toast = 2131952465;

  public static final int non_reschedulable_request_toast = 2131952466;

  public static final int not_able_to_find_location = 2131952468;

  public static final int not_helpful = 2131952470;

  /**
   * The trailing digit is part of the identifier, and no plain not_now field is declared here, so
   * callers must use this exact name.
   */
  public static final int not_now1 = 2131952471;

  /**
   * Sorted after not_now1 because the fourth character, 'e' (101), has a higher code than '_'
   * (95). The values follow suit: 2131952471, then 2131952474.
   */
  public static final int note_text = 2131952474;

  public static final int notification_channel_name = 2131952475;

  public static final int number_required = 2131952482;

  public static final int number_use = 2131952483;

  public static final int office = 2131952485;

  public static final int ok = 2131952487;

  public static final int ok_got_it = 2131952488;

  public static final int okay = 2131952489;

  public static final int one_new_blank_have_replied = 2131952493;

  public static final int ongoing = 2131952495;

  public static final int oops_we_could_not_find_your_locality = 2131952497;

  public static final int or = 2131952498;

  public static final int or_normal_case = 2131952499;

  public static final int other = 2131952501;

  public static final int other_cities = 2131952502;

  public static final int partner_withus = 2131952512;

  public static final int password_toggle_content_description = 2131952513;

  public static final int path_password_eye = 2131952515;

  public static final int path_password_eye_mask_strike_through = 2131952516;

  public static final int path_password_eye_mask_visible = 2131952517;

  public static final int path_password_strike_through = 2131952518;

  public static final int pay_amount_with_wallet = 2131952521;

  public static final int pay_button_amount_format = 2131952522;

  public static final int pay_online_after_deliver = 2131952523;

  public static final int pay_using = 2131952524;

  public static final int payment = 2131952525;

  public static final int payment_failed = 2131952526;

  public static final int payment_failure_dialog_body = 2131952527;

  public static final int payment_failure_dialog_title = 2131952528;

  public static final int payment_summary = 2131952530;

  public static final int payments = 2131952531;

  public static final int per_hour = 2131952532;

  public static final int permission_request = 2131952533;

  public static final int phone = 2131952536;

  public static final int phone_optional = 2131952541;

  public static final int place_id_null = 2131952544;

  public static final int place_request = 2131952545;

  /**
   * Blank final filled by the static block with 2131952546, between place_request (2131952545) and
   * please_give_the_code_to_uc (2131952559).
   */
  public static final int please_dont_click_frequently;

  public static final int please_give_the_code_to_uc = 2131952559;

  public static final int please_link_your_wallet_to_proceed = 2131952560;

  public static final int please_tell_reason = 2131952568;

  public static final int please_wait = 2131952570;

  public static final int please_wait_while_we_assign_a_professional = 2131952572;

  public static final int plus91 = 2131952573;

  public static final int plus_symbol = 2131952574;

  public static final int poor_connectivity_issues = 2131952575;

  public static final int powered_by = 2131952577;

  public static final int preferred_professional = 2131952579;

  /**
   * Blank final given 2131952583 in the static block, one below proceed (2131952584). Like every
   * statically assigned field here, it is zero only if read while this class is still
   * initializing, and nothing inside the class reads it then.
   */
  public static final int pro_cannot_call_before_you;

  public static final int proceed = 2131952584;

  public static final int proceed_to_pay = 2131952585;

  public static final int professional_assigned = 2131952587;

  public static final int professional_hired = 2131952588;

  public static final int professional_yet_to_be_assigned = 2131952589;

  public static final int professionals = 2131952590;

  public static final int profile = 2131952591;

  public static final int profile_share = 2131952592;

  public static final int project_cancelled = 2131952594;

  public static final int projects_empty_text = 2131952596;

  public static final int promo_code = 2131952597;

  public static final int promotion_code = 2131952599;

  public static final int provide_phone_number_for_updates = 2131952600;

  public static final int provider_reference_desc = 2131952601;

  public static final int purchase_history = 2131952602;

  public static final int range_filter_info_text_distance = 2131952604;

  public static final int range_filter_info_text_distance_value_text = 2131952605;

  public static final int range_filter_info_text_general = 2131952606;

  public static final int rate_card = 2131952607;

  public static final int rate_now = 2131952608;

  public static final int rate_urban_clap = 2131952609;

  public static final int rate_us_on_playstore = 2131952610;

  public static final int receipts = 2131952619;

  public static final int refer_and_earn = 2131952632;

  public static final int referral = 2131952635;

  public static final int referral_code = 2131952636;

  public static final int remove = 2131952643;

  public static final int reschedule = 2131952648;

  public static final int reschedule_title = 2131952650;

  public static final int resend_capital = 2131952652;

  public static final int resend_code = 2131952653;

  public static final int retry = 2131952658;

  public static final int retry_with_other_options = 2131952659;

  public static final int reviews = 2131952663;

  public static final int same_as_pickup_locality = 2131952672;

  public static final int save = 2131952673;

  public static final int save_card_support_text = 2131952674;

  public static final int scheduler_address_title = 2131952683;

  public static final int scroll_to_see_more = 2131952685;

  public static final int search_for_an_area = 2131952688;

  public static final int search_menu_title = 2131952689;

  public static final int search_service_location = 2131952691;

  public static final int searchbar_hint = 2131952692;

  public static final int searchbar_scrolling_view_behavior = 2131952693;

  public static final int searchview_clear_text_content_description = 2131952694;

  public static final int searchview_navigation_content_description = 2131952695;

  public static final int see_all_albums = 2131952697;

  public static final int see_all_banks = 2131952698;

  public static final int see_all_photos = 2131952699;

  public static final int see_all_upi = 2131952700;

  public static final int see_more = 2131952701;

  /**
   * Blank final set to 2131952703 in the static block. Its neighbour see_more uses 2131952701 and
   * select_address uses 2131952708, so the rising order holds.
   */
  public static final int select;

  public static final int select_address = 2131952708;

  public static final int select_country = 2131952711;

  public static final int select_date = 2131952712;

  /**
   * Blank final assigned 2131952721, one below selected_location_outside_current_city (2131952722)
   * and above select_date (2131952712).
   */
  public static final int selected;

  public static final int selected_location_outside_current_city = 2131952722;

  public static final int server_client_id = 2131952726;

  public static final int service_at_current_location = 2131952727;

  public static final int set_service_location = 2131952732;

  public static final int share = 2131952734;

  public static final int share_urban_clap = 2131952735;

  public static final int show_all_references = 2131952738;

  public static final int side_sheet_accessibility_pane_title = 2131952740;

  public static final int side_sheet_behavior = 2131952741;

  public static final int signed_out_projects_text = 2131952743;

  public static final int skip = 2131952747;

  /**
   * A separate field from skip (2131952747) with the next value, 2131952748. Character-code order
   * places the shorter name first because it is a prefix of this one.
   */
  public static final int skip_2 = 2131952748;

  public static final int slot_expired_text = 2131952749;

  public static final int some_other_location = 2131952752;

  public static final int something_went_wrong = 2131952753;

  public static final int sorry_all_pro_seem_to_have_declined = 2131952754;

  public static final int sorry_we_do_not_serve_in_your_area = 2131952755;

  public static final int spacing_at_start = 2131952756;

  public static final int starttyping = 2131952764;

  public static final int status_bar_notification_info_overflow = 2131952772;

  /**
   * Blank final set to 2131952775 by the static block, just before submit_feedback (2131952776)
   * and submit_review (2131952777). It is the last blank final in declaration order.
   */
  public static final int submit;

  public static final int submit_feedback = 2131952776;

  public static final int submit_review = 2131952777;

  public static final int subtotal = 2131952778;

  public static final int successful_profile_updation = 2131952779;

  public static final int summary = 2131952780;

  public static final int take_photo = 2131952784;

  public static final int tap_to_refresh = 2131952786;

  public static final int term_and_conditions = 2131952787;

  /**
   * Differs from the next field only by the case of one letter. Java treats the two as unrelated
   * fields with consecutive values, 2131952790 and 2131952791. Capital 'C' (67) sorts before
   * lowercase 'c' (99), which fixes this order.
   */
  public static final int text_Continue = 2131952790;

  public static final int text_continue = 2131952791;

  public static final int text_privacy = 2131952792;

  public static final int text_toc = 2131952793;

  public static final int thank_you_for_the_feedback = 2131952794;

  public static final int thanks = 2131952795;

  public static final int this_field_cannot_be_left_blank = 2131952796;

  public static final int time_hired = 2131952797;

  public static final int time_of_arrival = 2131952798;

  public static final int title_activity_on_toc_click = 2131952800;

  public static final int title_expiry_dialog = 2131952801;

  public static final int to_use_this_feature_enable_permission_from_settings = 2131952807;

  public static final int toast_msg_chat_url_change = 2131952809;

  public static final int toast_msg_deployment_id_change = 2131952810;

  public static final int toast_msg_deployment_id_removed = 2131952811;

  public static final int toast_msg_react_bundle_change = 2131952812;

  public static final int toast_msg_server_url_change = 2131952813;

  public static final int toast_msg_web_url_change = 2131952814;

  public static final int toc_html = 2131952815;

  public static final int toggle_no_option_text = 2131952816;

  public static final int total = 2131952818;

  public static final int type_your_multi_deployment_id = 2131952822;

  /**
   * Starts the prefixed block that runs to uc_italics_info. Unlike the earlier prefixed blocks it
   * has gaps: after uc_auto_assist's 2131952829 and uc_circular_down_arrow's 2131952830, the next
   * value is 2131952832.
   */
  public static final int uc_arrow_right = 2131952824;

  public static final int uc_arrow_right_circle = 2131952825;

  public static final int uc_arrow_right_stem = 2131952826;

  public static final int uc_arrow_right_stemless = 2131952827;

  public static final int uc_arrow_right_thin = 2131952828;

  public static final int uc_auto_assist = 2131952829;

  public static final int uc_circular_down_arrow = 2131952830;

  public static final int uc_filled_tick = 2131952832;

  public static final int uc_icon_addition = 2131952833;

  public static final int uc_icon_back = 2131952836;

  public static final int uc_icon_bell = 2131952837;

  public static final int uc_icon_block = 2131952838;

  public static final int uc_icon_bullet = 2131952839;

  public static final int uc_icon_call = 2131952840;

  public static final int uc_icon_chat = 2131952841;

  public static final int uc_icon_circular_cross = 2131952842;

  public static final int uc_icon_collapse = 2131952843;

  public static final int uc_icon_current_location = 2131952844;

  public static final int uc_icon_delete_project = 2131952846;

  public static final int uc_icon_dot_2 = 2131952848;

  public static final int uc_icon_down_circle = 2131952849;

  public static final int uc_icon_drop_down = 2131952850;

  public static final int uc_icon_edit = 2131952851;

  public static final int uc_icon_exclamtion_2 = 2131952852;

  public static final int uc_icon_expand = 2131952853;

  public static final int uc_icon_failure_tick_filled = 2131952854;

  public static final int uc_icon_filled_cross = 2131952855;

  public static final int uc_icon_filled_cross_big = 2131952856;

  public static final int uc_icon_gear = 2131952857;

  public static final int uc_icon_gift = 2131952858;

  public static final int uc_icon_help_center = 2131952860;

  public static final int uc_icon_home = 2131952861;

  public static final int uc_icon_hygiene_star = 2131952862;

  public static final int uc_icon_info = 2131952863;

  public static final int uc_icon_location_marker_filled = 2131952864;

  public static final int uc_icon_lock = 2131952865;

  public static final int uc_icon_lock2 = 2131952866;

  /**
   * Holds 2131952867 and is unrelated to uc_icon_lock2 above; numeric suffixes in these names
   * carry no meaning for the values.
   */
  public static final int uc_icon_logo = 2131952867;

  public static final int uc_icon_lotus = 2131952868;

  public static final int uc_icon_map_call = 2131952869;

  public static final int uc_icon_map_cross = 2131952870;

  public static final int uc_icon_map_cross_bold = 2131952871;

  public static final int uc_icon_map_dot = 2131952872;

  public static final int uc_icon_map_greater_than = 2131952873;

  public static final int uc_icon_map_location_line = 2131952874;

  public static final int uc_icon_map_options = 2131952875;

  public static final int uc_icon_media_play = 2131952876;

  public static final int uc_icon_medium_bullet = 2131952877;

  public static final int uc_icon_menu_dots = 2131952878;

  public static final int uc_icon_message = 2131952879;

  public static final int uc_icon_my_reminders = 2131952881;

  public static final int uc_icon_offer = 2131952882;

  public static final int uc_icon_offer_percentage = 2131952883;

  public static final int uc_icon_office = 2131952884;

  public static final int uc_icon_partner = 2131952885;

  public static final int uc_icon_payment = 2131952886;

  public static final int uc_icon_pen_paper = 2131952887;

  public static final int uc_icon_percent = 2131952888;

  public static final int uc_icon_phone = 2131952889;

  public static final int uc_icon_play = 2131952890;

  public static final int uc_icon_question_mark = 2131952891;

  public static final int uc_icon_recommended = 2131952892;

  public static final int uc_icon_request_detail = 2131952893;

  public static final int uc_icon_right_arrow = 2131952894;

  public static final int uc_icon_round_tick = 2131952895;

  public static final int uc_icon_scissor = 2131952896;

  public static final int uc_icon_search_2 = 2131952897;

  public static final int uc_icon_share = 2131952898;

  public static final int uc_icon_star = 2131952899;

  public static final int uc_icon_subtraction = 2131952901;

  public static final int uc_icon_success_tick_filled = 2131952902;

  public static final int uc_icon_tick = 2131952904;

  public static final int uc_icon_tick_thick = 2131952905;

  public static final int uc_icon_time = 2131952906;

  public static final int uc_icon_timer = 2131952907;

  public static final int uc_icon_unlock = 2131952908;

  public static final int uc_icon_voucher = 2131952909;

  public static final int uc_icon_wallet = 2131952910;

  public static final int uc_icon_yoga = 2131952911;

  public static final int uc_italics_info = 2131952912;

  public static final int unable_to_fetch_location = 2131952924;

  public static final int undo = 2131952927;

  public static final int unlock = 2131952929;

  public static final int update = 2131952931;

  public static final int update_location_confirmation_title = 2131952936;

  public static final int update_your_location = 2131952937;

  public static final int upload_channel = 2131952941;

  public static final int use_a_new_card = 2131952945;

  public static final int use_credits = 2131952946;

  public static final int use_current_location = 2131952947;

  /**
   * Starts a gap-free run of 14 values, 2131952950 through 2131952963, for the fields sharing this
   * prefix, from cancel to yesterday.
   */
  public static final int utils_cancel = 2131952950;

  public static final int utils_continue_button = 2131952951;

  public static final int utils_date_month = 2131952952;

  public static final int utils_days_ago = 2131952953;

  public static final int utils_hr_ago = 2131952954;

  public static final int utils_just_now = 2131952955;

  public static final int utils_min_ago = 2131952956;

  public static final int utils_okay = 2131952957;

  public static final int utils_permissions_cancel = 2131952958;

  public static final int utils_permissions_denied = 2131952959;

  public static final int utils_permissions_help_text = 2131952960;

  public static final int utils_permissions_main_text = 2131952961;

  public static final int utils_share_using = 2131952962;

  public static final int utils_yesterday = 2131952963;

  public static final int verified = 2131952964;

  public static final int verify_and_proceed = 2131952966;

  public static final int view_details = 2131952968;

  public static final int view_membership = 2131952969;

  public static final int view_more_reviews = 2131952971;

  public static final int view_project = 2131952972;

  public static final int view_rate_card = 2131952973;

  public static final int waiting_for_responses = 2131952974;

  public static final int wallet_has_sent_an_otp_on_phone_number = 2131952976;

  public static final int we_currently_do_not_serve_in_your_locality = 2131952979;

  public static final int we_have_sent_you_otp = 2131952982;

  public static final int we_havenot_received_your_payment = 2131952983;

  public static final int we_need_location_permission = 2131952984;

  public static final int we_need_to_add_review = 2131952985;

  public static final int we_will_assign_the_best_pro = 2131952987;

  public static final int we_will_notify = 2131952988;

  public static final int whatsapp_not_found = 2131952992;

  public static final int whoops_logged_out = 2131952995;

  public static final int whoops_no_projects = 2131952996;

  public static final int write_a_review = 2131952999;

  public static final int yes = 2131953000;

  public static final int yes_change_location = 2131953001;

  public static final int yes_confirm = 2131953002;

  public static final int yes_continue = 2131953003;

  public static final int yet_to_assigned = 2131953004;

  public static final int you_are_booking_with = 2131953005;

  public static final int you_are_outside_your_selected_city = 2131953006;

  public static final int you_cant_add_more_to_this_item = 2131953007;

  public static final int you_did_not_rate_them_yet = 2131953008;

  public static final int you_marked_this_review_helpful = 2131953011;

  public static final int you_marked_this_review_not_helpful = 2131953012;

  public static final int you_rated = 2131953013;

  public static final int you_will_be_assigned_a_professional_two_hours_before_booking_time = 2131953015;

  public static final int you_will_get_extra_off_as_membership_benefits = 2131953016;

  public static final int you_won = 2131953017;

  public static final int your_current_location = 2131953019;

  public static final int your_locality_caps = 2131953021;

  public static final int your_page_is_ready_click_on_cross_to_visit = 2131953022;

  public static final int your_request_is_secured_by = 2131953023;

  /**
   * The largest value in the class. Integer.MAX_VALUE minus this value is 2147483647 - 2131953024
   * = 15530623, so adding a larger offset to any field here overflows int and wraps to a negative
   * number.
   */
  public static final int zero_reviews = 2131953024;

  static {
    // Runs once, when the class is initialized, after the constant fields are in place. Java's
    // definite assignment rule requires each of the twelve blank finals above to be assigned
    // exactly once here. Removing an assignment or adding a second one is a compile error.
    add = 2131951676;
    added = 2131951693;
    // The assignments follow the declaration order of the blank finals, and each value falls
    // between the values of its alphabetical neighbours in the field list.
    base_pagination_loading_text = 2131951750;
    camera_storage_permission_declined_message = 2131951786;
    dismiss_text = 2131951944;
    gps_prompt_mesage = 2131952130;
    kindly_check_your_internet = 2131952223;
    // Assigning 2131952546 here keeps this entry between 2131952545 and 2131952559. Moving the
    // value into the declaration would make the field a compile-time constant, so callers would
    // start inlining it.
    please_dont_click_frequently = 2131952546;
    pro_cannot_call_before_you = 2131952583;
    select = 2131952703;
    selected = 2131952721;
    // Last assignment of the block. After the static initializer completes, all twelve fields hold
    // their values and are read-only for the rest of the program.
    submit = 2131952775;
  }
}
