package com.welbevia.welbevia.core;

/**
 * Holds one int constant per view identifier. Every field is public, static and final, so code
 * reads the values directly and nothing can reassign them. In source order, the names run in plain
 * character-code order and the values rise with them. Upper-case names therefore come before
 * lower-case ones, and names that differ only in case are separate constants with separate values.
 */
public final class ViewIds {

    /**
     * This is the smallest value in the class. Each later constant is larger than the one before
     * it, so a value's position in the list matches its name's position in character-code order.
     */
    public static final int ALL = 2131361792;

    public static final int ALT = 2131361793;

    public static final int ARGB_8888 = 2131361794;

    /**
     * This is separate from the lower-case accelerate. Here the value is 2131361795, while
     * accelerate is 2131361833, and the two must not be swapped when matching a name to a value.
     */
    public static final int Accelerate = 2131361795;

    public static final int AccelerateDecelerate = 2131361796;

    public static final int BOTTOM_END = 2131361797;

    public static final int BOTTOM_START = 2131361798;

    public static final int CTRL = 2131361799;

    public static final int DESTINATION = 2131361800;

    public static final int Decelerate = 2131361801;

    public static final int FUNCTION = 2131361802;

    public static final int Female = 2131361803;

    public static final int FoundationButton = 2131361804;

    public static final int ItemAnonymous = 2131361805;

    public static final int ItemMr = 2131361806;

    public static final int ItemMrs = 2131361807;

    public static final int ItemMx = 2131361808;

    public static final int Linear = 2131361809;

    public static final int META = 2131361810;

    public static final int Male = 2131361811;

    public static final int NONE = 2131361812;

    public static final int NO_DEBUG = 2131361813;

    public static final int RGB_565 = 2131361814;

    public static final int SHIFT = 2131361815;

    public static final int SHOW_ALL = 2131361816;

    public static final int SHOW_PATH = 2131361817;

    public static final int SHOW_PROGRESS = 2131361818;

    public static final int SOURCE = 2131361819;

    public static final int SYM = 2131361820;

    public static final int TOP_END = 2131361821;

    public static final int TOP_START = 2131361822;

    /**
     * UCTextView and UCTextView2 through UCTextView7 are distinct constants. Their position
     * follows the numeric suffix here only because every suffix is a single digit.
     */
    public static final int UCTextView = 2131361823;

    public static final int UCTextView2 = 2131361824;

    public static final int UCTextView3;

    public static final int UCTextView4 = 2131361826;

    public static final int UCTextView5;

    public static final int UCTextView6 = 2131361828;

    public static final int UCTextView7 = 2131361829;

    public static final int abc = 2131361830;

    public static final int about = 2131361831;

    public static final int above = 2131361832;

    /**
     * This is the lower-case counterpart of Accelerate, at 2131361833 rather than 2131361795. It
     * sorts after every name that starts with a capital letter or with "abc", "about" or "above".
     */
    public static final int accelerate = 2131361833;

    public static final int accept_invite_new_template = 2131361834;

    public static final int accept_invite_old_template = 2131361835;

    public static final int accept_layout = 2131361836;

    public static final int accessibility_action_clickable_span = 2131361837;

    public static final int accessibility_actions = 2131361838;

    public static final int accessibility_collection = 2131361839;

    public static final int accessibility_collection_item = 2131361840;

    /**
     * The numbered custom actions are ordered by the text of their names, not by their numbers. So
     * _1 is followed by _10 through _19, and only then by _2. A value cannot be found as _0 plus
     * n. For example, _0 is 2131361841, _10 is 2131361843, and _2 is 2131361853.
     */
    public static final int accessibility_custom_action_0 = 2131361841;

    public static final int accessibility_custom_action_1 = 2131361842;

    /**
     * _10 comes right after _1 (2131361842) because "10" sorts before "2" as text. Its value is
     * 2131361843, which is two above _0, not ten.
     */
    public static final int accessibility_custom_action_10 = 2131361843;

    public static final int accessibility_custom_action_11 = 2131361844;

