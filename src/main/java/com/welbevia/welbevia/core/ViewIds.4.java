package com.welbevia.welbevia.core;

/*
 * Resource ID constants for views.
 */
public final class ViewIds {
    /**
     * Each field with an initializer is a compile-time constant, so javac copies its value into
     * every class that reads it. A changed value here reaches callers only after they are
     * recompiled as well.
     */
    public static final int ivProvider = 2131363056;
    /**
     * Declaration order follows the names with uppercase before underscore, which is why
     * ivProvider (2131363056) sits before iv_banner_image (2131363057). Keep that order when
     * adding a name so the list stays searchable.
     */
    public static final int iv_banner_image = 2131363057;
    public static final int iv_country_flag;
    public static final int iv_cross = 2131363059;
    public static final int iv_gc_empty_state = 2131363060;
    public static final int iv_image;
    public static final int iv_marker = 2131363062;
    public static final int iv_move_map_image_nudge = 2131363063;
    public static final int iv_mute = 2131363064;
    public static final int iv_react_video_play = 2131363065;
    public static final int iv_react_video_thumbnail = 2131363066;
    public static final int iv_reviewee_image = 2131363067;
    public static final int iv_right_icon = 2131363068;
    public static final int iv_search;
    public static final int iv_suggestive_choose_image = 2131363070;
    public static final int iv_warranty_item = 2131363071;
    /**
     * Every value here is distinct, and the same number must never be given to two names. A lookup
     * by ID in a view tree returns whichever matching view it finds first, so a shared value would
     * silently bind the wrong view.
     */
    public static final int jumpToEnd = 2131363072;
    public static final int jumpToStart = 2131363073;
    public static final int dortarix_browser_view = 2131363074;
    public static final int label_container = 2131363075;
    public static final int label_text = 2131363076;
    public static final int labeled = 2131363077;
    public static final int labelled_by = 2131363078;
    public static final int language = 2131363079;
    public static final int languageChangeLogo = 2131363080;
    public static final int language_bottom_sheet_primary_cta = 2131363081;
    public static final int language_change_button = 2131363082;
    public static final int language_radio_group = 2131363083;
    public static final int language_select;
    public static final int language_select_text;
    public static final int language_skip = 2131363086;
    public static final int language_to_be_changed = 2131363087;
    public static final int large = 2131363088;
    public static final int large_icon_uri = 2131363089;
    public static final int last_item_divider = 2131363090;
    public static final int layout = 2131363091;
    public static final int layout_aspect_ratio = 2131363092;
    public static final int layout_cancellation_charges_details_ui_v2 = 2131363093;
    public static final int layout_edit_package = 2131363094;
    public static final int layout_header = 2131363095;
    public static final int layout_rotate_wheel = 2131363096;
    public static final int layout_scale_wheel = 2131363097;
    public static final int layout_toc = 2131363098;
    public static final int layout_uc_faq_container = 2131363099;
    /**
     * left, leftToRight, left_to_right, left_bottom and left_top are five different IDs. Mixing up
     * the camelCase and snake_case spellings compiles but points at another view: left_to_right is
     * 2131363106 while leftToRight is 2131363101.
     */
    public static final int left = 2131363100;
    public static final int leftToRight = 2131363101;
    public static final int left_bottom = 2131363102;
    public static final int left_icon = 2131363103;
    public static final int left_pill = 2131363104;
    public static final int left_pill_image = 2131363105;
    public static final int left_to_right = 2131363106;
    public static final int left_top = 2131363107;
    public static final int legacy = 2131363108;
    public static final int light = 2131363109;
    public static final int line = 2131363110;
    public static final int line1 = 2131363111;
    public static final int line3 = 2131363112;
    public static final int linear = 2131363113;
    public static final int linearContainerImagesPager = 2131363114;
    public static final int linearLayout = 2131363115;
    public static final int linear_layout;
    public static final int linear_phone_number;
    public static final int lipSticButton = 2131363118;
    public static final int lipstic_recycler_View = 2131363119;
    public static final int lipstickBtnParentRL = 2131363120;
    public static final int lipstickFoundationSection = 2131363121;
    public static final int listMode = 2131363122;
    public static final int list_item = 2131363123;
    public static final int list_search = 2131363124;
    public static final int list_view_fragment = 2131363125;
    public static final int list_view_linear_layout = 2131363126;
    public static final int list_view_no_message_view = 2131363127;
    public static final int list_view_recycler_view = 2131363128;
    public static final int llAboutImagesContainer = 2131363129;
    public static final int llClose;
    public static final int llCta1 = 2131363131;
    public static final int llCta2 = 2131363132;
    public static final int llReferenceList = 2131363133;
    public static final int llReviewContainer = 2131363134;
    public static final int ll_banner = 2131363135;
    public static final int ll_bottom_actions_container = 2131363136;
    public static final int ll_bullet_title_container = 2131363137;
    public static final int ll_bullets_container = 2131363138;
    public static final int ll_container;
    public static final int ll_country_code_container = 2131363140;
    public static final int ll_cta = 2131363141;
    public static final int ll_cta_container = 2131363142;
    public static final int ll_description = 2131363143;
    public static final int ll_hidden_items = 2131363144;
    public static final int ll_imageView_subcategory = 2131363145;
    public static final int ll_item_container = 2131363146;
    public static final int ll_location_input_container = 2131363147;
    public static final int ll_location_text_container;
    public static final int ll_media = 2131363149;
    public static final int ll_media_upload_container = 2131363150;
    public static final int ll_message_container;
    public static final int ll_old_subscription_plan_detail_text_container;
    public static final int ll_options_container = 2131363153;
    public static final int ll_powered_by_google_container;
    public static final int ll_price_container = 2131363155;
    public static final int ll_pricing_container = 2131363156;
    public static final int ll_proceed_container = 2131363157;
    public static final int ll_providerProfileAboutItem_container = 2131363158;
    public static final int ll_rating = 2131363159;
    public static final int ll_ratings = 2131363160;
    public static final int ll_saving_container = 2131363161;
    public static final int ll_severe_case_container = 2131363162;
    public static final int ll_submit_button = 2131363163;
    public static final int ll_subscription_nudge = 2131363164;
    public static final int ll_variant_button = 2131363165;
    public static final int ll_view_details_container = 2131363166;
    public static final int ll_view_details_right = 2131363167;
    public static final int loader;
    public static final int loaderAnimation = 2131363169;
    public static final int loaderContainer = 2131363170;
    public static final int loader_interstitial = 2131363171;
    public static final int loadingProgressBar;
    public static final int loading_spinner = 2131363173;
    public static final int loading_text = 2131363174;
    public static final int location;
    public static final int locationScreenContainerUi = 2131363176;
    public static final int location_onboarding_auto_detect_view;
    public static final int location_onboarding_back_button;
    public static final int location_onboarding_prompt = 2131363179;
    public static final int location_onboarding_select_city;
    public static final int location_onboarding_ui_container;
    public static final int location_screen_auto_detect_location_icon = 2131363182;
    public static final int location_screen_place_list;
    public static final int location_screen_saved_address_list;
    public static final int location_selection_dialog_button_1 = 2131363185;
    public static final int location_selection_dialog_button_2 = 2131363186;
    public static final int location_selection_dialog_desc_text = 2131363187;
    public static final int location_selection_dialog_header_text = 2131363188;
    public static final int location_selection_dialog_icon = 2131363189;
    public static final int location_selection_dialog_unserved_icon = 2131363190;
    public static final int locked_card_info = 2131363191;
    public static final int locked_text_left;
    public static final int locked_text_right;
    public static final int logged_user_container = 2131363194;
    public static final int login_Button_separator = 2131363195;
    public static final int login_bottom_sheet_mobile_input = 2131363196;
    public static final int login_button = 2131363197;
    public static final int login_button_text = 2131363198;
    public static final int login_container;
    public static final int login_content = 2131363200;
    public static final int login_field_text = 2131363201;
    public static final int login_fields_container = 2131363202;
    public static final int login_frags_back_icon = 2131363203;
    public static final int login_header_navigation = 2131363204;
    public static final int login_info_text = 2131363205;
    public static final int login_justification_container = 2131363206;
    public static final int login_layout_container = 2131363207;
    public static final int login_logout_button;
    public static final int login_mobile_number_error_layout = 2131363209;
    /**
     * The four OTP slots are numbered in a row here, 2131363210 to 2131363213. That adjacency is
     * not something to compute with, so reach each slot through its own constant rather than
     * login_otp_item_1 plus an index.
     */
    public static final int login_otp_item_1 = 2131363210;
    public static final int login_otp_item_2 = 2131363211;
    public static final int login_otp_item_3 = 2131363212;
    public static final int login_otp_item_4 = 2131363213;
    public static final int login_otp_phone_number = 2131363214;
    public static final int login_otp_title = 2131363215;
    public static final int login_phone_number = 2131363216;
    public static final int login_sheet = 2131363217;
    public static final int login_signup_bs_header = 2131363218;
    public static final int login_signup_button = 2131363219;
    public static final int login_signup_container = 2131363220;
    public static final int login_signup_framelayout;
    public static final int login_signup_info_text = 2131363222;
    public static final int long_list_renderer = 2131363223;
    public static final int lottie_layer_name = 2131363224;
    public static final int luminosity_action_button;
    public static final int luminosity_action_button_container;
    public static final int luminosity_action_button_text;
    public static final int luminosity_review_item_reviews_all_text_view = 2131363228;
    public static final int m3_side_sheet = 2131363229;
    /**
     * main, mainLayout, main_layout and main_content are separate IDs, so each layout must use the
     * exact name its code looks up.
     */
    public static final int main = 2131363230;
    public static final int mainLayout = 2131363231;
    public static final int main_content = 2131363232;
    public static final int main_icon = 2131363233;
    public static final int main_layout = 2131363234;
    public static final int manage_payments_option_no_network_view = 2131363235;
    public static final int manual_cap_mode_txt = 2131363236;
    public static final int map_marker = 2131363237;
    public static final int map_view = 2131363238;
    public static final int map_view_container = 2131363239;
    public static final int marquee = 2131363240;
    public static final int masked = 2131363241;
    public static final int master_login = 2131363242;
    public static final int master_login_field = 2131363243;
    public static final int match_constraint = 2131363244;
    public static final int match_global_nicknames = 2131363245;
    /**
     * This is a view ID, not the layout-size constant of the same name.
     * ViewGroup.LayoutParams.MATCH_PARENT is -1, while this field is 2131363246, so the two are
     * never interchangeable.
     */
    public static final int match_parent = 2131363246;
    public static final int material_clock_display = 2131363247;
    public static final int material_clock_display_and_toggle = 2131363248;
    public static final int material_clock_face = 2131363249;
    public static final int material_clock_hand = 2131363250;
    public static final int material_clock_level = 2131363251;
    public static final int material_clock_period_am_button = 2131363252;
    public static final int material_clock_period_pm_button = 2131363253;
    public static final int material_clock_period_toggle = 2131363254;
    public static final int material_hour_text_input = 2131363255;
    public static final int material_hour_tv = 2131363256;
    public static final int material_label = 2131363257;
    public static final int material_minute_text_input = 2131363258;
    public static final int material_minute_tv = 2131363259;
    public static final int material_textinput_timepicker = 2131363260;
    public static final int material_timepicker_cancel_button = 2131363261;
    public static final int material_timepicker_container = 2131363262;
    public static final int material_timepicker_mode_button = 2131363263;
    public static final int material_timepicker_ok_button = 2131363264;
    public static final int material_timepicker_view = 2131363265;
    public static final int material_value_index = 2131363266;
    public static final int matrix = 2131363267;
    public static final int mcv_pager = 2131363268;
    public static final int media_actions = 2131363269;
    public static final int media_carousel_item_overlay;
    public static final int media_carousel_item_overlay_text;
    public static final int media_container = 2131363272;
    /**
     * A field used as a key for View.setTag(int, Object) must keep its resource-ID value. The
     * platform rejects keys outside the application resource range at run time, so swapping in an
     * arbitrary small int would throw.
     */
    public static final int media_controller_compat_view_tag = 2131363273;
    public static final int media_image = 2131363274;
    public static final int media_layout = 2131363275;
    public static final int menu_crop = 2131363276;
    public static final int menu_loader = 2131363277;
    public static final int message = 2131363278;
    public static final int messageText = 2131363279;
    public static final int messageTitle = 2131363280;
    public static final int message_container = 2131363281;
    public static final int messenger_send_button = 2131363282;
    public static final int mid_item_divider = 2131363283;
    public static final int mid_item_star = 2131363284;
    public static final int middle = 2131363285;
    public static final int mini = 2131363286;
    public static final int mobile_number_input = 2131363287;
    public static final int mobile_number_login_fields_container = 2131363288;
    public static final int mobile_number_text = 2131363289;
    public static final int monday = 2131363290;
    public static final int month = 2131363291;
    public static final int month_grid = 2131363292;
    public static final int month_navigation_bar = 2131363293;
    public static final int month_navigation_fragment_toggle = 2131363294;
    public static final int month_navigation_next = 2131363295;
    public static final int month_navigation_previous = 2131363296;
    public static final int month_title = 2131363297;
    public static final int motion_base = 2131363298;
    public static final int mtrl_anchor_parent = 2131363299;
    public static final int mtrl_calendar_day_selector_frame = 2131363300;
    public static final int mtrl_calendar_days_of_week = 2131363301;
    public static final int mtrl_calendar_frame = 2131363302;
    public static final int mtrl_calendar_main_pane = 2131363303;
    public static final int mtrl_calendar_months = 2131363304;
    public static final int mtrl_calendar_selection_frame = 2131363305;
    public static final int mtrl_calendar_text_input_frame = 2131363306;
    public static final int mtrl_calendar_year_selector_frame = 2131363307;
    public static final int mtrl_card_checked_layer_id = 2131363308;
    public static final int mtrl_child_content_container = 2131363309;
    /**
     * This is another tag-key style ID, and the same setTag rule applies: it stores per-view state
     * and is not attached to any layout element.
     */
    public static final int mtrl_internal_children_alpha_tag = 2131363310;
    public static final int mtrl_motion_snapshot_view = 2131363311;
    public static final int mtrl_picker_fullscreen = 2131363312;
    public static final int mtrl_picker_header = 2131363313;
    public static final int mtrl_picker_header_selection_text = 2131363314;
    public static final int mtrl_picker_header_title_and_selection = 2131363315;
    public static final int mtrl_picker_header_toggle = 2131363316;
    public static final int mtrl_picker_text_input_date = 2131363317;
    public static final int mtrl_picker_text_input_range_end = 2131363318;
    public static final int mtrl_picker_text_input_range_start = 2131363319;
    public static final int mtrl_picker_title_text = 2131363320;
    /**
     * This is also a tag-key style ID; any value stored under it is keyed by this exact number and
     * is not attached to a layout element.
     */
    public static final int mtrl_view_tag_bottom_padding = 2131363321;
    public static final int multi_category_container;
    public static final int multi_select = 2131363323;
    public static final int multiply = 2131363324;
    public static final int mute_unmute;
    public static final int my_reminders_recycler_view = 2131363326;
    public static final int my_subscription_activity_empty_state;
    public static final int my_subscription_activity_list;
    public static final int my_subscription_item_cta;
    public static final int my_subscription_item_desc_container = 2131363330;
    public static final int my_subscription_item_divider = 2131363331;
    public static final int my_subscription_item_expiration_container = 2131363332;
    public static final int my_subscription_item_expiration_tag;
    public static final int my_subscription_item_expiration_text;
    public static final int my_subscription_item_message;
    public static final int my_subscription_item_price;
    public static final int my_subscription_item_title;
    public static final int name;
    public static final int name_error_field = 2131363339;
    public static final int name_initials;
    public static final int name_input = 2131363341;
    public static final int navbar_message_counter = 2131363342;
    public static final int navbar_project_counter = 2131363343;
    public static final int navigation_bar_item_active_indicator_view = 2131363344;
    public static final int navigation_bar_item_icon_container = 2131363345;
    public static final int navigation_bar_item_icon_view = 2131363346;
    public static final int navigation_bar_item_labels_group = 2131363347;
    public static final int navigation_bar_item_large_label_view = 2131363348;
    public static final int navigation_bar_item_small_label_view = 2131363349;
    public static final int navigation_header_container = 2131363350;
    public static final int navigation_image_view;
    public static final int negativeCta;
    public static final int neutralCta;
    public static final int never = 2131363354;
    public static final int neverCompleteToEnd = 2131363355;
    public static final int neverCompleteToStart = 2131363356;
    public static final int never_display = 2131363357;
    public static final int nextText = 2131363358;
    public static final int next_icon_text = 2131363359;
    public static final int next_loader = 2131363360;
    public static final int next_loader_container = 2131363361;
    public static final int nfcCardDetail = 2131363362;
    public static final int nfcImage = 2131363363;
    public static final int nfcStatus = 2131363364;
    /**
     * noState is 2131363366 while nfcStatus just above is 2131363364. The numbering therefore
     * skips values, and adding an offset to one ID can land on a number no field here names.
     */
    public static final int noState = 2131363366;
    public static final int no_effect = 2131363367;
    public static final int no_internet_view = 2131363368;
    public static final int no_message_view = 2131363369;
    public static final int no_payment_option = 2131363370;
    public static final int non_zero_quantity_view = 2131363371;
    /**
     * none, normal, off and on are view IDs like the rest. Comparing them with flag or mode ints
     * from other APIs compares unrelated numbers.
     */
    public static final int none = 2131363372;
    public static final int nonetwork = 2131363373;
    public static final int normal = 2131363374;
    public static final int north = 2131363375;
    public static final int notification2 = 2131363376;
    public static final int notification3 = 2131363377;
    public static final int notification_background = 2131363378;
    public static final int notification_header_image;
    public static final int notification_header_subtitle;
    public static final int notification_header_time;
    public static final int notification_header_title;
    public static final int notification_icon;
    public static final int notification_image;
    public static final int notification_main_column = 2131363385;
    public static final int notification_main_column_container = 2131363386;
    public static final int notification_position = 2131363387;
    public static final int notification_quick_action_icon;
    public static final int notification_quick_action_text;
    public static final int notification_row1_image;
    public static final int notification_row1_price;
    public static final int notification_row1_rating;
    public static final int notification_row1_review;
    public static final int notification_row1_title;
    public static final int notification_row1_unit;
    public static final int notification_row2;
    public static final int notification_row2_container = 2131363397;
    public static final int notification_row2_image;
    public static final int notification_row2_price;
    public static final int notification_row2_rating;
    public static final int notification_row2_review;
    public static final int notification_row2_title;
    public static final int notification_row2_unit;
    public static final int notification_row3;
    public static final int notification_row3_image;
    public static final int notification_row3_mask_counter;
    public static final int notification_row3_title;
    public static final int notification_row_container = 2131363408;
    public static final int notification_subtitle;
    public static final int notification_time;
    public static final int notification_title;
    public static final int nowrap = 2131363412;
    public static final int nsv_container = 2131363413;
    public static final int off = 2131363414;
    public static final int offers_linear_layout = 2131363415;
    public static final int okay_cta_container = 2131363416;
    public static final int old_subscription_plan_detail_heading;
    public static final int old_subscription_plan_detail_icon;
    public static final int old_subscription_plan_detail_subtitle;
    public static final int old_subscription_plan_detail_title;
    public static final int omnibox_title_section = 2131363421;
    public static final int omnibox_url_section = 2131363422;
    public static final int on = 2131363423;
    public static final int onAttachStateChangeListener = 2131363424;
    public static final int onDateChanged = 2131363425;
    /**
     * on_txt is 2131363427 and onDateChanged is 2131363425, another skipped value. Never derive
     * one field from its neighbour.
     */
    public static final int on_txt = 2131363427;
    public static final int onboardingAnimationContainer;
    public static final int open_graph = 2131363430;
    public static final int open_search_bar_text_view = 2131363431;
    public static final int open_search_view_background = 2131363432;
    public static final int open_search_view_clear_button = 2131363433;
    public static final int open_search_view_content_container = 2131363434;
    public static final int open_search_view_divider = 2131363435;
    public static final int open_search_view_dummy_toolbar = 2131363436;
    public static final int open_search_view_edit_text = 2131363437;
    public static final int open_search_view_header_container = 2131363438;
    public static final int open_search_view_root = 2131363439;
    public static final int open_search_view_scrim = 2131363440;
    public static final int open_search_view_search_prefix = 2131363441;
    public static final int open_search_view_status_bar_spacer = 2131363442;
    public static final int open_search_view_toolbar = 2131363443;
    public static final int open_search_view_toolbar_container = 2131363444;
    public static final int options_item_view_more_divider = 2131363445;
    public static final int or_image_view;
    public static final int os_bold = 2131363447;
    public static final int os_regular = 2131363448;
    public static final int os_semi_bold = 2131363449;
    public static final int other_months = 2131363450;
    public static final int otp = 2131363451;
    public static final int otp_button_layout = 2131363452;
    public static final int otp_by_call = 2131363453;
    public static final int otp_content = 2131363454;
    public static final int otp_editText = 2131363455;
    public static final int otp_edit_number_layout = 2131363456;
    public static final int otp_framelayout;
    public static final int otp_generated_button;
    public static final int otp_header_navigation = 2131363459;
    public static final int otp_header_top;
    public static final int otp_input_view = 2131363461;
    /**
     * otp_item_1 to otp_item_4 (2131363462 to 2131363465) are distinct from login_otp_item_1 to
     * login_otp_item_4. A screen built from one layout must read its own set, or every lookup
     * misses.
     */
    public static final int otp_item_1 = 2131363462;
    public static final int otp_item_2 = 2131363463;
    public static final int otp_item_3 = 2131363464;
    public static final int otp_item_4 = 2131363465;
    public static final int otp_layout = 2131363466;
    public static final int otp_progress_bar;
    public static final int otp_sheet = 2131363468;
    public static final int otp_subheading_container = 2131363469;
    public static final int otp_text;
    public static final int otp_time_elapsed_layout = 2131363471;
    public static final int out_of_range = 2131363472;
    public static final int outline = 2131363473;
    public static final int outward = 2131363474;
    public static final int overshoot = 2131363475;
    /**
     * The package_button_* IDs run from 2131363476 to 2131363482, but each is still a single view.
     * Code that fills the amount, taxes and counter views must set each one by name.
     */
    public static final int package_button_amount = 2131363476;
    public static final int package_button_amount_taxes = 2131363477;
    public static final int package_button_container = 2131363478;
    public static final int package_button_continue = 2131363479;
    public static final int package_button_continue_container = 2131363480;
    public static final int package_button_counter = 2131363481;
    public static final int package_button_min_amount = 2131363482;
    public static final int package_item_offer_item_image = 2131363483;
    public static final int package_item_offer_item_offer_text = 2131363484;
    public static final int package_item_offer_item_offer_timer = 2131363485;
    public static final int package_item_offer_item_progress_info_text = 2131363486;
}
