/*
 * Defines 1400 named int constants and nothing else: no methods, no instance fields, no mutable
 * state, so there is no call order to respect. Callers use a name such as Done or zero_reviews
 * where a number is needed. Each field is public static final and set from an int literal, which
 * makes it a compile-time constant: javac copies the number into every class that uses it. A
 * caller compiled against an old value keeps that old number until it is recompiled too. The
 * values climb from 2131951616 to 2131953024 down the class, so no two are equal.
 */
package com.welbevia.welbevia.core;

/**
 * Being final, the class cannot be subclassed, so no subtype can add or shadow these names. No
 * constructor is declared, so Java supplies the implicit public no-argument one. An instance would
 * hold no state, because every member is static. Read the values through the class name, as in
 * StringResources.Done. Java resolves each one at compile time, and no object is involved.
 */
public final class StringResources {
    /**
     * Anonymous holds the lowest value, 2131951616, and starts the sequence. The names that begin
     * with an uppercase letter come first. They run from here to TitleErrorText, whose value is
     * 2131951638. In ASCII, 'A' to 'Z' (65 to 90) sort before '_' (95), and '_' sorts before 'a'
     * to 'z' (97 to 122). Each value is a literal, so moving a line does not renumber anything. A
     * new entry needs a number that no other field uses.
     */
    public static final int Anonymous = 2131951616;
    public static final int AnonymousTitle = 2131951617;
    public static final int CameraGuideline = 2131951618;
    public static final int CameraSettings = 2131951619;
    /**
     * Done (2131951620) and the lowercase done further down (2131951947) are two separate fields,
     * because Java identifiers are case-sensitive. Typing the wrong case still compiles and
     * quietly picks the other number. Check the case of a name when you swap one entry for
     * another.
     */
    public static final int Done = 2131951620;
    public static final int Female = 2131951621;
    public static final int Gender = 2131951622;
    public static final int GetVerificationCode = 2131951623;
    public static final int IQC_checking = 2131951624;
    public static final int If_you_dont_have_a_wallet_we_will_create_one_for_you = 2131951625;
    public static final int Male = 2131951626;
    /**
     * Mr is 2131951627 and Mrs is 2131951628. Their lowercase twins, mr and mrs, come later at
     * 2131952349 and 2131952350, so each pair is four fields with four different values. Mx and
     * Mx_subtitle have no lowercase twin, and the lowercase ms has no uppercase one. Code that
     * treats these as the same option must pick one spelling on purpose.
     */
    public static final int Mr = 2131951627;
    public static final int Mrs = 2131951628;
    public static final int Mx = 2131951629;
    public static final int Mx_subtitle = 2131951630;
    /**
     * NameAndTitleErrorText, NameErrorText and TitleErrorText are three distinct values:
     * 2131951631, 2131951632 and 2131951638. Code that checks two fields and reports a combined
     * failure has to select the joint entry itself. Nothing here merges the name and title cases
     * for it.
     */
    public static final int NameAndTitleErrorText = 2131951631;
    public static final int NameErrorText = 2131951632;
    public static final int New = 2131951633;
    /**
     * Proceed is 2131951634. The lowercase proceed, near the end of the p names, is 2131952584, so
     * the two are not interchangeable. proceed_to_pay and verify_and_proceed are further separate
     * values.
     */
    public static final int Proceed = 2131951634;
    public static final int SignupDescription = 2131951635;
    public static final int TextStyle_Info = 2131951636;
    public static final int Title = 2131951637;
    public static final int TitleErrorText = 2131951638;
    /**
     * _will_arrive_at starts with an underscore, which is a legal first character for a Java
     * identifier. '_' falls between the uppercase and lowercase letters in ASCII, so this is the
     * single entry between the two groups. Its value, 2131951639, is one above TitleErrorText and
     * one below the first lowercase entry.
     */
    public static final int _will_arrive_at = 2131951639;
    /**
     * The abc_ entries run from 2131951640 up to abc_toolbar_collapse_description at 2131951666.
     * That is 27 fields with no skipped value, so the value span (26) plus one equals the field
     * count. The same check works on any stretch that has no gap.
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
     * about (2131951667), about_us (2131951669) and aboutus (2131951670) are three fields, even
     * though the last two differ only by an underscore. '_' sorts before 'u', which puts
     * about_urban_clap and about_us ahead of aboutus.
     */
    public static final int about = 2131951667;
    public static final int about_urban_clap = 2131951668;
    public static final int about_us = 2131951669;
    public static final int aboutus = 2131951670;
    /**
     * accept is 2131951671 and accept_call is 2131951672. They are neighbours only because their
     * names sort together, and the values carry no link between them. Later entries such as
     * accept-like allow (2131951701) stand apart in the same way.
     */
    public static final int accept = 2131951671;
    public static final int accept_call = 2131951672;
    public static final int acne = 2131951673;
    public static final int action_restart = 2131951674;
    public static final int action_settings = 2131951675;
    /**
     * The add entries run from add (2131951676) through added_to_cart (2131951694). They include
     * add_to_cart and added_to_cart, which are separate fields one apart in name but twelve apart
     * in value: 2131951692 and 2131951694 have added in between.
     */
    public static final int add = 2131951676;
    public static final int add_a_card = 2131951677;
    public static final int add_a_new_address = 2131951678;
    public static final int add_a_new_card = 2131951679;
    public static final int add_amount_more_to_pay_for_this_order = 2131951680;
    public static final int add_email = 2131951681;
    public static final int add_existing_upi_id = 2131951682;
    public static final int add_faq_input_hint = 2131951683;
    public static final int add_faq_remaining_question_chars = 2131951684;
    public static final int add_faq_sheet_description = 2131951685;
    public static final int add_faq_sheet_title = 2131951686;
    public static final int add_items_worth_more_to_checkout = 2131951687;
    public static final int add_money = 2131951688;
    public static final int add_more_details = 2131951689;
    public static final int add_new_card_activity_title = 2131951690;
    public static final int add_photo = 2131951691;
    public static final int add_to_cart = 2131951692;
    public static final int added = 2131951693;
    public static final int added_to_cart = 2131951694;
    public static final int adjusting_member_prices = 2131951695;
    /**
     * Five alert_ entries sit at 2131951696 to 2131951700. alert_check_internet_connection is a
     * different field from check_internet_connection (2131951845), kindly_check_your_internet
     * (2131952223) and no_internet_connection (2131952453). Each has its own value.
     */
    public static final int alert_check_internet_connection = 2131951696;
    public static final int alert_description = 2131951697;
    public static final int alert_internet_connection_lost = 2131951698;
    public static final int alert_location = 2131951699;
    public static final int alert_please_wait = 2131951700;
    public static final int allow = 2131951701;
    public static final int allow_this_pro_to_call_you = 2131951702;
    public static final int amazon_cancel_btn_text = 2131951703;
    public static final int amazon_logo_alt = 2131951704;
    public static final int amazon_profile_logo_alt = 2131951705;
    /**
     * amount_payable, amount_to_pay and amount_to_pay_details are consecutive at 2131951706 to
     * 2131951708. amount_to_pay and amount_to_pay_details share a prefix but are unrelated
     * numbers. Neither one is derived from the other.
     */
    public static final int amount_payable = 2131951706;
    public static final int amount_to_pay = 2131951707;
    public static final int amount_to_pay_details = 2131951708;
    public static final int analyzing = 2131951709;
    public static final int and = 2131951710;
    public static final int androidx_startup = 2131951711;
    public static final int app_corrupted = 2131951712;
    public static final int app_name = 2131951713;
    public static final int app_not_installed = 2131951714;
    /**
     * app_version (2131951715) is one of many *_version fields scattered through the class. Others
     * include build_version, log_version, rc_version and the paired godel_ and hyper_ ones. Each
     * is an independent int, and nothing groups the version names together.
     */
    public static final int app_version = 2131951715;
    public static final int appbar_scrolling_view_behavior = 2131951716;
    public static final int apply = 2131951717;
    public static final int applying = 2131951718;
    public static final int appsflyr_currency_code = 2131951719;
    public static final int arabic_language = 2131951720;
    public static final int are_you_on_whatsapp = 2131951721;
    public static final int are_you_sure_clear_search_history = 2131951722;
    public static final int are_you_sure_do_you_want_to_reset_results = 2131951723;
    public static final int are_you_sure_you_dont_want_this_reminder = 2131951724;
    /**
     * asset_aar_version (2131951725) and asset_aar_version_welbevia (2131951726) differ only by a
     * suffix. The longer name sorts right after the shorter, because a name that extends another
     * sorts after it.
     */
    public static final int asset_aar_version = 2131951725;
    public static final int asset_aar_version_welbevia = 2131951726;
    public static final int assigned = 2131951727;
    public static final int at_my_current_location = 2131951728;
    /**
     * Nine auth_ entries follow a pattern of email, otp and phone, each with cta, sub_title and
     * title. They run from 2131951729 to 2131951737, and auth_processing_text closes the group at
     * 2131951738. Sorting by name is what interleaves them this way, since cta < sub_title <
     * title.
     */
    public static final int auth_email_cta = 2131951729;
    public static final int auth_email_sub_title = 2131951730;
    public static final int auth_email_title = 2131951731;
    public static final int auth_otp_cta = 2131951732;
    public static final int auth_otp_sub_title = 2131951733;
    public static final int auth_otp_title = 2131951734;
    public static final int auth_phone_cta = 2131951735;
    public static final int auth_phone_sub_title = 2131951736;
    public static final int auth_phone_title = 2131951737;
    public static final int auth_processing_text = 2131951738;
    /**
     * auto_cancel_msg_text (2131951739), auto_capture_mode (2131951740) and auto_pay_after_service
     * (2131951741) are followed by autopay_later (2131951742). autopay_later has no underscore
     * after auto, so it sorts after every auto_ name, because '_' (95) is below 'p' (112).
     */
    public static final int auto_cancel_msg_text = 2131951739;
    public static final int auto_capture_mode = 2131951740;
    public static final int auto_pay_after_service = 2131951741;
    public static final int autopay_later = 2131951742;
    public static final int available_after_your_friend_takes_a_service = 2131951743;
    public static final int avg_rating = 2131951744;
    public static final int awesome = 2131951745;
    /**
     * back_pressed_delayed_payment_text (2131951746) and back_text (2131951747) sort by their
     * third character onward: "back_p" comes before "back_t". Each one's value simply takes the
     * next free number in that order.
     */
    public static final int back_pressed_delayed_payment_text = 2131951746;
    public static final int back_text = 2131951747;
    public static final int balance = 2131951748;
    public static final int balance_is = 2131951749;
    public static final int base_pagination_loading_text = 2131951750;
    /**
     * baseurl_stage1, baseurl_stage2 and baseurl_stage3 are 2131951751, 2131951752 and 2131951753.
     * The digit suffix happens to match the offset from 2131951750, but the literals set each
     * number, not the names. An entry inserted between them would break that pattern.
     */
    public static final int baseurl_stage1 = 2131951751;
    public static final int baseurl_stage2 = 2131951752;
    public static final int baseurl_stage3 = 2131951753;
    public static final int beckn_version = 2131951754;
    public static final int best_minds = 2131951755;
    public static final int beta_assets = 2131951756;
    public static final int blank_hired = 2131951757;
    /**
     * The seven blocked_ entries run from blocked_desc (2131951758) to blocked_title (2131951764)
     * with no gap. The _support_ pair sorts after blocked_subtitle because "sub" is below "sup".
     */
    public static final int blocked_desc = 2131951758;
    public static final int blocked_ip_addr = 2131951759;
    public static final int blocked_ray_id = 2131951760;
    public static final int blocked_subtitle = 2131951761;
    public static final int blocked_support_desc = 2131951762;
    public static final int blocked_support_subtitle = 2131951763;
    public static final int blocked_title = 2131951764;
    public static final int book = 2131951765;
    public static final int book_a_service = 2131951766;
    public static final int book_now = 2131951767;
    public static final int bookings = 2131951768;
    /**
     * bottom_sheet_behavior (2131951769), with an underscore inside, comes before the bottomsheet_
     * entries (2131951770 to 2131951774), because '_' is below 's'. The two spellings are separate
     * fields.
     */
    public static final int bottom_sheet_behavior = 2131951769;
    public static final int bottomsheet_action_collapse = 2131951770;
    public static final int bottomsheet_action_expand = 2131951771;
    public static final int bottomsheet_action_expand_halfway = 2131951772;
    public static final int bottomsheet_drag_handle_clicked = 2131951773;
    public static final int bottomsheet_drag_handle_content_description = 2131951774;
    /**
     * branch_key is one of several entries whose names end in _key or _id, among them
     * google_maps_key, facebook_app_id and server_client_id. Like every other field, each holds
     * only its own int identifier, here 2131951775.
     */
    public static final int branch_key = 2131951775;
    public static final int build_version = 2131951776;
    public static final int calendar = 2131951777;
    /**
     * The seven call_notification_ entries take 2131951778 to 2131951784, ordered answer,
     * answer_video, decline, hang_up, incoming, ongoing and screening. decline_call (2131951928)
     * and hang_up (2131952133) elsewhere are unrelated values.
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
     * Three permission-denied entries come close together here:
     * camera_storage_permission_declined_message (2131951786) and the two
     * can_not_run_application_* ones (2131951787 and 2131951788).
     * location_permission_declined_message much later is a separate value.
     */
    public static final int camera_storage_permission_declined_message = 2131951786;
    public static final int can_not_run_application_camera_permission_denied = 2131951787;
    public static final int can_not_run_application_external_storage_permission_denied = 2131951788;
    /**
     * cancel is 2131951789, the first of ten cancel names that run to cancellation_reason at
     * 2131951797. utils_cancel, utils_permissions_cancel, mtrl_picker_cancel and
     * mtrl_timepicker_cancel are further fields with different values. Code that needs a
     * consistent cancel label must choose among them itself.
     */
    public static final int cancel = 2131951789;
    public static final int cancel_anyways = 2131951790;
    public static final int cancel_booking = 2131951791;
    public static final int cancel_project = 2131951792;
    public static final int cancel_request = 2131951793;
    /**
     * cancel_request (2131951793) and cancel_request_string (2131951794) differ only by a suffix.
     * cancel_transaction (2131951795) and cancel_transaction_msg (2131951796) form a second such
     * pair.
     */
    public static final int cancel_request_string = 2131951794;
    public static final int cancel_transaction = 2131951795;
    public static final int cancel_transaction_msg = 2131951796;
    public static final int cancellation_reason = 2131951797;
    public static final int cannot_edit_location_in_future = 2131951798;
    public static final int capital_see_all_reviews = 2131951799;
    public static final int card_number = 2131951800;
    public static final int cart = 2131951801;
    /**
     * The catalyst_ entries are 27 fields from 2131951802 to 2131951828 with no skip. Several come
     * as start/stop or enable/disable pairs, such as catalyst_hot_reloading and
     * catalyst_hot_reloading_stop, or catalyst_sample_profiler_disable and
     * catalyst_sample_profiler_enable. The two halves of each pair have adjacent values only where
     * the names sort together.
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
    /**
     * change (2131951829) starts the change names, which run to
     * changing_your_language_will_just_take_a_minute (2131951838). change_language,
     * change_language_content and change_language_desc are three consecutive values, while
     * language_change (2131952229) is a separate field much later.
     */
    public static final int change = 2131951829;
    public static final int change_language = 2131951830;
    public static final int change_language_content = 2131951831;
    public static final int change_language_desc = 2131951832;
    public static final int change_multi_deployment_id = 2131951833;
    public static final int change_of_plans_reschedule_screen = 2131951834;
    public static final int change_payment_option = 2131951835;
    public static final int change_photo = 2131951836;
    public static final int change_react_bundle_url = 2131951837;
    public static final int changing_your_language_will_just_take_a_minute = 2131951838;
    /**
     * character_counter_content_description (2131951839),
     * character_counter_overflowed_content_description (2131951840) and character_counter_pattern
     * (2131951841) are consecutive.
     */
    public static final int character_counter_content_description = 2131951839;
    public static final int character_counter_overflowed_content_description = 2131951840;
    public static final int character_counter_pattern = 2131951841;
    public static final int charge_processing_text = 2131951842;
    public static final int check_again = 2131951843;
    public static final int check_coupon_text = 2131951844;
    public static final int check_internet_connection = 2131951845;
    public static final int checkout_remotes_version = 2131951846;
    public static final int choose_default_card = 2131951847;
    public static final int choose_from_gallery = 2131951848;
    public static final int circular_progress_info = 2131951849;
    public static final int clear = 2131951850;
    public static final int clear_all = 2131951851;
    public static final int clear_search_history = 2131951852;
    public static final int clear_text_end_icon_content_description = 2131951853;
    public static final int clevertap_notification_name = 2131951854;
    public static final int click_image = 2131951855;
    public static final int close = 2131951856;
    /**
     * close_str is 2131951857, and the next field starts at 2131951859, so 2131951858 is assigned
     * to no name. This is the first of nine skipped values across the class. Counting fields by
     * subtracting values over-counts by one across this point. From close (2131951856) to the
     * following entry, 2131951859 minus 2131951856 gives 3, but only two steps lie between them.
     */
    public static final int close_str = 2131951857;
    /**
     * The com_-prefixed entries are 25 fields from 2131951859 to 2131951883 with no gap. The field
     * count, 25, equals 2131951883 minus 2131951859 plus one. Two of them begin with com_auth0 and
     * the other 23 share a longer com_ prefix.
     */
    public static final int com_auth0_webauth_permission_missing_description = 2131951859;
    public static final int com_auth0_webauth_permission_missing_title = 2131951860;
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
    /**
     * The common_ entries are 18 fields from 2131951885 to 2131951902. Fifteen share a longer
     * prefix, and they are followed by common_open_on_phone, common_signin_button_text and
     * common_signin_button_text_long. Several come as button, text and title triples for enable,
     * install and update, which sort together with consecutive values.
     */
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
    /**
     * complexion (2131951903) and complexion_evenness (2131951904) sit next to each other. A name
     * that extends another sorts right after it, which is why the longer one follows.
     */
    public static final int complexion = 2131951903;
    public static final int complexion_evenness = 2131951904;
    public static final int config_location = 2131951905;
    public static final int confirm = 2131951906;
    public static final int confirm_payment = 2131951907;
    public static final int contact_you_on = 2131951908;
    public static final int context_msg_text = 2131951909;
    /**
     * continue_text (2131951910) and continue_txt (2131951911) are separate fields. text_Continue,
     * text_continue, utils_continue_button and yes_continue are four more, so six continue-like
     * names hold six different numbers. Swapping one for another compiles without complaint and
     * yields a different value.
     */
    public static final int continue_text = 2131951910;
    public static final int continue_txt = 2131951911;
    public static final int continue_with_this_address = 2131951912;
    public static final int copied = 2131951913;
    public static final int copy = 2131951914;
    public static final int copy_toast_msg = 2131951915;
    public static final int could_not_redeem_voucher_visit_help_center = 2131951916;
    /**
     * countryId mixes camelCase with the mostly snake_case names, as do isdCode, phoneData,
     * phoneWithoutIsd, emailErrorText, emailHint, loginInfoText, mobileInputErrorMessage,
     * nameHint, otpLimitError, otpLoginButtonText and promotionText. They still sort by ASCII, so
     * countryId (2131951917) falls between could_not_redeem_voucher_visit_help_center and
     * credit_card.
     */
    public static final int countryId = 2131951917;
    public static final int credit_card = 2131951918;
    public static final int credits_applied = 2131951919;
    public static final int credits_x = 2131951920;
    public static final int current_language_value = 2131951921;
    public static final int currently_not_available_in_your_city = 2131951922;
    public static final int currently_we_serve_in = 2131951923;
    public static final int cvv_hint = 2131951924;
    public static final int dark_circles = 2131951925;
    public static final int debit_card = 2131951926;
    public static final int debug = 2131951927;
    public static final int decline_call = 2131951928;
    public static final int deeplink_login_message = 2131951929;
    public static final int default_eligibility_failure_msg = 2131951930;
    /**
     * default_error_message is 2131951931 and dehydration is 2131951933, so 2131951932 is the
     * second skipped value. The other seven skipped values are 2131952096, 2131952103, 2131952123,
     * 2131952124, 2131952125, 2131952129 and 2131952595.
     */
    public static final int default_error_message = 2131951931;
    public static final int dehydration = 2131951933;
    public static final int delete_account = 2131951934;
    public static final int delete_address = 2131951935;
    public static final int delete_project = 2131951936;
    public static final int delivering_service_at = 2131951937;
    public static final int details = 2131951938;
    public static final int dev_settings = 2131951939;
    public static final int did_not_receive_the_otp = 2131951940;
    public static final int didnt_received_OTP_resending = 2131951941;
    /**
     * discount (2131951942) is one of several discount names. extra_off, happy_hour_discount,
     * happy_hours_discount and offer_discount are all separate values, and the class keeps no link
     * between them.
     */
    public static final int discount = 2131951942;
    /**
     * dismiss (2131951943) and dismiss_text (2131951944) are adjacent separate fields.
     * catalyst_dismiss_button elsewhere is a third, unrelated number.
     */
    public static final int dismiss = 2131951943;
    public static final int dismiss_text = 2131951944;
    public static final int display_svg_icons = 2131951945;
    public static final int don_t_see_your_gift_card = 2131951946;
    public static final int done = 2131951947;
    /**
     * Four drawer_action_ entries take 2131951948 to 2131951951. drawer_action_base_url and
     * drawer_action_base_url_new differ only by a suffix and are consecutive, with base_url before
     * base_url_new.
     */
    public static final int drawer_action_base_url = 2131951948;
    public static final int drawer_action_base_url_new = 2131951949;
    public static final int drawer_action_chat_url = 2131951950;
    public static final int drawer_action_web_url = 2131951951;
    public static final int drop_pin_at_service_location = 2131951952;
    /**
     * dui_build_version (2131951953) comes before dui_version (2131951954) because 'b' sorts below
     * 'v'. The godel_ and hyper_ version pairs follow the same build-before-plain order.
     */
    public static final int dui_build_version = 2131951953;
    public static final int dui_version = 2131951954;
    public static final int dummy = 2131951955;
    public static final int earn_free_services = 2131951956;
    public static final int ec_remotes_version = 2131951957;
    public static final int edit_address = 2131951958;
    public static final int edit_any_package_as_per_your_need = 2131951959;
    public static final int edit_number = 2131951960;
    public static final int edit_package = 2131951961;
    public static final int edit_profile = 2131951962;
    public static final int edit_profile_popup_message = 2131951963;
    public static final int edit_this_package = 2131951964;
    public static final int edit_underline = 2131951965;
    /**
     * Seven email entries show how mixed case sorts. emailErrorText (2131951967) and emailHint
     * (2131951968) come before the email_ names (2131951969 to 2131951972), because 'E' (69) and
     * 'H' (72) are below '_' (95). emailHint and email_hint (2131951970) are two fields, not one.
     */
    public static final int email = 2131951966;
    public static final int emailErrorText = 2131951967;
    public static final int emailHint = 2131951968;
    public static final int email_desc = 2131951969;
    public static final int email_hint = 2131951970;
    public static final int email_label = 2131951971;
    public static final int email_placeholder_text = 2131951972;
    public static final int empty_faq_question_error = 2131951973;
    public static final int enable_ota = 2131951974;
    public static final int enable_the_permission_in_settings = 2131951975;
    public static final int english_language = 2131951976;
    /**
     * The enter names are 26 fields from enter (2131951977) to enter_your_full_name (2131952002)
     * with no gap. The enter_recipients_ trio for email address, name and number takes 2131951993
     * to 2131951995.
     */
    public static final int enter = 2131951977;
    public static final int enter_a_location_from_gps_search = 2131951978;
    public static final int enter_a_message_for_your_dear_one = 2131951979;
    public static final int enter_address_phone_number = 2131951980;
    public static final int enter_complete_address = 2131951981;
    public static final int enter_cvv_hint = 2131951982;
    public static final int enter_details = 2131951983;
    public static final int enter_gift_card_number = 2131951984;
    public static final int enter_gift_card_pin = 2131951985;
    public static final int enter_house_and_street = 2131951986;
    public static final int enter_locality = 2131951987;
    public static final int enter_location = 2131951988;
    public static final int enter_location_manually = 2131951989;
    /**
     * enter_more_character (2131951990) and minimum_n_characters (2131952338) are separate fields.
     * Any count shown with either entry comes from elsewhere, because neither constant holds one.
     */
    public static final int enter_more_character = 2131951990;
    public static final int enter_name = 2131951991;
    public static final int enter_otp = 2131951992;
    public static final int enter_recipients_email_address = 2131951993;
    public static final int enter_recipients_name = 2131951994;
    public static final int enter_recipients_number = 2131951995;
    public static final int enter_save_as = 2131951996;
    public static final int enter_the_amount = 2131951997;
    public static final int enter_the_promotion_code = 2131951998;
    public static final int enter_verification_code = 2131951999;
    public static final int enter_your_city = 2131952000;
    public static final int enter_your_email = 2131952001;
    public static final int enter_your_full_name = 2131952002;
    /**
     * The error_ entries are 14 fields from error_a11y_label (2131952003) to error_view_oops
     * (2131952016). Four error_drm_ and four decoder names sort inside that group by their full
     * text.
     */
    public static final int error_a11y_label = 2131952003;
    public static final int error_drm_not_supported = 2131952004;
    public static final int error_drm_unknown = 2131952005;
    public static final int error_drm_unsupported_scheme = 2131952006;
    public static final int error_icon_content_description = 2131952007;
    public static final int error_in_showing_payment_summary = 2131952008;
    public static final int error_instantiating_decoder = 2131952009;
    public static final int error_no_decoder = 2131952010;
    public static final int error_no_secure_decoder = 2131952011;
    public static final int error_querying_decoders = 2131952012;
    public static final int error_text_card = 2131952013;
    public static final int error_text_cvv = 2131952014;
    public static final int error_text_expiry = 2131952015;
    public static final int error_view_oops = 2131952016;
    public static final int escape_covid_19 = 2131952017;
    public static final int existing_customer = 2131952018;
    /**
     * The exo_ entries are 53 fields from 2131952019 to 2131952071 with no skip. exo_controls_
     * covers 26 of them (2131952019 to 2131952044), exo_download_ nine (2131952045 to 2131952053),
     * exo_item_list one (2131952054), and exo_track_ the remaining 17 (2131952055 to 2131952071).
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
    /**
     * expired (2131952072) and expired_esclamation (2131952073) are separate fields. Use the
     * second name exactly as spelled, since any other spelling is a different identifier that does
     * not exist here.
     */
    public static final int expired = 2131952072;
    public static final int expired_esclamation = 2131952073;
    public static final int expires_on = 2131952074;
    public static final int expiry_date_hint = 2131952075;
    public static final int exposed_dropdown_menu_content_description = 2131952076;
    public static final int extra_off = 2131952077;
    public static final int fab_transformation_scrim_behavior = 2131952078;
    public static final int fab_transformation_sheet_behavior = 2131952079;
    public static final int face_not_detected_msg = 2131952080;
    public static final int face_not_detected_reason = 2131952081;
    public static final int facebook_app_id = 2131952082;
    public static final int failed_to_initialize = 2131952083;
    public static final int fallback_menu_item_copy_link = 2131952084;
    public static final int fallback_menu_item_open_in_browser = 2131952085;
    public static final int fallback_menu_item_share_link = 2131952086;
    public static final int faq_ask_button_title = 2131952087;
    public static final int faq_new_question_answer = 2131952088;
    public static final int faq_title = 2131952089;
    public static final int faqs = 2131952090;
    public static final int fb_login_protocol_scheme = 2131952091;
    public static final int fcm_fallback_notification_channel_label = 2131952092;
    public static final int fetching_location = 2131952093;
    public static final int fetching_your_location = 2131952094;
    /**
     * final_price is 2131952095 and fixed_reward is 2131952097, so the skipped 2131952096 lies
     * between two adjacent names.
     */
    public static final int final_price = 2131952095;
    public static final int fixed_reward = 2131952097;
    public static final int found_helpful = 2131952098;
    public static final int foundation = 2131952099;
    public static final int foundation_coverage = 2131952100;
    public static final int free = 2131952101;
    /**
     * full_name is 2131952102 and generating_your_otp is 2131952104, skipping 2131952103.
     * enter_your_full_name and please_enter_your_full_name are further fields with different
     * values.
     */
    public static final int full_name = 2131952102;
    public static final int generating_your_otp = 2131952104;
    public static final int get_notified = 2131952105;
    public static final int get_otp_by_call = 2131952106;
    public static final int get_reminders_on_whatsapp = 2131952107;
    public static final int getting_your_otp = 2131952108;
    public static final int gift = 2131952109;
    public static final int gift_card = 2131952110;
    public static final int gift_card_could_not_be_registered = 2131952111;
    public static final int gift_card_registered_successfully = 2131952112;
    public static final int gift_cards_unavailable = 2131952113;
    public static final int giftcard = 2131952114;
    public static final int gloss_intensity = 2131952115;
    public static final int go_back = 2131952116;
    public static final int go_to_playstore = 2131952117;
    public static final int go_to_settings = 2131952118;
    /**
     * The four godel_ entries take 2131952119 to 2131952122. The entry after them starts at
     * 2131952126, three numbers higher, which is the longest run of skipped values in the class.
     */
    public static final int godel_app_name = 2131952119;
    public static final int godel_build_version = 2131952120;
    public static final int godel_remotes_version = 2131952121;
    public static final int godel_version = 2131952122;
    public static final int google_maps_key = 2131952126;
    public static final int google_place_id_found_null = 2131952127;
    public static final int google_project_app_id = 2131952128;
    /**
     * This entry is 2131952130, two above the one before it at 2131952128. The skipped 2131952129
     * is the last gap before the single skip at 2131952595. Keep gps_prompt_mesage spelled as it
     * stands, because it is the only name with that text.
     */
    public static final int gps_prompt_mesage = 2131952130;
    public static final int grooming_preferences = 2131952131;
    public static final int guarantee = 2131952132;
    public static final int hang_up = 2131952133;
    /**
     * happy_hour_discount (2131952134) and happy_hours_discount (2131952135) differ by one letter
     * and are two fields. Picking the wrong one compiles and gives the other number.
     */
    public static final int happy_hour_discount = 2131952134;
    public static final int happy_hours_discount = 2131952135;
    public static final int have_a_promo_code = 2131952136;
    public static final int have_a_referral_code = 2131952137;
    public static final int header_description = 2131952138;
    public static final int hello_blank_fragment = 2131952139;
    public static final int help_center = 2131952140;
    public static final int helpful = 2131952141;
    public static final int hi_nice_to_meet_you = 2131952142;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952143;
    public static final int hint_address = 2131952144;
    public static final int hint_from_to_location = 2131952145;
    public static final int hint_search_landmark = 2131952146;
    public static final int hint_select_bank = 2131952147;
    public static final int hired = 2131952148;
    public static final int hired_this_many_times = 2131952149;
    public static final int history = 2131952150;
    public static final int home = 2131952151;
    public static final int home_decor = 2131952152;
    public static final int home_homes = 2131952153;
    public static final int home_personal = 2131952154;
    public static final int how_it_works = 2131952155;
    public static final int how_to_avail = 2131952156;
    public static final int how_to_avail_this_offer = 2131952157;
    public static final int how_to_prepare_for_your_photo = 2131952158;
    public static final int hurray_saving = 2131952159;
    public static final int hygiene_rating = 2131952160;
    public static final int hygiene_rating_error_toast_text = 2131952161;
    /**
     * The hyper_ entries are 13 fields from 2131952162 to 2131952174. Most come as build_version
     * and version pairs with build first. hyper_remotes_version (2131952171) and the plain
     * hyper_version (2131952174) have no build partner.
     */
    public static final int hyper_apay_build_version = 2131952162;
    public static final int hyper_apay_version = 2131952163;
    public static final int hyper_build_version = 2131952164;
    public static final int hyper_integ_build_version = 2131952165;
    public static final int hyper_integ_version = 2131952166;
    public static final int hyper_lottie_build_version = 2131952167;
    public static final int hyper_lottie_version = 2131952168;
    public static final int hyper_nfc_build_version = 2131952169;
    public static final int hyper_nfc_version = 2131952170;
    public static final int hyper_remotes_version = 2131952171;
    public static final int hyper_sms_handler_build_version = 2131952172;
    public static final int hyper_sms_handler_version = 2131952173;
    public static final int hyper_version = 2131952174;
    public static final int i_do_not_want = 2131952175;
    public static final int icon = 2131952176;
    public static final int icon_content_description = 2131952177;
    public static final int id_label = 2131952178;
    public static final int if_you_cancel = 2131952179;
    public static final int image = 2131952180;
    public static final int image_description = 2131952181;
    public static final int image_has_been_rejected_Please_try_again = 2131952182;
    public static final int imagebutton_description = 2131952183;
    public static final int important = 2131952184;
    public static final int in_order_to_proceed_select_atleast_one_option = 2131952185;
    public static final int incorrect_gateway_id = 2131952186;
    public static final int incorrect_promo_code_please_retry = 2131952187;
    public static final int incorrect_url = 2131952188;
    public static final int initialization = 2131952189;
    public static final int initializing_youtube_wait = 2131952190;
    public static final int instant_updates_whatsapp = 2131952191;
    /**
     * instruction1 to instruction4 are 2131952192 to 2131952195, and instructions_title follows at
     * 2131952196. The digit suffix matches the offset from 2131952191 only because these names
     * sort together. The literals, not the suffixes, fix the numbers.
     */
    public static final int instruction1 = 2131952192;
    public static final int instruction2 = 2131952193;
    public static final int instruction3 = 2131952194;
    public static final int instruction4 = 2131952195;
    public static final int instructions_title = 2131952196;
    public static final int insufficient_balance = 2131952197;
    public static final int interest = 2131952198;
    public static final int intermediate_msg_txt = 2131952199;
    public static final int introducing = 2131952200;
    public static final int invalid_checkout_key = 2131952201;
    public static final int invalid_install = 2131952202;
    public static final int invalid_number = 2131952203;
    public static final int invalid_number_error_message = 2131952204;
    public static final int invalid_otp = 2131952205;
    public static final int invitation_send = 2131952206;
    public static final int invitation_sent = 2131952207;
    public static final int iot = 2131952208;
    public static final int is_cj_enabled = 2131952209;
    public static final int is_packaged = 2131952210;
    public static final int isdCode = 2131952211;
    public static final int it_seems_like_you_are_in = 2131952212;
    public static final int item_view_role_description = 2131952213;
    public static final int job_completed = 2131952214;
    public static final int jp_android_lib_app_name = 2131952215;
    public static final int jp_android_lib_version = 2131952216;
    public static final int jp_merchant = 2131952217;
    /**
     * These three dortarix_ entries do not follow name order: they sit between jp_merchant and
     * keep_existing_location. Their values, 2131952218 to 2131952220, still continue the climb
     * from 2131952217 to 2131952221. So value order follows position in the class, not spelling,
     * here and at braderia further down.
     */
    public static final int dortarix_analytics_endpoint = 2131952218;
    public static final int dortarix_analytics_endpoint_sandbox = 2131952219;
    public static final int dortarix_encryption_version = 2131952220;
    public static final int keep_existing_location = 2131952221;
    public static final int kindly_change_your_location = 2131952222;
    public static final int kindly_check_your_internet = 2131952223;
    public static final int kindly_enter_valid_upi = 2131952224;
    public static final int kindly_select_a_payment_mode = 2131952225;
    public static final int know_more = 2131952226;
    public static final int landmark_continue_text_format = 2131952227;
    public static final int landmarks = 2131952228;
    public static final int language_change = 2131952229;
    /**
     * last_screen_percentage (2131952230) sits next to lat_lan_is_0 and lat_long_0 only by name
     * order. Those two entries are separate values, 2131952231 and 2131952232.
     */
    public static final int last_screen_percentage = 2131952230;
    public static final int lat_lan_is_0 = 2131952231;
    public static final int lat_long_0 = 2131952232;
    public static final int later = 2131952233;
    public static final int leak_canary = 2131952234;
    public static final int left_side = 2131952235;
    public static final int link_account = 2131952236;
    public static final int link_copied = 2131952237;
    public static final int link_description = 2131952238;
    public static final int lip_health = 2131952239;
    public static final int lip_roughness = 2131952240;
    public static final int lipstick = 2131952241;
    public static final int lipstick_intensity = 2131952242;
    public static final int load_more_reviews = 2131952243;
    public static final int loader_screen = 2131952244;
    public static final int loading = 2131952245;
    public static final int locality_search_helper_no_result = 2131952246;
    public static final int location_for_service = 2131952247;
    /**
     * The location_hint_ entries are 14 fields from 2131952248 to 2131952261.
     * location_hint_default (2131952253) falls among the others in plain name order, not first or
     * last, so locate it by name rather than by position.
     */
    public static final int location_hint_abu_dhabi = 2131952248;
    public static final int location_hint_ahemdabad = 2131952249;
    public static final int location_hint_bangalore = 2131952250;
    public static final int location_hint_chandigarh = 2131952251;
    public static final int location_hint_chennai = 2131952252;
    public static final int location_hint_default = 2131952253;
    public static final int location_hint_delhi = 2131952254;
    public static final int location_hint_dubai = 2131952255;
    public static final int location_hint_hyderabad = 2131952256;
    public static final int location_hint_kolkata = 2131952257;
    public static final int location_hint_mumbai = 2131952258;
    public static final int location_hint_pune = 2131952259;
    public static final int location_hint_singapore = 2131952260;
    public static final int location_hint_sydney = 2131952261;
    public static final int location_permission_declined_message = 2131952262;
    public static final int location_permission_required = 2131952263;
    public static final int location_screen_place_api_response_fail = 2131952264;
    public static final int location_screen_recent_address_category_header = 2131952265;
    public static final int location_search_placeholder = 2131952266;
    public static final int location_set_to = 2131952267;
    public static final int location_updated_success_message = 2131952268;
    public static final int log_version = 2131952269;
    /**
     * The login names run from login (2131952270) to login_to_proceed (2131952284). loginInfoText
     * (2131952271) and login_info_text (2131952276) are two fields with different values. The
     * camelCase one sorts first because 'I' is below '_'.
     */
    public static final int login = 2131952270;
    public static final int loginInfoText = 2131952271;
    public static final int login_button_title = 2131952272;
    public static final int login_cta_text = 2131952273;
    public static final int login_for_reward = 2131952274;
    public static final int login_for_wallet = 2131952275;
    public static final int login_info_text = 2131952276;
    public static final int login_normal = 2131952277;
    public static final int login_otp_time_elapsed = 2131952278;
    public static final int login_otp_timer_text = 2131952279;
    public static final int login_page_title = 2131952280;
    public static final int login_signup = 2131952281;
    public static final int login_sub_title = 2131952282;
    public static final int login_title = 2131952283;
    public static final int login_to_proceed = 2131952284;
    public static final int logout_normal = 2131952285;
    /**
     * The m3_ entries are 16 fields from 2131952286 to 2131952301. Eleven of them share
     * m3_sys_motion_easing_, with emphasized, legacy and standard each followed by their
     * _accelerate and _decelerate forms.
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
    public static final int manage_addresses = 2131952302;
    public static final int manage_payment_methods = 2131952303;
    public static final int manage_space_no_data_toast = 2131952304;
    public static final int manage_space_not_supported_toast = 2131952305;
    public static final int mandatory_field = 2131952306;
    public static final int manual_capture_mode = 2131952307;
    public static final int marketing = 2131952308;
    public static final int mask = 2131952309;
    /**
     * The material_ entries are 22 fields from 2131952310 to 2131952331. The five
     * material_motion_easing_ ones (2131952317 to 2131952321) are separate from the similarly
     * named m3_sys_motion_easing_ fields above.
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
    public static final int maybe_later = 2131952332;
    public static final int membership = 2131952333;
    public static final int menu_description = 2131952334;
    public static final int menubar_description = 2131952335;
    public static final int menuitem_description = 2131952336;
    public static final int messenger_send_button_text = 2131952337;
    public static final int minimum_n_characters = 2131952338;
    public static final int minus_symbol = 2131952339;
    public static final int miss = 2131952340;
    public static final int mo_app_id = 2131952341;
    public static final int mobileInputErrorMessage = 2131952342;
    public static final int mobile_number = 2131952343;
    public static final int mobile_number_placeholder_text = 2131952344;
    public static final int more = 2131952345;
    public static final int move_map_nudge = 2131952346;
    public static final int move_map_to_change_location = 2131952347;
    public static final int move_to_homescreen = 2131952348;
    public static final int mr = 2131952349;
    public static final int mrs = 2131952350;
    public static final int ms = 2131952351;
    /**
     * The mtrl_ entries are 62 fields from 2131952352 to 2131952413. The largest subgroup is
     * mtrl_picker_, with 37 fields from 2131952367 to 2131952403. It includes mtrl_picker_cancel
     * and mtrl_picker_confirm, which differ from mtrl_timepicker_cancel and
     * mtrl_timepicker_confirm at 2131952412 and 2131952413.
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
     * multiple_new_blank_have_replied (2131952414), one_new_blank_have_replied (2131952493) and
     * no_new_professionals_have_replied (2131952454) are three distinct values. Code must choose
     * among them by count itself, because no constant here varies with a count.
     */
    public static final int multiple_new_blank_have_replied = 2131952414;
    public static final int my_address = 2131952415;
    public static final int my_bookings = 2131952416;
    public static final int my_gift_cards = 2131952417;
    public static final int my_profile = 2131952418;
    public static final int my_ratings = 2131952419;
    public static final int my_reminders = 2131952420;
    public static final int my_subscription_empty_state_message = 2131952421;
    public static final int my_subscriptions = 2131952422;
    public static final int my_voucher = 2131952423;
    /**
     * The my_ entries run from my_address (2131952415) to my_wallet (2131952424).
     * my_subscription_empty_state_message comes before my_subscriptions, because '_' after
     * "subscription" sorts below 's'.
     */
    public static final int my_wallet = 2131952424;
    public static final int n_professionals_contacted = 2131952425;
    public static final int name = 2131952426;
    public static final int nameHint = 2131952427;
    public static final int name_placeholder_text = 2131952428;
    public static final int native_devices_channel_name = 2131952429;
    public static final int need_help = 2131952430;
    public static final int negotiable = 2131952431;
    public static final int new_card_hint = 2131952432;
    public static final int new_location_far_from_old_address = 2131952433;
    public static final int new_location_far_from_old_location = 2131952434;
    public static final int next = 2131952435;
    /**
     * The nfc_ entries are seven fields from 2131952436 to 2131952442. The four nfc_dialog_ names
     * take message, neg, pos and title in that order.
     */
    public static final int nfc_card_detail = 2131952436;
    public static final int nfc_dialog_message = 2131952437;
    public static final int nfc_dialog_neg = 2131952438;
    public static final int nfc_dialog_pos = 2131952439;
    public static final int nfc_dialog_title = 2131952440;
    public static final int nfc_instructions = 2131952441;
    public static final int nfc_status = 2131952442;
    public static final int nickname_hint = 2131952443;
    /**
     * no (2131952444) starts the no_ names, and yes near the end is 2131953000. The two are not
     * tied to each other or to none (2131952467) and toggle_no_option_text (2131952816).
     */
    public static final int no = 2131952444;
    public static final int no_active_projects = 2131952445;
    public static final int no_active_reminders = 2131952446;
    public static final int no_active_subscriptions = 2131952447;
    public static final int no_apps_found = 2131952448;
    public static final int no_card_detected = 2131952449;
    public static final int no_cost_emi = 2131952450;
    public static final int no_gift_cards = 2131952451;
    public static final int no_internet_access = 2131952452;
    public static final int no_internet_connection = 2131952453;
    public static final int no_new_professionals_have_replied = 2131952454;
    public static final int no_option_selected_error = 2131952455;
    public static final int no_payment_option_available_to_de_link = 2131952456;
    public static final int no_provider_toast = 2131952457;
    public static final int no_results_found = 2131952458;
    public static final int no_slot_available = 2131952459;
    public static final int no_slots_display_text = 2131952460;
    public static final int no_submit_without_review = 2131952461;
    public static final int no_text_to_be_copied = 2131952462;
    public static final int no_updates_whatsapp = 2131952463;
    public static final int non_active_net_bank = 2131952464;
    public static final int non_cancellable_request_toast = 2131952465;
    public static final int non_reschedulable_request_toast = 2131952466;
    public static final int none = 2131952467;
    public static final int not_able_to_find_location = 2131952468;
    public static final int not_available_in_your_city = 2131952469;
    public static final int not_helpful = 2131952470;
    public static final int not_now1 = 2131952471;
    public static final int not_sure_who_to_refer_see_who_isn_t_on_uc = 2131952472;
    public static final int note_rewards_will_be_applied_at_checkout = 2131952473;
    public static final int note_text = 2131952474;
    public static final int notification_channel_name = 2131952475;
    public static final int notifications_are_disabled = 2131952476;
    public static final int notify = 2131952477;
    public static final int now_you_can_rebook = 2131952478;
    public static final int null_char = 2131952479;
    public static final int num_ratings = 2131952480;
    public static final int num_reviews = 2131952481;
    public static final int number_required = 2131952482;
    public static final int number_use = 2131952483;
    public static final int offer_discount = 2131952484;
    public static final int office = 2131952485;
    public static final int oiliness = 2131952486;
    /**
     * ok (2131952487), ok_got_it (2131952488), okay (2131952489) and okay_got_it (2131952490) are
     * four consecutive fields. utils_okay at 2131952957 is a fifth, so similar wording maps to
     * five separate numbers.
     */
    public static final int ok = 2131952487;
    public static final int ok_got_it = 2131952488;
    public static final int okay = 2131952489;
    public static final int okay_got_it = 2131952490;
    public static final int on = 2131952491;
    public static final int on_any_service_below = 2131952492;
    public static final int one_new_blank_have_replied = 2131952493;
    public static final int one_rating = 2131952494;
    public static final int ongoing = 2131952495;
    public static final int ongoing_video_call = 2131952496;
    public static final int oops_we_could_not_find_your_locality = 2131952497;
    public static final int or = 2131952498;
    public static final int or_normal_case = 2131952499;
    public static final int original_price = 2131952500;
    public static final int other = 2131952501;
    public static final int other_cities = 2131952502;
    public static final int otp = 2131952503;
    /**
     * otpLimitError (2131952504) and otpLoginButtonText (2131952505) come before the otp_ names,
     * because 'L' (76) sorts below '_' (95). otp (2131952503) comes first of all as the shortest
     * name.
     */
    public static final int otpLimitError = 2131952504;
    public static final int otpLoginButtonText = 2131952505;
    public static final int otp_desc = 2131952506;
    public static final int otp_head = 2131952507;
    public static final int otp_page_subtitle = 2131952508;
    public static final int otp_page_title = 2131952509;
    public static final int otp_resend = 2131952510;
    public static final int otp_sent = 2131952511;
    public static final int partner_withus = 2131952512;
    public static final int password_toggle_content_description = 2131952513;
    /**
     * path (2131952514) leads four path_password_ entries (2131952515 to 2131952518). The mtrl_
     * and uc_ groups hold other path names with unrelated values.
     */
    public static final int path = 2131952514;
    public static final int path_password_eye = 2131952515;
    public static final int path_password_eye_mask_strike_through = 2131952516;
    public static final int path_password_eye_mask_visible = 2131952517;
    public static final int path_password_strike_through = 2131952518;
    public static final int pause_from = 2131952519;
    public static final int pause_till = 2131952520;
    public static final int pay_amount_with_wallet = 2131952521;
    public static final int pay_button_amount_format = 2131952522;
    public static final int pay_online_after_deliver = 2131952523;
    public static final int pay_using = 2131952524;
    public static final int payment = 2131952525;
    public static final int payment_failed = 2131952526;
    public static final int payment_failure_dialog_body = 2131952527;
    public static final int payment_failure_dialog_title = 2131952528;
    public static final int payment_options = 2131952529;
    public static final int payment_summary = 2131952530;
    public static final int payments = 2131952531;
    public static final int per_hour = 2131952532;
    public static final int permission_request = 2131952533;
    public static final int permissions_camera_audio_hint = 2131952534;
    public static final int personalized_top_picks = 2131952535;
    public static final int phone = 2131952536;
    public static final int phoneData = 2131952537;
    public static final int phoneWithoutIsd = 2131952538;
    public static final int phone_hint = 2131952539;
    public static final int phone_label = 2131952540;
    public static final int phone_optional = 2131952541;
    public static final int place_autocomplete_clear_button = 2131952542;
    public static final int place_autocomplete_search_hint = 2131952543;
    public static final int place_id_null = 2131952544;
    public static final int place_request = 2131952545;
    public static final int please_dont_click_frequently = 2131952546;
    public static final int please_download_UC_app = 2131952547;
    public static final int please_download_the_urban_company_app_here = 2131952548;
    /**
     * please_enter_16_digit (2131952549) sorts before please_enter_6_digit_pin (2131952550). The
     * character '1' is below '6', so ASCII order does not follow the size of the number in a name.
     */
    public static final int please_enter_16_digit = 2131952549;
    public static final int please_enter_6_digit_pin = 2131952550;
    public static final int please_enter_OTP = 2131952551;
    public static final int please_enter_a_valid_email = 2131952552;
    public static final int please_enter_a_valid_number = 2131952553;
    public static final int please_enter_recipient = 2131952554;
    public static final int please_enter_text = 2131952555;
    public static final int please_enter_the_details = 2131952556;
    public static final int please_enter_valid_reason = 2131952557;
    public static final int please_enter_your_full_name = 2131952558;
    public static final int please_give_the_code_to_uc = 2131952559;
    public static final int please_link_your_wallet_to_proceed = 2131952560;
    public static final int please_login_to_buy_gift_cards = 2131952561;
    public static final int please_login_to_see_wallet = 2131952562;
    public static final int please_login_to_use_referral = 2131952563;
    public static final int please_login_to_view_your_wallet_balance_and_rewards = 2131952564;
    public static final int please_select_a_reason = 2131952565;
    public static final int please_select_atleast_one_option = 2131952566;
    public static final int please_select_or_add_a_card = 2131952567;
    public static final int please_tell_reason = 2131952568;
    public static final int please_tell_reschedule_reason = 2131952569;
    /**
     * please_wait (2131952570) and alert_please_wait (2131951700) are separate fields.
     * please_wait_fetching_price and please_wait_while_we_assign_a_professional follow at
     * 2131952571 and 2131952572.
     */
    public static final int please_wait = 2131952570;
    public static final int please_wait_fetching_price = 2131952571;
    public static final int please_wait_while_we_assign_a_professional = 2131952572;
    public static final int plus91 = 2131952573;
    public static final int plus_symbol = 2131952574;
    public static final int poor_connectivity_issues = 2131952575;
    public static final int pores = 2131952576;
    public static final int powered_by = 2131952577;
    public static final int pre_render_version = 2131952578;
    public static final int preferred_professional = 2131952579;
    public static final int press_again_to_exit = 2131952580;
    public static final int previous = 2131952581;
    public static final int price_breakup = 2131952582;
    public static final int pro_cannot_call_before_you = 2131952583;
    public static final int proceed = 2131952584;
    public static final int proceed_to_pay = 2131952585;
    public static final int processing_text = 2131952586;
    public static final int professional_assigned = 2131952587;
    public static final int professional_hired = 2131952588;
    public static final int professional_yet_to_be_assigned = 2131952589;
    public static final int professionals = 2131952590;
    public static final int profile = 2131952591;
    public static final int profile_share = 2131952592;
    public static final int progressbar_description = 2131952593;
    public static final int project_cancelled = 2131952594;
    /**
     * project_cancelled is 2131952594 and projects_empty_text is 2131952596, and the skipped
     * 2131952595 is the last gap in the class. From here to zero_reviews every value is one above
     * the field before it.
     */
    public static final int projects_empty_text = 2131952596;
    public static final int promo_code = 2131952597;
    public static final int promotionText = 2131952598;
    public static final int promotion_code = 2131952599;
    public static final int provide_phone_number_for_updates = 2131952600;
    public static final int provider_reference_desc = 2131952601;
    public static final int purchase_history = 2131952602;
    public static final int radiogroup_description = 2131952603;
    public static final int range_filter_info_text_distance = 2131952604;
    public static final int range_filter_info_text_distance_value_text = 2131952605;
    public static final int range_filter_info_text_general = 2131952606;
    public static final int rate_card = 2131952607;
    public static final int rate_now = 2131952608;
    public static final int rate_urban_clap = 2131952609;
    public static final int rate_us_on_playstore = 2131952610;
    public static final int rating = 2131952611;
    public static final int ratings = 2131952612;
    public static final int rc_version = 2131952613;
    /**
     * The five react_native_ entries take 2131952614 to 2131952618. title_react_native
     * (2131952802) is a separate field further down.
     */
    public static final int react_native_bpr = 2131952614;
    public static final int react_native_homescreen = 2131952615;
    public static final int react_native_manage_scheduled_bookings = 2131952616;
    public static final int react_native_scheduled_bookings = 2131952617;
    public static final int react_native_test = 2131952618;
    public static final int receipts = 2131952619;
    public static final int received_cards = 2131952620;
    public static final int recent_searches = 2131952621;
    public static final int record_audio = 2131952622;
    public static final int record_video = 2131952623;
    public static final int recover_account = 2131952624;
    public static final int recover_account_desc = 2131952625;
    public static final int recover_account_title = 2131952626;
    public static final int redeem = 2131952627;
    public static final int redeem_failed = 2131952628;
    public static final int redeem_voucher = 2131952629;
    public static final int redness = 2131952630;
    public static final int refer = 2131952631;
    public static final int refer_and_earn = 2131952632;
    public static final int refer_via = 2131952633;
    public static final int referenced_by_this_many = 2131952634;
    public static final int referral = 2131952635;
    public static final int referral_code = 2131952636;
    public static final int refresh = 2131952637;
    public static final int register_callback = 2131952638;
    public static final int register_here = 2131952639;
    public static final int remind = 2131952640;
    public static final int reminder_removed = 2131952641;
    public static final int remotes_version = 2131952642;
    public static final int remove = 2131952643;
    public static final int remove_reminder = 2131952644;
    public static final int removing = 2131952645;
    public static final int request_permissions = 2131952646;
    public static final int required = 2131952647;
    /**
     * reschedule (2131952648), reschedule_service (2131952649) and reschedule_title (2131952650)
     * are consecutive. change_of_plans_reschedule_screen, non_reschedulable_request_toast,
     * please_tell_reschedule_reason and specify_reschedule_reason each have their own number.
     */
    public static final int reschedule = 2131952648;
    public static final int reschedule_service = 2131952649;
    public static final int reschedule_title = 2131952650;
    public static final int resend_button_title = 2131952651;
    public static final int resend_capital = 2131952652;
    public static final int resend_code = 2131952653;
    public static final int reset_foundation_match = 2131952654;
    public static final int respect_privacy_whatsapp = 2131952655;
    public static final int restart_to_update = 2131952656;
    public static final int retake = 2131952657;
    public static final int retry = 2131952658;
    public static final int retry_with_other_options = 2131952659;
    public static final int review = 2131952660;
    public static final int review_submitted = 2131952661;
    public static final int review_uploaded_image = 2131952662;
    public static final int reviews = 2131952663;
    public static final int reviews_from_happy_customers = 2131952664;
    public static final int reviews_in_city = 2131952665;
    public static final int reward = 2131952666;
    public static final int rewards = 2131952667;
    public static final int right_side = 2131952668;
    public static final int rn_tab_description = 2131952669;
    public static final int safety_features = 2131952670;
    public static final int safety_video_url = 2131952671;
    public static final int same_as_pickup_locality = 2131952672;
    public static final int save = 2131952673;
    public static final int save_card_support_text = 2131952674;
    public static final int save_extra_in_hh = 2131952675;
    public static final int save_preference_error = 2131952676;
    public static final int save_preference_no_item_selected = 2131952677;
    public static final int save_preference_success = 2131952678;
    public static final int saving = 2131952679;
    public static final int scan_failed = 2131952680;
    public static final int scan_successful = 2131952681;
    public static final int scheduled_booking = 2131952682;
    public static final int scheduler_address_title = 2131952683;
    public static final int scroll_to_rate_app = 2131952684;
    public static final int scroll_to_see_more = 2131952685;
    public static final int scrollbar_description = 2131952686;
    public static final int search_category = 2131952687;
    public static final int search_for_an_area = 2131952688;
    public static final int search_menu_title = 2131952689;
    public static final int search_name = 2131952690;
    public static final int search_service_location = 2131952691;
    public static final int searchbar_hint = 2131952692;
    public static final int searchbar_scrolling_view_behavior = 2131952693;
    public static final int searchview_clear_text_content_description = 2131952694;
    public static final int searchview_navigation_content_description = 2131952695;
    public static final int securely_save_my_upi_id = 2131952696;
    public static final int see_all_albums = 2131952697;
    public static final int see_all_banks = 2131952698;
    public static final int see_all_photos = 2131952699;
    public static final int see_all_upi = 2131952700;
    public static final int see_more = 2131952701;
    public static final int see_services_around = 2131952702;
    public static final int select = 2131952703;
    public static final int select_a_credit_debit_card = 2131952704;
    public static final int select_a_date = 2131952705;
    public static final int select_a_service = 2131952706;
    public static final int select_a_valid_location = 2131952707;
    public static final int select_address = 2131952708;
    public static final int select_an_option = 2131952709;
    public static final int select_an_slot = 2131952710;
    public static final int select_country = 2131952711;
    public static final int select_date = 2131952712;
    public static final int select_emi_plan = 2131952713;
    public static final int select_file = 2131952714;
    public static final int select_image = 2131952715;
    public static final int select_rate_card = 2131952716;
    public static final int select_upi = 2131952717;
    public static final int select_video = 2131952718;
    public static final int select_your_country = 2131952719;
    public static final int select_your_language = 2131952720;
    public static final int selected = 2131952721;
    public static final int selected_location_outside_current_city = 2131952722;
    public static final int send_reminder = 2131952723;
    public static final int sending_OTP_again = 2131952724;
    public static final int sent_cards = 2131952725;
    public static final int server_client_id = 2131952726;
    public static final int service_at_current_location = 2131952727;
    public static final int service_location_unavailable = 2131952728;
    public static final int service_rating = 2131952729;
    public static final int service_rating_error_toast_text = 2131952730;
    public static final int set = 2131952731;
    public static final int set_service_location = 2131952732;
    public static final int settings = 2131952733;
    public static final int share = 2131952734;
    public static final int share_urban_clap = 2131952735;
    public static final int share_urban_company_with_friends = 2131952736;
    public static final int share_via = 2131952737;
    public static final int show_all_references = 2131952738;
    public static final int showing_hh_prices = 2131952739;
    public static final int side_sheet_accessibility_pane_title = 2131952740;
    public static final int side_sheet_behavior = 2131952741;
    public static final int sign_up = 2131952742;
    public static final int signed_out_projects_text = 2131952743;
    public static final int signup_page_subtitle = 2131952744;
    public static final int signup_page_title = 2131952745;
    public static final int signup_promotion_text = 2131952746;
    /**
     * skip (2131952747) and skip_2 (2131952748) are two fields. The _2 suffix is part of the name
     * and does not relate the two values.
     */
    public static final int skip = 2131952747;
    public static final int skip_2 = 2131952748;
    public static final int slot_expired_text = 2131952749;
    public static final int sms = 2131952750;
    public static final int sold_by_qwikcilver = 2131952751;
    public static final int some_other_location = 2131952752;
    public static final int something_went_wrong = 2131952753;
    public static final int sorry_all_pro_seem_to_have_declined = 2131952754;
    public static final int sorry_we_do_not_serve_in_your_area = 2131952755;
    public static final int spacing_at_start = 2131952756;
    public static final int specify_cancellation_reason = 2131952757;
    public static final int specify_reason_in_more_words = 2131952758;
    public static final int specify_reschedule_reason = 2131952759;
    public static final int spinbutton_description = 2131952760;
    public static final int spots = 2131952761;
    public static final int standard_emi = 2131952762;
    public static final int start_gifting = 2131952763;
    public static final int starttyping = 2131952764;
    /**
     * The seven state_ entries are 2131952765 to 2131952771, covering busy, collapsed, expanded,
     * mixed, off, on and unselected.
     */
    public static final int state_busy_description = 2131952765;
    public static final int state_collapsed_description = 2131952766;
    public static final int state_expanded_description = 2131952767;
    public static final int state_mixed_description = 2131952768;
    public static final int state_off_description = 2131952769;
    public static final int state_on_description = 2131952770;
    public static final int state_unselected_description = 2131952771;
    public static final int status_bar_notification_info_overflow = 2131952772;
    public static final int steps_to_redeem_a_voucher = 2131952773;
    public static final int store = 2131952774;
    public static final int submit = 2131952775;
    public static final int submit_feedback = 2131952776;
    public static final int submit_review = 2131952777;
    public static final int subtotal = 2131952778;
    public static final int successful_profile_updation = 2131952779;
    public static final int summary = 2131952780;
    public static final int summary_description = 2131952781;
    public static final int switching_language = 2131952782;
    public static final int tablist_description = 2131952783;
    public static final int take_photo = 2131952784;
    public static final int tap_redeem_voucher_on_the_voucher_you_wish_to_redeem = 2131952785;
    public static final int tap_to_refresh = 2131952786;
    public static final int term_and_conditions = 2131952787;
    public static final int terms_and_conditions = 2131952788;
    public static final int text = 2131952789;
    /**
     * text_Continue is 2131952790 and text_continue is 2131952791, so they differ by one value and
     * one letter's case. The uppercase 'C' (67) sorts before 'c' (99), which is why text_Continue
     * comes first.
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
    public static final int timer_description = 2131952799;
    public static final int title_activity_on_toc_click = 2131952800;
    public static final int title_expiry_dialog = 2131952801;
    public static final int title_react_native = 2131952802;
    public static final int title_service_selection = 2131952803;
    public static final int tnc_template = 2131952804;
    public static final int to_proceed_ensure_min_amount_is = 2131952805;
    public static final int to_proceed_select_atleast_one_package = 2131952806;
    public static final int to_use_this_feature_enable_permission_from_settings = 2131952807;
    public static final int to_use_this_grant_permission_in_settings = 2131952808;
    /**
     * Six toast_msg_ entries take 2131952809 to 2131952814. toast_msg_deployment_id_change and
     * toast_msg_deployment_id_removed are distinct, at 2131952810 and 2131952811.
     */
    public static final int toast_msg_chat_url_change = 2131952809;
    public static final int toast_msg_deployment_id_change = 2131952810;
    public static final int toast_msg_deployment_id_removed = 2131952811;
    public static final int toast_msg_react_bundle_change = 2131952812;
    public static final int toast_msg_server_url_change = 2131952813;
    public static final int toast_msg_web_url_change = 2131952814;
    public static final int toc_html = 2131952815;
    public static final int toggle_no_option_text = 2131952816;
    public static final int toolbar_description = 2131952817;
    public static final int total = 2131952818;
    public static final int transition_gift_cards = 2131952819;
    public static final int transition_gift_cards_overlay = 2131952820;
    public static final int try_again = 2131952821;
    public static final int type_your_multi_deployment_id = 2131952822;
    /**
     * The uc names starting at uc (2131952823) are 92 fields up to uc_safe (2131952914). Of these,
     * uc_icon_ covers 79, from uc_icon_addition (2131952833) to uc_icon_yoga (2131952911).
     * uc_arrow_right_stemless and uc_icon_arrow_right_stemless are two fields with different
     * values.
     */
    public static final int uc = 2131952823;
    public static final int uc_arrow_right = 2131952824;
    public static final int uc_arrow_right_circle = 2131952825;
    public static final int uc_arrow_right_stem = 2131952826;
    public static final int uc_arrow_right_stemless = 2131952827;
    public static final int uc_arrow_right_thin = 2131952828;
    public static final int uc_auto_assist = 2131952829;
    public static final int uc_circular_down_arrow = 2131952830;
    public static final int uc_essentials = 2131952831;
    public static final int uc_filled_tick = 2131952832;
    public static final int uc_icon_addition = 2131952833;
    public static final int uc_icon_alert = 2131952834;
    public static final int uc_icon_arrow_right_stemless = 2131952835;
    public static final int uc_icon_back = 2131952836;
    public static final int uc_icon_bell = 2131952837;
    public static final int uc_icon_block = 2131952838;
    public static final int uc_icon_bullet = 2131952839;
    public static final int uc_icon_call = 2131952840;
    public static final int uc_icon_chat = 2131952841;
    public static final int uc_icon_circular_cross = 2131952842;
    public static final int uc_icon_collapse = 2131952843;
    public static final int uc_icon_current_location = 2131952844;
    public static final int uc_icon_delete = 2131952845;
    public static final int uc_icon_delete_project = 2131952846;
    public static final int uc_icon_devices = 2131952847;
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
    public static final int uc_icon_greater = 2131952859;
    public static final int uc_icon_help_center = 2131952860;
    public static final int uc_icon_home = 2131952861;
    public static final int uc_icon_hygiene_star = 2131952862;
    public static final int uc_icon_info = 2131952863;
    public static final int uc_icon_location_marker_filled = 2131952864;
    public static final int uc_icon_lock = 2131952865;
    public static final int uc_icon_lock2 = 2131952866;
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
    public static final int uc_icon_my_bookings_filled = 2131952880;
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
    public static final int uc_icon_star_filled = 2131952900;
    public static final int uc_icon_subtraction = 2131952901;
    public static final int uc_icon_success_tick_filled = 2131952902;
    public static final int uc_icon_thumbs_up = 2131952903;
    public static final int uc_icon_tick = 2131952904;
    public static final int uc_icon_tick_thick = 2131952905;
    public static final int uc_icon_time = 2131952906;
    public static final int uc_icon_timer = 2131952907;
    public static final int uc_icon_unlock = 2131952908;
    public static final int uc_icon_voucher = 2131952909;
    public static final int uc_icon_wallet = 2131952910;
    public static final int uc_icon_yoga = 2131952911;
    public static final int uc_italics_info = 2131952912;
    public static final int uc_plus = 2131952913;
    public static final int uc_safe = 2131952914;
    /**
     * The eight ucrop_ entries take 2131952915 to 2131952922. ucrop_crop and ucrop_menu_crop are
     * separate values.
     */
    public static final int ucrop_crop = 2131952915;
    public static final int ucrop_error_input_data_is_absent = 2131952916;
    public static final int ucrop_label_edit_photo = 2131952917;
    public static final int ucrop_label_original = 2131952918;
    public static final int ucrop_menu_crop = 2131952919;
    public static final int ucrop_mutate_exception_hint = 2131952920;
    public static final int ucrop_rotate = 2131952921;
    public static final int ucrop_scale = 2131952922;
    public static final int unable_to_add_image_retry = 2131952923;
    public static final int unable_to_fetch_location = 2131952924;
    public static final int unable_to_place_call = 2131952925;
    public static final int unavailable = 2131952926;
    public static final int undo = 2131952927;
    public static final int uneven_skintone = 2131952928;
    public static final int unlock = 2131952929;
    public static final int unrecognized_media_format = 2131952930;
    public static final int update = 2131952931;
    public static final int update_and_try_again = 2131952932;
    public static final int update_chrome_toast = 2131952933;
    public static final int update_failed = 2131952934;
    public static final int update_icon = 2131952935;
    public static final int update_location_confirmation_title = 2131952936;
    public static final int update_your_location = 2131952937;
    public static final int updates_whatsapp = 2131952938;
    public static final int updating_app_icon = 2131952939;
    public static final int upi_remotes_version = 2131952940;
    public static final int upload_channel = 2131952941;
    public static final int uploading_review_image = 2131952942;
    public static final int urban_company_android = 2131952943;
    /**
     * braderia does not follow name order: it sits between urban_company_android and
     * use_a_new_card. Its value, 2131952944, is still one above the field before and one below the
     * field after. Reordering these lines would not change any value, because each is a literal.
     */
    public static final int braderia = 2131952944;
    public static final int use_a_new_card = 2131952945;
    public static final int use_credits = 2131952946;
    public static final int use_current_location = 2131952947;
    public static final int user_context_text = 2131952948;
    public static final int using_androidx = 2131952949;
    /**
     * The utils_ entries are 14 fields from 2131952950 to 2131952963. The four utils_permissions_
     * names take 2131952958 to 2131952961 and sort before utils_share_using and utils_yesterday.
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
    public static final int verified_customer = 2131952965;
    public static final int verify_and_proceed = 2131952966;
    public static final int vies_remotes_version = 2131952967;
    public static final int view_details = 2131952968;
    public static final int view_membership = 2131952969;
    public static final int view_more = 2131952970;
    public static final int view_more_reviews = 2131952971;
    public static final int view_project = 2131952972;
    public static final int view_rate_card = 2131952973;
    public static final int waiting_for_responses = 2131952974;
    public static final int wallet = 2131952975;
    public static final int wallet_has_sent_an_otp_on_phone_number = 2131952976;
    public static final int want_to_cancel = 2131952977;
    public static final int we_are_verifying_your_payment_status = 2131952978;
    public static final int we_currently_do_not_serve_in_your_locality = 2131952979;
    public static final int we_do_not_serve_in_country = 2131952980;
    public static final int we_have_extensive_coverrage_in_following_cities = 2131952981;
    public static final int we_have_sent_you_otp = 2131952982;
    public static final int we_havenot_received_your_payment = 2131952983;
    public static final int we_need_location_permission = 2131952984;
    public static final int we_need_to_add_review = 2131952985;
    public static final int we_need_you_to_grant_permission_for_contact = 2131952986;
    public static final int we_will_assign_the_best_pro = 2131952987;
    public static final int we_will_notify = 2131952988;
    public static final int what_to_do = 2131952989;
    public static final int whats_app_icon = 2131952990;
    public static final int whatsapp = 2131952991;
    public static final int whatsapp_not_found = 2131952992;
    public static final int when_would_you_like_your_service = 2131952993;
    public static final int where_do_you_want_your_service = 2131952994;
    public static final int whoops_logged_out = 2131952995;
    public static final int whoops_no_projects = 2131952996;
    public static final int whoops_something_wrong = 2131952997;
    public static final int wrinkles = 2131952998;
    public static final int write_a_review = 2131952999;
    /**
     * yes (2131953000) starts four yes names, followed by yes_change_location, yes_confirm and
     * yes_continue at 2131953001 to 2131953003.
     */
    public static final int yes = 2131953000;
    public static final int yes_change_location = 2131953001;
    public static final int yes_confirm = 2131953002;
    public static final int yes_continue = 2131953003;
    public static final int yet_to_assigned = 2131953004;
    public static final int you_are_booking_with = 2131953005;
    public static final int you_are_outside_your_selected_city = 2131953006;
    public static final int you_cant_add_more_to_this_item = 2131953007;
    public static final int you_did_not_rate_them_yet = 2131953008;
    public static final int you_have_been_logged_out_successfully = 2131953009;
    public static final int you_ll_be_able_to_apply_uc_credits_membership_benefits_if_any = 2131953010;
    public static final int you_marked_this_review_helpful = 2131953011;
    public static final int you_marked_this_review_not_helpful = 2131953012;
    public static final int you_rated = 2131953013;
    public static final int you_re_not_logged_in = 2131953014;
    public static final int you_will_be_assigned_a_professional_two_hours_before_booking_time = 2131953015;
    public static final int you_will_get_extra_off_as_membership_benefits = 2131953016;
    public static final int you_won = 2131953017;
    public static final int your_category_reminder_currently_repeats_every_frequency = 2131953018;
    public static final int your_current_location = 2131953019;
    public static final int your_friend_has_been_reminded = 2131953020;
    public static final int your_locality_caps = 2131953021;
    public static final int your_page_is_ready_click_on_cross_to_visit = 2131953022;
    public static final int your_request_is_secured_by = 2131953023;
    /**
     * zero_reviews has the highest value, 2131953024. Across the class, 1400 fields span 1409
     * consecutive numbers from 2131951616. The nine skipped values account for the difference of
     * nine. 2131953024 is 15530623 below Integer.MAX_VALUE (2147483647), so every value here is a
     * positive int.
     */
    public static final int zero_reviews = 2131953024;
}