    public static final int accessibility_custom_action_12 = 2131361845;

    public static final int accessibility_custom_action_13 = 2131361846;

    public static final int accessibility_custom_action_14 = 2131361847;

    public static final int accessibility_custom_action_15 = 2131361848;

    public static final int accessibility_custom_action_16 = 2131361849;

    public static final int accessibility_custom_action_17 = 2131361850;

    public static final int accessibility_custom_action_18 = 2131361851;

    public static final int accessibility_custom_action_19 = 2131361852;

    /**
     * _2 comes only after _10 through _19, so its value is 2131361853, twelve above _0 rather than
     * two.
     */
    public static final int accessibility_custom_action_2 = 2131361853;

    public static final int accessibility_custom_action_20 = 2131361854;

    public static final int accessibility_custom_action_21 = 2131361855;

    public static final int accessibility_custom_action_22 = 2131361856;

    public static final int accessibility_custom_action_23 = 2131361857;

    public static final int accessibility_custom_action_24 = 2131361858;

    public static final int accessibility_custom_action_25 = 2131361859;

    public static final int accessibility_custom_action_26 = 2131361860;

    public static final int accessibility_custom_action_27 = 2131361861;

    public static final int accessibility_custom_action_28 = 2131361862;

    public static final int accessibility_custom_action_29 = 2131361863;

    /**
     * _3 follows _20 through _29 for the same text-order reason, so its value is 2131361864.
     */
    public static final int accessibility_custom_action_3 = 2131361864;

    public static final int accessibility_custom_action_30 = 2131361865;

    /**
     * _31 is the highest number in this group, but it is not the last entry. _4 through _9 come
     * after it, and _9 holds the largest value in the group, 2131361872.
     */
    public static final int accessibility_custom_action_31 = 2131361866;

    public static final int accessibility_custom_action_4 = 2131361867;

    public static final int accessibility_custom_action_5 = 2131361868;

    public static final int accessibility_custom_action_6 = 2131361869;

    public static final int accessibility_custom_action_7 = 2131361870;

    public static final int accessibility_custom_action_8 = 2131361871;

    public static final int accessibility_custom_action_9 = 2131361872;

    public static final int accessibility_hint = 2131361873;

    public static final int accessibility_label = 2131361874;

    public static final int accessibility_links = 2131361875;

    public static final int accessibility_role = 2131361876;

    public static final int accessibility_state = 2131361877;

    public static final int accessibility_state_expanded = 2131361878;

    public static final int accessibility_value = 2131361879;

    public static final int action0 = 2131361880;

    public static final int actionDown = 2131361881;

    public static final int actionDownUp = 2131361882;

    public static final int actionUp = 2131361883;

    public static final int action_bar = 2131361884;

    public static final int action_bar_activity_content = 2131361885;

    public static final int action_bar_container = 2131361886;

    public static final int action_bar_root = 2131361887;

    public static final int action_bar_spinner = 2131361888;

    public static final int action_bar_subtitle = 2131361889;

    public static final int action_bar_title = 2131361890;

    public static final int action_bottom_sheet = 2131361891;

    public static final int action_bottom_sheet_primary_cta = 2131361892;

    public static final int action_bottom_sheet_secondary_cta = 2131361893;

    public static final int action_bottom_sheet_sub_title = 2131361894;

    public static final int action_bottom_sheet_title = 2131361895;

    public static final int action_container = 2131361896;

    public static final int action_context_bar = 2131361897;

    public static final int action_divider = 2131361898;

    public static final int action_image = 2131361899;

    public static final int action_menu_divider = 2131361900;

    public static final int action_menu_presenter = 2131361901;

    public static final int action_mode_bar = 2131361902;

    public static final int action_mode_bar_stub = 2131361903;

    public static final int action_mode_close_button = 2131361904;

    public static final int action_settings;

    public static final int action_text = 2131361906;

    public static final int actions = 2131361907;

    public static final int activity_chooser_view_content = 2131361908;

    public static final int activity_cr_blocker_bottom_sheet_body_background_image = 2131361909;

    public static final int activity_cr_blocker_bottom_sheet_body_container = 2131361910;

    public static final int activity_cr_blocker_bottom_sheet_body_subtitle_bold = 2131361911;

    public static final int activity_cr_blocker_bottom_sheet_body_subtitle_regular = 2131361912;

    public static final int activity_cr_blocker_bottom_sheet_body_title = 2131361913;

    public static final int activity_cr_blocker_bottom_sheet_cancel = 2131361914;

    public static final int activity_cr_blocker_bottom_sheet_header_image = 2131361915;

    public static final int activity_cr_blocker_bottom_sheet_header_sub_heading_text = 2131361916;

    public static final int activity_cr_blocker_bottom_sheet_header_text = 2131361917;

    public static final int activity_cr_blocker_bottom_sheet_primary_cta = 2131361918;

    public static final int activity_cr_blocker_bottom_sheet_primary_cta_free_banner = 2131361919;

    public static final int activity_cr_blocker_bottom_sheet_primary_cta_text = 2131361920;

    public static final int activity_manage_payments_option = 2131361921;

    public static final int activity_rate_card_toolbar = 2131361922;

    public static final int activity_rate_card_view_pager = 2131361923;

    public static final int activity_rebooking_image = 2131361924;

    public static final int activity_rebooking_label = 2131361925;

    public static final int activity_rebooking_name = 2131361926;

    public static final int activity_single_select_options_bottom_cta;

    public static final int activity_single_select_options_bottom_cta_divider;

    public static final int activity_single_select_options_group;

    public static final int activity_single_select_options_header;

    public static final int activity_single_select_options_list;

    public static final int activity_single_select_options_no_internet_view;

    public static final int activity_single_select_options_progress_bar;

    public static final int activity_single_select_options_toolbar;

    public static final int add = 2131361935;

    public static final int add_button = 2131361936;

    public static final int add_button_2_root_view = 2131361937;

    public static final int add_on_cta = 2131361938;

    public static final int add_ons_recycler_view = 2131361939;

    public static final int added = 2131361940;

    public static final int additional_bookings_info;

    public static final int addressFetchedAddressText;

    public static final int addressFetchedAnimationContainer;

    public static final int addressFetchedLocationAnimation;

    public static final int addressFetchedTitleText;

    public static final int addressFetchefLocationForServiceText;

    public static final int adjust_height = 2131361947;

    public static final int adjust_width = 2131361948;

    public static final int album_bucket_item_image = 2131361949;

    public static final int album_bucket_item_photo_count = 2131361950;

    public static final int album_bucket_item_title = 2131361951;

    public static final int album_bucket_page_recycler_view = 2131361952;

    public static final int album_bucket_tab_layout = 2131361953;

    public static final int album_bucket_tab_selected = 2131361954;

    public static final int album_bucket_tab_unselected = 2131361955;

    public static final int album_bucket_view_pager = 2131361956;

    public static final int album_list_item_header_count = 2131361957;

    public static final int album_list_item_header_desc = 2131361958;

    public static final int album_list_item_header_title = 2131361959;

    public static final int album_recycler_view = 2131361960;

    public static final int album_toolbar = 2131361961;

    public static final int album_toolbar_share = 2131361962;

    public static final int album_toolbar_title = 2131361963;

    public static final int alertTitle = 2131361964;

    public static final int aligned = 2131361965;

    /**
     * This is separate from the upper-case ALL (2131361792). Its value, 2131361966, is much larger
     * because lower-case names sort after every upper-case name.
     */
    public static final int all = 2131361966;

    public static final int allStates = 2131361967;

    public static final int allow_pro_to_call = 2131361968;

    public static final int alternate_obj_container = 2131361969;

    public static final int alternate_obj_subtitle = 2131361970;

    public static final int alternate_obj_title = 2131361971;

    public static final int always = 2131361972;

    public static final int amznLogo = 2131361973;

    public static final int amznProfileLogo = 2131361974;

    public static final int analysing_pb = 2131361975;

    public static final int analysing_text = 2131361976;

    public static final int analysisResultImage = 2131361977;

    public static final int analysis_linear_layout = 2131361978;

    public static final int anchor_image = 2131361979;

    public static final int animateToEnd = 2131361980;

    public static final int animateToStart = 2131361981;

    public static final int animatedViewContainer = 2131361982;

    public static final int animated_pulse_bottom_layer = 2131361983;

    public static final int animated_pulse_top_layer = 2131361984;

    public static final int animator_container = 2131361985;

    public static final int answer = 2131361986;

    public static final int answer_text = 2131361987;

    public static final int answers_container;

    public static final int antiClockwise = 2131361989;

    public static final int anticipate = 2131361990;

    /**
     * appBar, app_bar and appbar are three different constants with three different values. The
     * upper-case B puts appBar first, the underscore puts app_bar next, and appbar comes after all
     * the app_ names. A lookup must use the exact spelling.
     */
    public static final int appBar;

    /**
     * This lies between appBar and appbar because "_" sorts after "B" and before "b". Its value is
     * 2131361992.
     */
    public static final int app_bar = 2131361992;

    public static final int app_icon_1;

    public static final int app_icon_2;

    public static final int app_icon_3;

    public static final int app_name_1;

    public static final int app_name_2;

    public static final int app_name_3;

    public static final int app_parent;

    public static final int app_view_1;

    public static final int app_view_2;

    public static final int app_view_3;

    /**
     * This is the last of the three app-bar spellings. It sorts after app_view_3 because "b" comes
     * after "_".
     */
    public static final int appbar;

    public static final int arc = 2131362004;

    public static final int article_progress;

    public static final int article_toolbar;

    public static final int article_webview;

    public static final int asConfigured = 2131362008;

    public static final int ask_button = 2131362009;

    public static final int async = 2131362010;

    public static final int auth_frags_back_icon = 2131362011;

    public static final int auth_header_navigation = 2131362012;

    public static final int auth_header_navigation_back_button = 2131362013;

    public static final int auth_header_navigation_title = 2131362014;

    public static final int auto = 2131362015;

    public static final int autoCapture_on_txt_LL = 2131362016;

    public static final int autoComplete = 2131362017;

    public static final int autoCompleteToEnd = 2131362018;

    public static final int autoCompleteToStart = 2131362019;

    public static final int auto_cap_mode_txt = 2131362020;

    public static final int auto_capture_control_layout = 2131362021;

    public static final int auto_capture_fragment = 2131362022;

    public static final int auto_capture_txt = 2131362023;

    public static final int autofill_inline_suggestion_end_icon = 2131362024;

    public static final int autofill_inline_suggestion_start_icon = 2131362025;

    public static final int autofill_inline_suggestion_subtitle = 2131362026;

    public static final int autofill_inline_suggestion_title = 2131362027;

    public static final int automatic = 2131362028;

    public static final int average_rating_icon = 2131362029;

    public static final int average_rating_tag_container = 2131362030;

    public static final int average_rating_tag_text_view = 2131362031;

    public static final int average_rating_text_view = 2131362032;

    public static final int awv_sku_tag_list;

    public static final int awv_tag_list = 2131362034;

    public static final int axisRelative = 2131362035;

    public static final int back = 2131362036;

    public static final int back_button = 2131362037;

    public static final int backgroundImage = 2131362038;

    public static final int background_animator = 2131362039;

    public static final int badge;

    public static final int bank_offer_detail_close_button = 2131362041;

    public static final int bank_offer_detail_desc_item_text = 2131362042;

    public static final int bank_offer_detail_divider = 2131362043;

    public static final int bank_offer_detail_image = 2131362044;

    public static final int bank_offer_detail_offer_text = 2131362045;

    public static final int bank_offer_detail_title = 2131362046;

    public static final int bank_offer_detail_tnc = 2131362047;

    public static final int bank_offer_details_description_list = 2131362048;

    public static final int barView = 2131362049;

    public static final int bar_page_indicator;

    public static final int barrier;

    public static final int barrier2;

    public static final int barrier3;

    public static final int base_pagination_status_card_end_line = 2131362054;

    public static final int base_pagination_status_card_loading_container = 2131362055;

    public static final int base_pagination_status_card_loading_text = 2131362056;

    public static final int base_price_text = 2131362057;

    public static final int baseline = 2131362058;

    /**
     * Values rise but are not contiguous. baseline is 2131362058 and this is 2131362060, so
     * 2131362059 belongs to no constant here. A value should not be inferred by adding one to a
     * neighbor.
     */
    public static final int beginning = 2131362060;

    public static final int below = 2131362061;

    public static final int bestChoice = 2131362062;

    public static final int bg_gradient;

    public static final int blocked_content = 2131362064;

    public static final int blocked_sheet = 2131362065;

    public static final int blocking = 2131362066;

    public static final int body_container = 2131362067;

    public static final int body_linear_layout = 2131362068;

    public static final int body_option_label = 2131362069;

    public static final int body_text_view = 2131362070;

    public static final int booking_info_text;

    public static final int booking_responses_reqeust_info_image = 2131362072;

    public static final int booking_responses_request_info_title = 2131362073;

    public static final int booking_status_layout = 2131362074;

    public static final int bottom = 2131362075;

    public static final int bottom_buttons = 2131362076;

    public static final int bottom_cta = 2131362077;

    public static final int bottom_cta_group = 2131362078;

    public static final int bottom_item_divider = 2131362079;

    public static final int bottom_item_star = 2131362080;

    public static final int bottom_navbar_wallet_ripple = 2131362081;

    public static final int bottom_navigation;

    public static final int bottom_navigation_container = 2131362083;

    public static final int bottom_navigation_home_fragment_tooltip_text_view_1 = 2131362084;

    public static final int bottom_navigation_home_fragment_tooltip_text_view_2 = 2131362085;

    public static final int bottom_navigation_item = 2131362086;

    public static final int bottom_navigation_profile_parent;

    public static final int bottom_navigation_skeleton_layout;

    public static final int bottom_otp_container = 2131362089;

    public static final int bottom_padding = 2131362090;

    public static final int bottom_part = 2131362091;

    public static final int bottom_sheet_container = 2131362092;

    public static final int bottom_sheet_trial_subscription_icon = 2131362093;

    public static final int bottom_sheet_trial_subscription_plan = 2131362094;

    public static final int bottom_sheet_trial_subscription_plan_selection_text = 2131362095;

    public static final int bottom_sheet_trial_subscription_plans_linear_layout = 2131362096;

    public static final int bottom_sheet_trial_subscription_primary_cta_text = 2131362097;

    public static final int bottom_sheet_trial_subscription_secondary_cta_text = 2131362098;

    public static final int bottom_sheet_trial_subscription_sub_title = 2131362099;

    public static final int bottom_sheet_trial_subscription_title = 2131362100;

    public static final int bottom_sheet_trial_subscription_tnc_text = 2131362101;

    public static final int bottom_sheet_trial_subscription_tnc_text_cta = 2131362102;

    public static final int bottom_sheets_frame_group;

    public static final int bottom_to_top = 2131362104;

    public static final int bounce = 2131362105;

    /**
     * There is a gap of four here. bounce is 2131362105 and this is 2131362109, so nothing in this
     * class takes 2131362106 through 2131362108.
     */
    public static final int bouncingImageView = 2131362109;

    public static final int box = 2131362110;

    public static final int box_count = 2131362111;

    public static final int bpr_bottom_sheet_cancel;

    public static final int browser_actions_header_text = 2131362113;

    public static final int browser_actions_menu_item_icon = 2131362114;

    public static final int browser_actions_menu_item_text = 2131362115;

    public static final int browser_actions_menu_items = 2131362116;

    public static final int browser_actions_menu_view = 2131362117;

    public static final int bs_resend_otp = 2131362118;

    /**
     * bt_add and bt_add_button are separate constants, one apart (2131362119 and 2131362120). The
     * shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int bt_add = 2131362119;

    public static final int bt_add_button = 2131362120;

    public static final int bt_checkout_cta_center = 2131362121;

    public static final int bt_checkout_cta_center_frame = 2131362122;

    public static final int bt_checkout_cta_center_loader = 2131362123;

    public static final int bt_checkout_cta_center_text = 2131362124;

    public static final int bt_checkout_cta_spaced = 2131362125;

    public static final int bt_checkout_cta_spaced_continue = 2131362126;

    public static final int bt_checkout_cta_spaced_continue_container = 2131362127;

    public static final int bt_checkout_cta_spaced_frame = 2131362128;

    public static final int bt_checkout_cta_spaced_loader = 2131362129;

    public static final int bt_checkout_cta_spaced_price_container = 2131362130;

    public static final int bt_checkout_cta_spaced_taxes_text = 2131362131;

    public static final int bt_checkout_cta_spaced_text = 2131362132;

    public static final int bt_left = 2131362133;

    public static final int bt_next = 2131362134;

    public static final int bt_right = 2131362135;

    public static final int bt_subtract = 2131362136;

    public static final int btnCta = 2131362137;

    public static final int btnHelpful = 2131362138;

    public static final int btnNotHelpful = 2131362139;

    public static final int btnReferenceCta = 2131362140;

    public static final int btnUndo = 2131362141;

    public static final int btn_providerProfilePhotoItem_cta = 2131362142;

    public static final int bullet_text = 2131362143;

    public static final int bullets_container = 2131362144;

    public static final int bullets_linear_layout = 2131362145;

    public static final int but_rp = 2131362146;

    public static final int button = 2131362147;

    public static final int buttonDivider = 2131362148;

    public static final int buttonPanel = 2131362149;

    public static final int button_container = 2131362150;

    public static final int button_layout = 2131362151;

    public static final int button_loader_view = 2131362152;

    public static final int button_playstore;

    public static final int button_progress = 2131362154;

    public static final int button_text = 2131362155;

    public static final int buttons_container = 2131362156;

    public static final int c = 2131362157;

    /**
     * There is another one-step gap. c is 2131362157 and this is 2131362159, so 2131362158 is not
     * used by any constant in this class.
     */
    public static final int cachedImageView = 2131362159;

    public static final int calendarView = 2131362160;

    public static final int callMeasure = 2131362161;

    public static final int cam_btn = 2131362162;

    public static final int cam_view = 2131362163;

    public static final int cancelBtn = 2131362164;

    public static final int cancel_action = 2131362165;

    public static final int cancel_button = 2131362166;

    public static final int cancel_container = 2131362167;

    public static final int cancel_project = 2131362168;

    public static final int cancel_text_view = 2131362169;

    public static final int canel_imgView = 2131362170;

    public static final int captureSettingRL = 2131362171;

    public static final int capture_button = 2131362172;

    public static final int capture_node_sw = 2131362173;

    public static final int card = 2131362174;

    public static final int cardItem = 2131362175;

    public static final int cardView;

    public static final int carousel_linear_layout = 2131362177;

    public static final int carousel_message_relative_layout = 2131362178;

    public static final int carousel_read_circle = 2131362179;

    public static final int carousel_timestamp = 2131362180;

    public static final int carryVelocity = 2131362181;

    public static final int catalyst_redbox_title = 2131362182;

    public static final int categories_container;

    public static final int category_landing_page_cart_sections_grid = 2131362184;

    public static final int category_landing_page_grid_item_container = 2131362185;

    public static final int category_landing_page_recycler_view;

    /**
     * cb_main_tag, cb_same_as_pickup_location and cb_subtag share the cb_ prefix. They are ordered
     * by the letters that follow it, so their values are 2131362187, 2131362188 and 2131362189.
     */
    public static final int cb_main_tag = 2131362187;

    public static final int cb_same_as_pickup_location = 2131362188;

    public static final int cb_subtag = 2131362189;

    /**
     * center and centerCrop are separate constants (2131362190 and 2131362191). The shorter name
     * is a prefix of the longer one, so it sorts and numbers first.
     */
    public static final int center = 2131362190;

    public static final int centerCrop = 2131362191;
}
