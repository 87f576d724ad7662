/*
 * Gathers named int values so other code can use them in place of raw numbers. It has no methods,
 * no instances and no mutable state. Values rise strictly in declaration order, from 2131361792
 * for ALL to 2131364762 for zoom, so no two fields share a value. The sequence has holes and runs
 * of differing length, so a value is found only through its field, not worked out from a
 * neighbour. Nearly every field is set in its own declaration and is a compile-time constant that
 * callers copy into their compiled code. The six location_selection_dialog fields are blank finals
 * set by the static initializer and read at run time.
 */
package com.welbevia.welbevia.location;

/**
 * Declared final and holding only static members, so it is used through the class name, as in
 * LocationViewIds.location, and needs neither an instance nor a subclass.
 */
public final class LocationViewIds {
  /**
   * ALL, at 2131361792, opens a block of upper-case and capitalised names that ends with TOP_START
   * at 2131361822. Within that block each value is one above the previous, except for a single
   * hole at 2131361804, between Female (2131361803) and ItemAnonymous (2131361805). As a
   * compile-time constant, ALL is copied as the literal into any class that reads it, so changing
   * the number here leaves already compiled readers on the old value until they are rebuilt. Java
   * names are case-sensitive, so ALL and the lower-case all (2131361966) are separate fields.
   */
  public static final int ALL = 2131361792;

  public static final int ALT = 2131361793;

  public static final int ARGB_8888 = 2131361794;

  /**
   * Accelerate (2131361795) and accelerate (2131361833) differ only in case and are distinct
   * fields with distinct values. The same holds for Decelerate and decelerate, Linear and linear,
   * and NONE and none. A reference written with the wrong case still compiles but yields the other
   * number.
   */
  public static final int Accelerate = 2131361795;

  public static final int AccelerateDecelerate = 2131361796;

  public static final int BOTTOM_END = 2131361797;

  public static final int BOTTOM_START = 2131361798;

  public static final int CTRL = 2131361799;

  public static final int DESTINATION = 2131361800;

  /**
   * Decelerate is 2131361801, while the lower-case decelerate is 2131362370, so a lookup that
   * ignores case would find two candidates with different numbers.
   */
  public static final int Decelerate = 2131361801;

  public static final int FUNCTION = 2131361802;

  public static final int Female = 2131361803;

  /**
   * ItemAnonymous, ItemMr, ItemMrs and ItemMx take 2131361805 to 2131361808 in a row, a contiguous
   * run of four just after the hole at 2131361804.
   */
  public static final int ItemAnonymous = 2131361805;

  public static final int ItemMr = 2131361806;

  public static final int ItemMrs = 2131361807;

  public static final int ItemMx = 2131361808;

  public static final int Linear = 2131361809;

  public static final int META = 2131361810;

  public static final int Male = 2131361811;

  /**
   * NONE is 2131361812 and the lower-case none is 2131363372. Swapping one for the other changes
   * the number by 1560 without any compile error.
   */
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
   * abc, at 2131361830, follows TOP_START (2131361822) after seven unused values, 2131361823
   * through 2131361829. Code that maps a number back to a field must expect numbers in that range
   * to match nothing.
   */
  public static final int abc = 2131361830;

  public static final int above = 2131361832;

  public static final int accelerate = 2131361833;

  public static final int accessibility_action_clickable_span = 2131361837;

  public static final int accessibility_actions = 2131361838;

  public static final int accessibility_collection = 2131361839;

  public static final int accessibility_collection_item = 2131361840;

  /**
   * accessibility_custom_action_0 through _31 take the 32 consecutive values 2131361841 to
   * 2131361872, but not in the numeric order of their suffixes. The declaration order places _10
   * to _19 between _1 and _2, so _1 is 2131361842, _10 is 2131361843 and _2 is 2131361853, eleven
   * above _1. Computing _0 plus n gives 2131361843 for n = 2, which is the value of _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131361841;

  public static final int accessibility_custom_action_1 = 2131361842;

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
   * _2 sits at 2131361853 and _20 at 2131361854. Likewise _3 is 2131361864 and _30 is 2131361865,
   * so each single-digit suffix lands just before the values whose suffixes begin with the same
   * digit.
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

  public static final int accessibility_custom_action_3 = 2131361864;

  public static final int accessibility_custom_action_30 = 2131361865;

  public static final int accessibility_custom_action_31 = 2131361866;

  public static final int accessibility_custom_action_4 = 2131361867;

  public static final int accessibility_custom_action_5 = 2131361868;

  public static final int accessibility_custom_action_6 = 2131361869;

  public static final int accessibility_custom_action_7 = 2131361870;

  public static final int accessibility_custom_action_8 = 2131361871;

  /**
   * _9 closes the series at 2131361872. Subtracting 2131361841 and adding one gives 32, matching
   * _0 to _31, so the run has no holes even though its order is not numeric.
   */
  public static final int accessibility_custom_action_9 = 2131361872;

  public static final int accessibility_hint = 2131361873;

  public static final int accessibility_label = 2131361874;

  public static final int accessibility_links = 2131361875;

  public static final int accessibility_role = 2131361876;

  public static final int accessibility_state = 2131361877;

  public static final int accessibility_state_expanded = 2131361878;

  public static final int accessibility_value = 2131361879;

  /**
   * actionDown, actionDownUp and actionUp follow action0 at 2131361881 to 2131361883. They are
   * separate fields from the action_bar group that starts at 2131361884.
   */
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

  /**
   * action_container, at 2131361896, follows action_bottom_sheet_primary_cta at 2131361892, so
   * 2131361893 to 2131361895 belong to no field here.
   */
  public static final int action_container = 2131361896;

  public static final int action_context_bar = 2131361897;

  public static final int action_divider = 2131361898;

  public static final int action_image = 2131361899;

  public static final int action_menu_divider = 2131361900;

  public static final int action_menu_presenter = 2131361901;

  public static final int action_mode_bar = 2131361902;

  public static final int action_mode_bar_stub = 2131361903;

  public static final int action_mode_close_button = 2131361904;

  /**
   * action_text is 2131361906, two above action_mode_close_button at 2131361904, which leaves
   * 2131361905 as another unused slot among the action_ names.
   */
  public static final int action_text = 2131361906;

  public static final int actions = 2131361907;

  public static final int activity_chooser_view_content = 2131361908;

  /**
   * add jumps to 2131361935 from activity_chooser_view_content at 2131361908, skipping 26 values,
   * 2131361909 through 2131361934.
   */
  public static final int add = 2131361935;

  public static final int add_button = 2131361936;

  public static final int add_button_2_root_view = 2131361937;

  public static final int added = 2131361940;

  public static final int adjust_height = 2131361947;

  public static final int adjust_width = 2131361948;

  /**
   * alertTitle, at 2131361964, comes after adjust_width at 2131361948, with the fifteen values
   * 2131361949 to 2131361963 unused here.
   */
  public static final int alertTitle = 2131361964;

  public static final int aligned = 2131361965;

  /**
   * all is 2131361966, which is 174 above the upper-case ALL at 2131361792. The two are unrelated
   * apart from sharing letters.
   */
  public static final int all = 2131361966;

  public static final int allStates = 2131361967;

  public static final int always = 2131361972;

  public static final int anchor_image = 2131361979;

  public static final int animateToEnd = 2131361980;

  public static final int animateToStart = 2131361981;

  public static final int animated_pulse_bottom_layer = 2131361983;

  public static final int animated_pulse_top_layer = 2131361984;

  public static final int answer_text = 2131361987;

  public static final int antiClockwise = 2131361989;

  public static final int anticipate = 2131361990;

  public static final int appbar = 2131362003;

  public static final int arc = 2131362004;

  public static final int asConfigured = 2131362008;

  public static final int ask_button = 2131362009;

  public static final int async = 2131362010;

  public static final int auth_frags_back_icon = 2131362011;

  public static final int auth_header_navigation = 2131362012;

  public static final int auth_header_navigation_back_button = 2131362013;

  public static final int auth_header_navigation_title = 2131362014;

  public static final int auto = 2131362015;

  public static final int autoComplete = 2131362017;

  public static final int autoCompleteToEnd = 2131362018;

  public static final int autoCompleteToStart = 2131362019;

  public static final int autofill_inline_suggestion_end_icon = 2131362024;

  public static final int autofill_inline_suggestion_start_icon = 2131362025;

  public static final int autofill_inline_suggestion_subtitle = 2131362026;

  public static final int autofill_inline_suggestion_title = 2131362027;

  public static final int automatic = 2131362028;

  public static final int axisRelative = 2131362035;

  public static final int back = 2131362036;

  public static final int back_button = 2131362037;

  public static final int barView = 2131362049;

  public static final int base_pagination_status_card_end_line = 2131362054;

  public static final int base_pagination_status_card_loading_container = 2131362055;

  public static final int base_pagination_status_card_loading_text = 2131362056;

  public static final int baseline = 2131362058;

  public static final int beginning = 2131362060;

  public static final int below = 2131362061;

  public static final int bestChoice = 2131362062;

  public static final int bg_gradient = 2131362063;

  public static final int blocked_content = 2131362064;

  public static final int blocked_sheet = 2131362065;

  public static final int blocking = 2131362066;

  public static final int bottom = 2131362075;

  public static final int bottom_otp_container = 2131362089;

  public static final int bottom_padding = 2131362090;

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

  public static final int bottom_to_top = 2131362104;

  public static final int bounce = 2131362105;

  public static final int bouncingImageView = 2131362109;

  public static final int box_count = 2131362111;

  public static final int browser_actions_header_text = 2131362113;

  public static final int browser_actions_menu_item_icon = 2131362114;

  public static final int browser_actions_menu_item_text = 2131362115;

  public static final int browser_actions_menu_items = 2131362116;

  public static final int browser_actions_menu_view = 2131362117;

  public static final int bt_add = 2131362119;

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

  public static final int btnUndo = 2131362141;

  public static final int but_rp = 2131362146;

  public static final int button = 2131362147;

  public static final int buttonDivider = 2131362148;

  public static final int buttonPanel = 2131362149;

  public static final int button_container = 2131362150;

  public static final int button_loader_view = 2131362152;

  public static final int button_progress = 2131362154;

  public static final int button_text = 2131362155;

  public static final int c = 2131362157;

  public static final int cachedImageView = 2131362159;

  public static final int callMeasure = 2131362161;

  public static final int cancel_action = 2131362165;

  public static final int cancel_button = 2131362166;

  public static final int card = 2131362174;

  public static final int carryVelocity = 2131362181;

  public static final int catalyst_redbox_title = 2131362182;

  public static final int center = 2131362190;

  public static final int centerCrop = 2131362191;

  public static final int centerInside = 2131362192;

  public static final int center_horizontal = 2131362193;

  public static final int center_vertical = 2131362194;

  public static final int cf_back_button = 2131362195;

  public static final int chain = 2131362196;

  public static final int chain2 = 2131362197;

  public static final int character_count = 2131362199;

  public static final int checkbox = 2131362201;

  public static final int checkbox_meat = 2131362204;

  public static final int checked = 2131362205;

  public static final int checkout_bottom_cta_with_price = 2131362206;

  public static final int chronometer = 2131362207;

  public static final int circle = 2131362208;

  public static final int circle_center = 2131362209;

  public static final int circular = 2131362210;

  public static final int circularProgressIndicator = 2131362211;

  public static final int civ_image = 2131362215;

  public static final int civ_view_image = 2131362217;

  public static final int cl_uc_animation_progress_bar = 2131362224;

  public static final int clear_text = 2131362225;

  public static final int clip_horizontal = 2131362228;

  public static final int clip_vertical = 2131362229;

  public static final int clockwise = 2131362230;

  public static final int close_btn = 2131362233;

  public static final int closest = 2131362235;

  public static final int cloudflare_blocked = 2131362236;

  public static final int collapseActionView = 2131362237;

  public static final int com_facebook_body_frame = 2131362242;

  public static final int com_facebook_button_xout = 2131362243;

  public static final int com_facebook_device_auth_instructions = 2131362244;

  public static final int com_facebook_fragment_container = 2131362245;

  public static final int com_facebook_login_fragment_progress_bar = 2131362246;

  public static final int com_facebook_smart_instructions_0 = 2131362247;

  public static final int com_facebook_smart_instructions_or = 2131362248;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362249;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362250;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362251;

  public static final int comma = 2131362252;

  public static final int comment = 2131362253;

  public static final int compress = 2131362254;

  public static final int confetti_left = 2131362256;

  public static final int confirm_button = 2131362258;

  public static final int confirmation_code = 2131362259;

  public static final int constraint = 2131362260;

  public static final int container = 2131362270;

  public static final int containerViewPager = 2131362271;

  public static final int content = 2131362273;

  public static final int contentLayout = 2131362274;

  public static final int contentPanel = 2131362275;

  public static final int contiguous = 2131362281;

  public static final int continue_with_payment_button = 2131362283;

  public static final int continue_with_payment_button_container = 2131362284;

  public static final int continue_with_payment_button_container_loader = 2131362285;

  public static final int continuousVelocity = 2131362286;

  public static final int controls_shadow = 2131362287;

  public static final int controls_wrapper = 2131362288;

  public static final int coordinator = 2131362289;

  public static final int cornered = 2131362290;

  public static final int cos = 2131362291;

  public static final int counter_text = 2131362293;

  public static final int counterclockwise = 2131362294;

  public static final int country_code = 2131362295;

  public static final int country_item = 2131362296;

  public static final int country_select_divider = 2131362297;

  public static final int country_select_recycler_view = 2131362298;

  public static final int country_select_title = 2131362299;

  public static final int cradle = 2131362309;

  public static final int cta = 2131362312;

  public static final int cta_container = 2131362327;

  public static final int cta_positive = 2131362331;

  public static final int cta_shimmer = 2131362336;

  public static final int cta_text = 2131362337;

  public static final int currentState = 2131362339;

  public static final int current_language = 2131362340;

  public static final int current_location = 2131362341;

  public static final int custom = 2131362342;

  public static final int customPanel = 2131362343;

  public static final int cut = 2131362345;

  public static final int cv_video_thumbnail = 2131362364;

  public static final int dark = 2131362365;

  public static final int dash = 2131362366;

  public static final int dataBinding = 2131362367;

  public static final int date = 2131362368;

  public static final int date_picker_actions = 2131362369;

  public static final int decelerate = 2131362370;

  public static final int decelerateAndComplete = 2131362371;

  public static final int decor_content_parent = 2131362372;

  public static final int decrement_icon = 2131362374;

  public static final int deeplink_progress_bar = 2131362375;

  public static final int default_activity_button = 2131362376;

  public static final int deltaRelative = 2131362381;

  public static final int depth = 2131362385;

  public static final int description = 2131362388;

  public static final int design_bottom_sheet = 2131362392;

  public static final int design_menu_item_action_area = 2131362393;

  public static final int design_menu_item_action_area_stub = 2131362394;

  public static final int design_menu_item_text = 2131362395;

  public static final int design_navigation_view = 2131362396;

  public static final int dialog_button = 2131362399;

  public static final int dialog_info_cta_container = 2131362406;

  public static final int dialog_uc_info_cta1 = 2131362407;

  public static final int dialog_uc_info_cta2 = 2131362408;

  public static final int dialog_uc_info_description = 2131362409;

  public static final int dialog_uc_info_title = 2131362410;

  public static final int dialog_view = 2131362411;

  public static final int disableHome = 2131362414;

  public static final int disabled = 2131362418;

  public static final int disjoint = 2131362437;

  public static final int display_always = 2131362438;

  public static final int divider = 2131362440;

  /**
   * divider is 2131362440 and divider1 to divider3 follow at 2131362441 to 2131362443, so in this
   * short run dividerN equals divider plus N.
   */
  public static final int divider1 = 2131362441;

  public static final int divider2 = 2131362442;

  public static final int divider3 = 2131362443;

  public static final int done_button = 2131362452;

  public static final int dot = 2131362454;

  public static final int dragAnticlockwise = 2131362458;

  public static final int dragClockwise = 2131362459;

  public static final int dragDown = 2131362460;

  public static final int dragEnd = 2131362461;

  public static final int dragLeft = 2131362462;

  public static final int dragRight = 2131362463;

  public static final int dragStart = 2131362464;

  public static final int dragUp = 2131362465;

  public static final int dropdown_menu = 2131362467;

  public static final int easeIn = 2131362468;

  public static final int easeInOut = 2131362469;

  public static final int easeOut = 2131362470;

  public static final int east = 2131362471;

  public static final int edge = 2131362472;

  public static final int editText_baseurl = 2131362473;

  public static final int editText_deployment_id = 2131362474;

  public static final int edit_details_header = 2131362477;

  public static final int edit_number_text = 2131362478;

  public static final int edit_query = 2131362488;

  public static final int edit_text_id = 2131362489;

  public static final int elastic = 2131362491;

  public static final int email_content = 2131362493;

  public static final int email_cta = 2131362494;

  public static final int email_error_field = 2131362495;

  public static final int email_input = 2131362496;

  public static final int email_sheet = 2131362497;

  public static final int email_skip = 2131362498;

  public static final int embed = 2131362501;

  public static final int enabled = 2131362507;

  public static final int end = 2131362508;

  public static final int endToStart = 2131362509;

  public static final int end_padder = 2131362511;

  public static final int end_trace_button = 2131362512;

  public static final int error_banner_strip = 2131362519;

  public static final int error_message = 2131362520;

  public static final int error_strip_text = 2131362522;

  public static final int error_subtitle = 2131362523;

  public static final int error_text = 2131362524;

  public static final int error_text_icon = 2131362525;

  public static final int error_text_layout = 2131362526;

  public static final int error_title = 2131362527;

  public static final int escape = 2131362528;

  public static final int et_gift_card_number = 2131362533;

  public static final int et_gift_card_pin = 2131362534;

  public static final int et_recipient_email = 2131362538;

  public static final int et_recipient_name = 2131362539;

  /**
   * exo_ad_overlay through exo_vr fill the 50 consecutive values 2131362547 through 2131362596.
   * The run has no holes, so each exo_ field is one above the one declared before it.
   */
  public static final int exo_ad_overlay = 2131362547;

  public static final int exo_artwork = 2131362548;

  public static final int exo_audio_track = 2131362549;

  public static final int exo_basic_controls = 2131362550;

  public static final int exo_bottom_bar = 2131362551;

  public static final int exo_buffering = 2131362552;

  public static final int exo_center_controls = 2131362553;

  public static final int exo_check = 2131362554;

  public static final int exo_content_frame = 2131362555;

  public static final int exo_controller = 2131362556;

  public static final int exo_controller_placeholder = 2131362557;

  public static final int exo_controls_background = 2131362558;

  public static final int exo_duration = 2131362559;

  public static final int exo_error_message = 2131362560;

  public static final int exo_extra_controls = 2131362561;

  public static final int exo_extra_controls_scroll_view = 2131362562;

  public static final int exo_ffwd = 2131362563;

  public static final int exo_ffwd_with_amount = 2131362564;

  public static final int exo_fullscreen = 2131362565;

  public static final int exo_icon = 2131362566;

  public static final int exo_main_text = 2131362567;

  public static final int exo_minimal_controls = 2131362568;

  public static final int exo_minimal_fullscreen = 2131362569;

  public static final int exo_next = 2131362570;

  public static final int exo_overflow_hide = 2131362571;

  public static final int exo_overflow_show = 2131362572;

  public static final int exo_overlay = 2131362573;

  public static final int exo_pause = 2131362574;

  public static final int exo_play = 2131362575;

  public static final int exo_play_pause = 2131362576;

  public static final int exo_play_pause_container = 2131362577;

  public static final int exo_playback_speed = 2131362578;

  public static final int exo_position = 2131362579;

  public static final int exo_prev = 2131362580;

  public static final int exo_progress = 2131362581;

  public static final int exo_progress_placeholder = 2131362582;

  public static final int exo_repeat_toggle = 2131362583;

  public static final int exo_rew = 2131362584;

  public static final int exo_rew_with_amount = 2131362585;

  public static final int exo_settings = 2131362586;

  public static final int exo_settings_listview = 2131362587;

  public static final int exo_shuffle = 2131362588;

  public static final int exo_shutter = 2131362589;

  public static final int exo_sub_text = 2131362590;

  public static final int exo_subtitle = 2131362591;

  public static final int exo_subtitles = 2131362592;

  public static final int exo_text = 2131362593;

  public static final int exo_time = 2131362594;

  public static final int exo_track_selection_view = 2131362595;

  public static final int exo_vr = 2131362596;

  public static final int expand_activities_button = 2131362597;

  public static final int expand_button = 2131362598;

  public static final int expanded_menu = 2131362599;

  public static final int fade = 2131362617;

  public static final int faq_list = 2131362619;

  public static final int fill = 2131362626;

  public static final int fill_horizontal = 2131362627;

  public static final int fill_vertical = 2131362628;

  public static final int filled = 2131362629;

  public static final int fit = 2131362643;

  public static final int fitBottomStart = 2131362644;

  public static final int fitCenter = 2131362645;

  public static final int fitEnd = 2131362646;

  public static final int fitStart = 2131362647;

  public static final int fitXY = 2131362649;

  public static final int fixed = 2131362650;

  public static final int fixed_height = 2131362651;

  public static final int fixed_width = 2131362652;

  public static final int fl_header_container = 2131362656;

  public static final int fl_no_internet_container = 2131362660;

  public static final int flip = 2131362668;

  public static final int flipped = 2131362669;

  public static final int floating = 2131362670;

  public static final int flow = 2131362671;

  public static final int focusCrop = 2131362672;

  public static final int footer_button_layout = 2131362676;

  public static final int forever = 2131362694;

  public static final int fps_text = 2131362697;

  public static final int fragment_checkout_summary_next_cta_container = 2131362699;

  public static final int fragment_checkout_summary_next_cta_disabled_text = 2131362700;

  public static final int fragment_checkout_summary_next_cta_text = 2131362701;

  public static final int fragment_checkout_summary_next_price_cta_text = 2131362702;

  public static final int fragment_container = 2131362703;

  public static final int fragment_container_view = 2131362704;

  public static final int fragment_container_view_tag = 2131362705;

  public static final int front = 2131362712;

  public static final int frost = 2131362713;

  public static final int fullscreen_header = 2131362714;

  public static final int game_start_button = 2131362723;

  public static final int game_view_container = 2131362724;

  public static final int game_webview = 2131362725;

  public static final int gap = 2131362726;

  public static final int gender_change_primary_cta = 2131362727;

  public static final int gender_select_title = 2131362728;

  public static final int ghost_view = 2131362729;

  public static final int ghost_view_holder = 2131362730;

  public static final int gift_card_number_container = 2131362734;

  public static final int gift_card_pin_container = 2131362735;

  public static final int glide_custom_view_target_tag = 2131362737;

  public static final int gone = 2131362739;

  public static final int group_divider = 2131362742;

  public static final int guideline = 2131362746;

  public static final int guideline2 = 2131362747;

  public static final int hardware = 2131362757;

  public static final int header = 2131362759;

  public static final int header_title = 2131362773;

  public static final int hide_ime_id = 2131362777;

  public static final int highlight_view = 2131362779;

  public static final int home = 2131362780;

  public static final int homeAsUp = 2131362781;

  /**
   * honorRequest, at 2131362846, follows homeAsUp at 2131362781, so the 64 values 2131362782
   * through 2131362845 are held by no field here.
   */
  public static final int honorRequest = 2131362846;

  public static final int horizontal = 2131362847;

  public static final int horizontal_only = 2131362848;

  public static final int horizontal_scroll_selected_tab = 2131362849;

  public static final int horizontal_scroll_unselected_tab = 2131362850;

  public static final int horizontal_scroll_view_container = 2131362851;

  public static final int hybrid = 2131362854;

  public static final int ib_overlay = 2131362866;

  public static final int ic_checkoutsummary_cartitem_summary_memebership_icon = 2131362867;

  public static final int ic_dot = 2131362868;

  public static final int icon = 2131362869;

  public static final int iconTextView4 = 2131362873;

  public static final int icon_group = 2131362878;

  public static final int icon_only = 2131362881;

  public static final int ifRoom = 2131362885;

  public static final int ignore = 2131362886;

  public static final int ignoreRequest = 2131362887;

  public static final int image = 2131362888;

  public static final int image_story = 2131362905;

  public static final int image_title_subtitle_toggle_container = 2131362906;

  public static final int image_view_crop = 2131362908;

  public static final int image_view_logo = 2131362909;

  public static final int image_view_state_aspect_ratio = 2131362910;

  public static final int image_view_state_rotate = 2131362911;

  public static final int image_view_state_scale = 2131362912;

  public static final int immediateStop = 2131362914;

  public static final int include = 2131362927;

  public static final int included = 2131362928;

  public static final int increment_icon = 2131362929;

  public static final int indeterminate = 2131362930;

  public static final int indicator = 2131362932;

  public static final int info = 2131362933;

  public static final int info_text = 2131362942;

  public static final int inline = 2131362944;

  public static final int input_email_id = 2131362945;

  public static final int input_field_dropdown = 2131362946;

  public static final int input_field_edit_text = 2131362947;

  public static final int input_field_left_container = 2131362948;

  public static final int input_field_linear_layout = 2131362949;

  public static final int input_field_separator = 2131362950;

  public static final int input_field_start_image = 2131362951;

  public static final int input_field_tag = 2131362952;

  public static final int input_phone_number = 2131362953;

  public static final int introducing_text = 2131362983;

  public static final int invalidate_transform = 2131362984;

  public static final int invisible = 2131362985;

  public static final int inward = 2131362994;

  public static final int ip_addr = 2131362995;

  public static final int ip_addr_label = 2131362996;

  public static final int ip_addr_value = 2131362997;

  public static final int italic = 2131362998;

  public static final int item_name = 2131363002;

  public static final int item_touch_helper_previous_elevation = 2131363004;

  public static final int itv_bullet_icon = 2131363023;

  public static final int itv_close_game_icon = 2131363030;

  public static final int itv_icon = 2131363035;

  public static final int iv_image = 2131363061;

  public static final int iv_mute = 2131363064;

  public static final int iv_react_video_play = 2131363065;

  public static final int iv_react_video_thumbnail = 2131363066;

  public static final int jumpToEnd = 2131363072;

  public static final int jumpToStart = 2131363073;

  /**
   * dortarix_browser_view takes 2131363074, between jumpToStart (2131363073) and labeled
   * (2131363077). The numeric order holds here even though the name sits apart from its
   * alphabetical neighbours.
   */
  public static final int dortarix_browser_view = 2131363074;

  public static final int labeled = 2131363077;

  public static final int labelled_by = 2131363078;

  public static final int language = 2131363079;

  public static final int languageChangeLogo = 2131363080;

  public static final int language_bottom_sheet_primary_cta = 2131363081;

  public static final int language_change_button = 2131363082;

  public static final int language_radio_group = 2131363083;

  public static final int language_select = 2131363084;

  public static final int language_select_text = 2131363085;

  public static final int language_skip = 2131363086;

  public static final int language_to_be_changed = 2131363087;

  public static final int large = 2131363088;

  public static final int layout = 2131363091;

  public static final int layout_aspect_ratio = 2131363092;

  public static final int layout_header = 2131363095;

  public static final int layout_rotate_wheel = 2131363096;

  public static final int layout_scale_wheel = 2131363097;

  public static final int left = 2131363100;

  public static final int leftToRight = 2131363101;

  public static final int left_bottom = 2131363102;

  public static final int left_icon = 2131363103;

  public static final int left_to_right = 2131363106;

  public static final int left_top = 2131363107;

  public static final int legacy = 2131363108;

  public static final int light = 2131363109;

  public static final int line1 = 2131363111;

  public static final int line3 = 2131363112;

  public static final int linear = 2131363113;

  public static final int linearLayout = 2131363115;

  public static final int listMode = 2131363122;

  public static final int list_item = 2131363123;

  public static final int ll_item_container = 2131363146;

  public static final int ll_options_container = 2131363153;

  public static final int ll_submit_button = 2131363163;

  public static final int ll_view_details_container = 2131363166;

  public static final int loader = 2131363168;

  public static final int loaderAnimation = 2131363169;

  public static final int loaderContainer = 2131363170;

  /**
   * location is 2131363175. The next values in order are the six static-block fields, 2131363185
   * to 2131363190, so 2131363176 to 2131363184 are unused here.
   */
  public static final int location = 2131363175;

  /**
   * With no initializer, this is a blank final that the static block must assign exactly once; a
   * missing or repeated assignment is a compile error. Because it is not a constant variable, it
   * cannot label a switch case. A read from another class first ensures LocationViewIds is
   * initialized and then fetches 2131363185 at run time rather than inlining it.
   */
  public static final int location_selection_dialog_button_1;

  /**
   * Receives 2131363186 in the static block, one above location_selection_dialog_button_1. It
   * shares the same run-time read and switch restrictions.
   */
  public static final int location_selection_dialog_button_2;

  /**
   * Receives 2131363187, so the description field comes numerically before the header text field
   * at 2131363188.
   */
  public static final int location_selection_dialog_desc_text;

  public static final int location_selection_dialog_header_text;

  /**
   * Receives 2131363189, one below location_selection_dialog_unserved_icon.
   */
  public static final int location_selection_dialog_icon;

  /**
   * unserved_icon gets 2131363190, the last of the six, and locked_card_info just below declares
   * 2131363191. The static-block values therefore slot into the ascending sequence without
   * colliding with any field initialized in its declaration.
   */
  public static final int location_selection_dialog_unserved_icon;

  public static final int locked_card_info = 2131363191;

  public static final int login_Button_separator = 2131363195;

  public static final int login_button = 2131363197;

  public static final int login_content = 2131363200;

  public static final int login_header_navigation = 2131363204;

  public static final int login_info_text = 2131363205;

  /**
   * The value is wrapped for width only. It is still the constant expression 2131363209 and is
   * inlined like any one-line declaration.
   */
  public static final int login_mobile_number_error_layout =
      2131363209;

  /**
   * login_otp_item_1 through _4 hold 2131363210 to 2131363213 in a row, so within this run item n
   * equals 2131363209 plus n, where 2131363209 is login_mobile_number_error_layout. Nothing here
   * ties that arithmetic to the names, so it holds only while the numbers stay as written.
   */
  public static final int login_otp_item_1 = 2131363210;

  public static final int login_otp_item_2 = 2131363211;

  public static final int login_otp_item_3 = 2131363212;

  public static final int login_otp_item_4 = 2131363213;

  public static final int login_otp_phone_number = 2131363214;

  public static final int login_otp_title = 2131363215;

  public static final int login_sheet = 2131363217;

  public static final int login_signup_framelayout = 2131363221;

  public static final int long_list_renderer = 2131363223;

  public static final int lottie_layer_name = 2131363224;

  public static final int m3_side_sheet = 2131363229;

  public static final int main = 2131363230;

  public static final int main_content = 2131363232;

  public static final int main_icon = 2131363233;

  public static final int main_layout = 2131363234;

  public static final int map_marker = 2131363237;

  public static final int map_view = 2131363238;

  public static final int map_view_container = 2131363239;

  public static final int marquee = 2131363240;

  public static final int masked = 2131363241;

  public static final int master_login = 2131363242;

  public static final int master_login_field = 2131363243;

  public static final int match_constraint = 2131363244;

  public static final int match_parent = 2131363246;

  /**
   * material_clock_display through material_value_index fill the 20 consecutive values 2131363247
   * to 2131363266, and matrix continues the count at 2131363267.
   */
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

  public static final int media_actions = 2131363269;

  public static final int media_controller_compat_view_tag = 2131363273;

  public static final int menu_crop = 2131363276;

  public static final int menu_loader = 2131363277;

  public static final int message = 2131363278;

  public static final int messenger_send_button = 2131363282;

  public static final int middle = 2131363285;

  public static final int mini = 2131363286;

  public static final int mobile_number_input = 2131363287;

  public static final int mobile_number_login_fields_container =
      2131363288;

  public static final int month_grid = 2131363292;

  public static final int month_navigation_bar = 2131363293;

  public static final int month_navigation_fragment_toggle =
      2131363294;

  public static final int month_navigation_next = 2131363295;

  public static final int month_navigation_previous = 2131363296;

  public static final int month_title = 2131363297;

  public static final int motion_base = 2131363298;

  public static final int mtrl_anchor_parent = 2131363299;

  public static final int mtrl_calendar_day_selector_frame =
      2131363300;

  public static final int mtrl_calendar_days_of_week = 2131363301;

  public static final int mtrl_calendar_frame = 2131363302;

  public static final int mtrl_calendar_main_pane = 2131363303;

  public static final int mtrl_calendar_months = 2131363304;

  public static final int mtrl_calendar_selection_frame =
      2131363305;

  public static final int mtrl_calendar_text_input_frame =
      2131363306;

  public static final int mtrl_calendar_year_selector_frame =
      2131363307;

  public static final int mtrl_card_checked_layer_id = 2131363308;

  public static final int mtrl_child_content_container =
      2131363309;

  public static final int mtrl_internal_children_alpha_tag =
      2131363310;

  public static final int mtrl_motion_snapshot_view = 2131363311;

  public static final int mtrl_picker_fullscreen = 2131363312;

  public static final int mtrl_picker_header = 2131363313;

  public static final int mtrl_picker_header_selection_text =
      2131363314;

  public static final int mtrl_picker_header_title_and_selection =
      2131363315;

  public static final int mtrl_picker_header_toggle = 2131363316;

  public static final int mtrl_picker_text_input_date = 2131363317;

  public static final int mtrl_picker_text_input_range_end =
      2131363318;

  public static final int mtrl_picker_text_input_range_start =
      2131363319;

  public static final int mtrl_picker_title_text = 2131363320;

  public static final int mtrl_view_tag_bottom_padding =
      2131363321;

  public static final int multi_select = 2131363323;

  public static final int multiply = 2131363324;

  public static final int mute_unmute = 2131363325;

  public static final int name = 2131363338;

  public static final int name_error_field = 2131363339;

  public static final int name_input = 2131363341;

  public static final int navigation_bar_item_active_indicator_view =
      2131363344;

  public static final int navigation_bar_item_icon_container =
      2131363345;

  public static final int navigation_bar_item_icon_view =
      2131363346;

  public static final int navigation_bar_item_labels_group =
      2131363347;

  public static final int navigation_bar_item_large_label_view =
      2131363348;

  public static final int navigation_bar_item_small_label_view =
      2131363349;

  public static final int navigation_header_container = 2131363350;

  public static final int never = 2131363354;

  public static final int neverCompleteToEnd = 2131363355;

  public static final int neverCompleteToStart = 2131363356;

  public static final int never_display = 2131363357;

  public static final int noState = 2131363366;

  public static final int no_effect = 2131363367;

  public static final int non_zero_quantity_view = 2131363371;

  public static final int none = 2131363372;

  public static final int nonetwork = 2131363373;

  public static final int normal = 2131363374;

  public static final int north = 2131363375;

  public static final int notification_background = 2131363378;

  public static final int notification_main_column = 2131363385;

  public static final int notification_main_column_container =
      2131363386;

  public static final int nsv_container = 2131363413;

  public static final int off = 2131363414;

  public static final int on = 2131363423;

  public static final int onAttachStateChangeListener = 2131363424;

  public static final int onDateChanged = 2131363425;

  public static final int open_graph = 2131363430;

  public static final int open_search_bar_text_view = 2131363431;

  public static final int open_search_view_background = 2131363432;

  public static final int open_search_view_clear_button = 2131363433;

  public static final int open_search_view_content_container =
      2131363434;

  public static final int open_search_view_divider = 2131363435;

  public static final int open_search_view_dummy_toolbar = 2131363436;

  public static final int open_search_view_edit_text = 2131363437;

  public static final int open_search_view_header_container =
      2131363438;

  public static final int open_search_view_root = 2131363439;

  public static final int open_search_view_scrim = 2131363440;

  public static final int open_search_view_search_prefix = 2131363441;

  public static final int open_search_view_status_bar_spacer =
      2131363442;

  public static final int open_search_view_toolbar = 2131363443;

  public static final int open_search_view_toolbar_container =
      2131363444;

  public static final int os_bold = 2131363447;

  public static final int os_regular = 2131363448;

  public static final int os_semi_bold = 2131363449;

  public static final int otp = 2131363451;

  public static final int otp_button_layout = 2131363452;

  public static final int otp_content = 2131363454;

  public static final int otp_editText = 2131363455;

  public static final int otp_edit_number_layout = 2131363456;

  public static final int otp_framelayout = 2131363457;

  public static final int otp_header_navigation = 2131363459;

  public static final int otp_input_view = 2131363461;

  /**
   * otp_item_1 to otp_item_4 also run one per step, from 2131363462 to 2131363465. They are 252
   * above the matching login_otp_item fields, so the two series share no value.
   */
  public static final int otp_item_1 = 2131363462;

  public static final int otp_item_2 = 2131363463;

  public static final int otp_item_3 = 2131363464;

  public static final int otp_item_4 = 2131363465;

  public static final int otp_layout = 2131363466;

  public static final int otp_sheet = 2131363468;

  public static final int outline = 2131363473;

  public static final int outward = 2131363474;

  public static final int overshoot = 2131363475;

  public static final int packed = 2131363510;

  public static final int page = 2131363511;

  public static final int pageView = 2131363512;

  public static final int parallax = 2131363517;

  public static final int parent = 2131363518;

  public static final int parentPanel = 2131363519;

  public static final int parentRelative = 2131363520;

  public static final int parent_matrix = 2131363521;

  public static final int password_toggle = 2131363523;

  public static final int path = 2131363524;

  public static final int pathRelative = 2131363525;

  public static final int payments_option_details = 2131363531;

  public static final int payments_option_price = 2131363536;

  public static final int pb_load = 2131363538;

  public static final int pb_submit_button = 2131363542;

  public static final int percent = 2131363544;

  public static final int percentage = 2131363545;

  public static final int picker_month = 2131363548;

  public static final int picker_year = 2131363549;

  public static final int pin = 2131363550;

  public static final int place_autocomplete_clear_button = 2131363551;

  public static final int place_autocomplete_powered_by_google =
      2131363552;

  public static final int place_autocomplete_prediction_primary_text =
      2131363553;

  public static final int place_autocomplete_prediction_secondary_text =
      2131363554;

  public static final int place_autocomplete_progress = 2131363555;

  public static final int place_autocomplete_search_button =
      2131363556;

  public static final int place_autocomplete_search_input =
      2131363557;

  public static final int place_autocomplete_separator =
      2131363558;

  public static final int play_button = 2131363561;

  public static final int player_view = 2131363564;

  public static final int pointToDevText = 2131363565;

  public static final int pointer_events = 2131363566;

  public static final int policy = 2131363568;

  public static final int policy_shimmer = 2131363569;

  public static final int position = 2131363570;

  public static final int postLayout = 2131363572;

  public static final int post_request_animation_privacy_description =
      2131363573;

  public static final int post_request_animation_privacy_text =
      2131363574;

  public static final int post_request_animation_privacy_text_container =
      2131363575;

  public static final int post_request_animation_privacy_text_header =
      2131363576;

  public static final int post_request_animation_title =
      2131363577;

  public static final int pressed = 2131363581;

  public static final int price = 2131363585;

  public static final int price_text = 2131363592;

  public static final int primary_button_text = 2131363593;

  public static final int primary_login_button = 2131363594;

  public static final int profile_pic = 2131363608;

  public static final int profile_pic_card = 2131363609;

  public static final int progress = 2131363620;

  public static final int progress_bar = 2131363622;

  public static final int progress_circular = 2131363623;

  public static final int progress_horizontal = 2131363624;

  public static final int progress_indicator = 2131363625;

  public static final int progress_ring = 2131363626;

  public static final int progress_text = 2131363627;

  public static final int promotionText = 2131363629;

  public static final int quantity_text = 2131363647;

  public static final int question_input = 2131363650;

  public static final int question_text = 2131363653;

  public static final int radial = 2131363654;

  public static final int radio = 2131363655;

  public static final int radioButton = 2131363656;

  public static final int radioInnerCircle = 2131363657;

  public static final int radioOuterCircle = 2131363658;

  public static final int radio_button = 2131363659;

  public static final int radio_group_baseurl = 2131363660;

  public static final int radio_icon = 2131363661;

  public static final int radio_text = 2131363662;

  public static final int radio_text_subtitle = 2131363663;

  /**
   * radio_url1 to radio_url3 are 2131363664 to 2131363666, directly after radio_text_subtitle at
   * 2131363663.
   */
  public static final int radio_url1 = 2131363664;

  public static final int radio_url2 = 2131363665;

  public static final int radio_url3 = 2131363666;

  public static final int rating = 2131363671;

  public static final int rating_container = 2131363672;

  public static final int rating_star = 2131363677;

  public static final int rating_value = 2131363679;

  public static final int ray_id = 2131363681;

  public static final int ray_id_label = 2131363682;

  public static final int ray_id_value = 2131363683;

  public static final int rb_option_marker = 2131363686;

  public static final int rb_widgetRatingSpectrum_rating = 2131363690;

  public static final int react_test_id = 2131363691;

  public static final int recipient_email_container = 2131363707;

  public static final int recipient_name_container = 2131363708;

  public static final int recipient_name_title_spinner = 2131363709;

  public static final int recovery_back_button = 2131363712;

  public static final int recovery_content = 2131363713;

  public static final int recovery_cta = 2131363714;

  public static final int recovery_sheet = 2131363715;

  public static final int rectangle = 2131363716;

  public static final int rectangles = 2131363717;

  public static final int recycler_market_view_frame_container =
      2131363720;

  public static final int recycler_market_view_navigation_container =
      2131363721;

  public static final int recycler_market_view_recycler_container =
      2131363722;

  public static final int recycler_view = 2131363723;

  public static final int redEye = 2131363724;

  public static final int report_drawn = 2131363743;

  public static final int resend_otp = 2131363744;

  public static final int resend_otp_layout = 2131363745;

  public static final int resend_title = 2131363746;

  public static final int restart = 2131363747;

  public static final int reverse = 2131363752;

  public static final int reverseSawtooth = 2131363753;

  public static final int ribbon_text_view = 2131363773;

  public static final int right = 2131363775;

  public static final int rightToLeft = 2131363776;

  public static final int right_bottom = 2131363777;

  public static final int right_icon = 2131363778;

  public static final int right_side = 2131363781;

  public static final int right_to_left = 2131363782;

  public static final int right_top = 2131363783;

  public static final int rl_container = 2131363787;

  public static final int rl_female_container = 2131363793;

  public static final int rl_male_container = 2131363795;

  public static final int rn_fl_container = 2131363807;

  public static final int rn_frame_file = 2131363808;

  public static final int rn_frame_method = 2131363809;

  public static final int rn_redbox_dismiss_button = 2131363810;

  public static final int rn_redbox_line_separator = 2131363811;

  public static final int rn_redbox_loading_indicator = 2131363812;

  public static final int rn_redbox_reload_button = 2131363813;

  public static final int rn_redbox_report_button = 2131363814;

  public static final int rn_redbox_report_label = 2131363815;

  public static final int rn_redbox_stack = 2131363816;

  public static final int role = 2131363817;

  public static final int root_view = 2131363820;

  public static final int rotate_scroll_wheel = 2131363821;

  public static final int rounded = 2131363822;

  public static final int row_index_key = 2131363824;

  public static final int rsvRating = 2131363826;

  public static final int rv_container = 2131363838;

  public static final int rv_options = 2131363848;

  public static final int rv_options_secondary = 2131363849;

  public static final int rv_summary_split = 2131363860;

  public static final int rv_video_container = 2131363864;

  public static final int rv_warranty_content = 2131363865;

  public static final int satellite = 2131363868;

  public static final int save_non_transition_alpha = 2131363871;

  public static final int save_overlay_view = 2131363872;

  public static final int sawtooth = 2131363873;

  public static final int sc_toggle = 2131363874;

  public static final int scale = 2131363875;

  public static final int scale_scroll_wheel = 2131363876;

  public static final int scallop = 2131363877;

  public static final int scrached_card_amount = 2131363878;

  public static final int scrached_card_header = 2131363879;

  public static final int scratch_card_image = 2131363885;

  public static final int scratch_card_image_middle = 2131363886;

  public static final int scratch_card_image_top = 2131363887;

  public static final int scratch_card_layout = 2131363888;

  public static final int scratch_card_view = 2131363891;

  public static final int screen = 2131363892;

  public static final int scrollIndicatorDown = 2131363895;

  public static final int scrollIndicatorUp = 2131363896;

  public static final int scrollView = 2131363897;

  public static final int scrollable = 2131363898;

  public static final int search_badge = 2131363901;

  public static final int search_bar = 2131363902;

  public static final int search_button = 2131363903;

  public static final int search_close_btn = 2131363904;

  public static final int search_edit_frame = 2131363906;

  public static final int search_go_btn = 2131363907;

  public static final int search_mag_icon = 2131363908;

  public static final int search_plate = 2131363909;

  public static final int search_src_text = 2131363910;

  public static final int search_voice_btn = 2131363911;

  public static final int select_dialog_listview = 2131363915;

  public static final int select_your_language = 2131363916;

  public static final int selected = 2131363917;

  public static final int selection_type = 2131363918;

  public static final int sharedValueSet = 2131363951;

  public static final int sharedValueUnset = 2131363952;

  public static final int sheetFrame = 2131363953;

  public static final int shimmer = 2131363954;

  public static final int shimmerAnimation = 2131363955;

  public static final int shortcut = 2131363957;

  public static final int showCustom = 2131363958;

  public static final int showHome = 2131363959;

  public static final int showTitle = 2131363960;

  public static final int sign_up_body_title = 2131363961;

  public static final int sign_up_button = 2131363962;

  public static final int sign_up_importance = 2131363963;

  public static final int sign_up_title = 2131363964;

  public static final int signup_edit_number_layout = 2131363966;

  public static final int signup_header_navigation = 2131363967;

  public static final int signup_scroll_view = 2131363968;

  public static final int sin = 2131363972;

  public static final int single_select = 2131363975;

  public static final int single_select_toggle_button_container =
      2131363978;

  public static final int single_select_toggle_ui = 2131363979;

  public static final int skip = 2131364005;

  public static final int skipped = 2131364007;

  public static final int sl_country_code = 2131364013;

  public static final int sl_country_flag = 2131364014;

  public static final int sl_country_name = 2131364015;

  public static final int slide = 2131364016;

  public static final int slide_over = 2131364017;

  public static final int small = 2131364020;

  public static final int snackbar_action = 2131364021;

  public static final int snackbar_text = 2131364022;

  public static final int software = 2131364025;

  public static final int solid = 2131364026;

  public static final int south = 2131364027;

  public static final int spacer = 2131364032;

  /**
   * The special_booking_fragment_subscription_ fields take ten consecutive values, 2131364033 to
   * 2131364042, directly after spacer at 2131364032. The wrapped layout of these declarations does
   * not change them from ordinary inlined constants.
   */
  public static final int special_booking_fragment_subscription_container =
      2131364033;

  public static final int special_booking_fragment_subscription_continue =
      2131364034;

  public static final int special_booking_fragment_subscription_heading_tv1 =
      2131364035;

  public static final int special_booking_fragment_subscription_learnmore =
      2131364036;

  public static final int special_booking_fragment_subscription_sub_header_tv1 =
      2131364037;

  public static final int special_booking_fragment_subscription_text_container =
      2131364038;

  public static final int special_booking_fragment_subscription_title_tv1 =
      2131364039;

  public static final int special_booking_fragment_subscription_v2_container =
      2131364040;

  public static final int special_booking_fragment_subscription_v2_continue_container =
      2131364041;

  public static final int special_booking_fragment_subscription_v2_learnmore_container =
      2131364042;

  public static final int special_effects_controller_view_tag =
      2131364043;

  public static final int spherical_gl_surface_view = 2131364044;

  public static final int spline = 2131364046;

  public static final int split_action_bar = 2131364047;

  public static final int spread = 2131364048;

  public static final int spread_inside = 2131364049;

  public static final int spring = 2131364050;

  public static final int square = 2131364051;

  public static final int src_atop = 2131364054;

  public static final int src_in = 2131364055;

  public static final int src_over = 2131364056;

  public static final int standard = 2131364057;

  public static final int start = 2131364058;

  public static final int startHorizontal = 2131364059;

  public static final int startToEnd = 2131364060;

  public static final int startVertical = 2131364061;

  public static final int start_trace_button = 2131364065;

  public static final int state_aspect_ratio = 2131364066;

  public static final int state_rotate = 2131364067;

  public static final int state_scale = 2131364068;

  public static final int staticLayout = 2131364069;

  public static final int staticPostLayout = 2131364070;

  public static final int status_bar_latest_event_content =
      2131364071;

  public static final int stepper = 2131364073;

  public static final int stop = 2131364076;

  public static final int stories_slider = 2131364077;

  public static final int stretch = 2131364078;

  public static final int strike_off_price_text = 2131364079;

  public static final int stroke = 2131364080;

  public static final int sub_title = 2131364083;

  public static final int submenuarrow = 2131364084;

  public static final int submit_area = 2131364085;

  public static final int subscribe = 2131364087;

  public static final int subscribed = 2131364088;

  public static final int subscription_image_view = 2131364096;

  public static final int subtitle = 2131364110;

  public static final int subtitle_support = 2131364111;

  public static final int surface_view = 2131364118;

  public static final int tabMode = 2131364125;

  public static final int tab_icon = 2131364133;

  public static final int tab_item = 2131364135;

  public static final int tab_lottie = 2131364137;

  public static final int tab_text = 2131364145;

  public static final int tag_accessibility_actions = 2131364147;

  public static final int tag_accessibility_clickable_spans =
      2131364148;

  public static final int tag_accessibility_heading = 2131364149;

  public static final int tag_accessibility_pane_title = 2131364150;

  public static final int tag_on_apply_window_listener = 2131364151;

  public static final int tag_on_receive_content_listener = 2131364152;

  public static final int tag_on_receive_content_mime_types =
      2131364153;

  public static final int tag_screen_reader_focusable = 2131364154;

  public static final int tag_state_description = 2131364155;

  public static final int tag_transition_group = 2131364156;

  public static final int tag_unhandled_key_event_manager =
      2131364157;

  public static final int tag_unhandled_key_listeners = 2131364158;

  public static final int tag_window_insets_animation_callback =
      2131364159;

  public static final int terms_and_condition_points = 2131364162;

  public static final int terrain = 2131364163;

  public static final int text = 2131364164;

  /**
   * text is 2131364164 and text1 to text5 follow at 2131364165 to 2131364169, so textN is text
   * plus N in this run. textBarrier continues at 2131364170, and 2131364171 is then skipped before
   * textSpacerNoButtons.
   */
  public static final int text1 = 2131364165;

  public static final int text2 = 2131364166;

  public static final int text3 = 2131364167;

  public static final int text4 = 2131364168;

  public static final int text5 = 2131364169;

  public static final int textBarrier = 2131364170;

  public static final int textSpacerNoButtons = 2131364172;

  public static final int textSpacerNoTitle = 2131364173;

  /**
   * textView is 2131364176 and textView2 to textView4 follow at 2131364177 to 2131364179. The
   * field without a digit comes first, and there is no textView1 here.
   */
  public static final int textView = 2131364176;

  public static final int textView2 = 2131364177;

  public static final int textView3 = 2131364178;

  public static final int textView4 = 2131364179;

  public static final int textView_change_deployment_id = 2131364183;

  public static final int textView_choose_baseurl = 2131364184;

  public static final int textView_question = 2131364187;

  public static final int textWatcher = 2131364191;

  public static final int text_field_boxes_bottom = 2131364194;

  public static final int text_field_boxes_clear_button = 2131364195;

  public static final int text_field_boxes_counter = 2131364196;

  public static final int text_field_boxes_editTextLayout =
      2131364197;

  public static final int text_field_boxes_end_icon_button =
      2131364198;

  public static final int text_field_boxes_helper = 2131364199;

  public static final int text_field_boxes_imageView = 2131364200;

  public static final int text_field_boxes_input_layout =
      2131364201;

  public static final int text_field_boxes_label = 2131364202;

  public static final int text_field_boxes_label_space = 2131364203;

  public static final int text_field_boxes_label_space_below =
      2131364204;

  public static final int text_field_boxes_panel = 2131364205;

  public static final int text_field_boxes_right_shell = 2131364206;

  public static final int text_field_boxes_upper_panel = 2131364207;

  public static final int text_input_end_icon = 2131364208;

  public static final int text_input_error_icon = 2131364209;

  public static final int text_input_start_icon = 2131364210;

  public static final int text_view = 2131364213;

  public static final int text_view_crop = 2131364214;

  public static final int text_view_rotate = 2131364215;

  public static final int text_view_scale = 2131364216;

  public static final int text_view_timer = 2131364217;

  public static final int textinput_counter = 2131364218;

  public static final int textinput_error = 2131364219;

  public static final int textinput_helper_text = 2131364220;

  public static final int textinput_placeholder = 2131364221;

  public static final int textinput_prefix_text = 2131364222;

  public static final int textinput_suffix_text = 2131364223;

  public static final int texture_view = 2131364224;

  public static final int thumbnail = 2131364226;

  public static final int time = 2131364230;

  public static final int timer_icon = 2131364233;

  public static final int timer_layout = 2131364234;

  public static final int timer_text = 2131364235;

  public static final int title = 2131364239;

  public static final int titleDividerNoCustom = 2131364240;

  public static final int title_container = 2131364241;

  public static final int title_template = 2131364243;

  public static final int tnc_container = 2131364249;

  public static final int toggle = 2131364252;

  public static final int toggle_question_false_text = 2131364254;

  public static final int toggle_question_switch_compat = 2131364255;

  public static final int toggle_question_text = 2131364256;

  public static final int tool_tip = 2131364257;

  public static final int toolbar = 2131364258;

  public static final int toolbar_header_text = 2131364261;

  public static final int toolbar_title = 2131364264;

  public static final int toolbar_warranty = 2131364265;

  public static final int tooltip_text = 2131364267;

  public static final int top = 2131364268;

  public static final int topPanel = 2131364269;

  public static final int top_divider = 2131364271;

  public static final int top_to_bottom = 2131364275;

  public static final int torch = 2131364276;

  public static final int touch_outside = 2131364277;

  public static final int trace_dialog_button = 2131364278;

  public static final int trace_id_input_field_box = 2131364279;

  public static final int trace_input_field_edit_text = 2131364280;

  public static final int transform = 2131364281;

  public static final int transform_origin = 2131364282;

  public static final int transition_clip = 2131364285;

  public static final int transition_current_scene = 2131364286;

  public static final int transition_image_transform = 2131364287;

  public static final int transition_layout_save = 2131364288;

  public static final int transition_pause_alpha = 2131364289;

  public static final int transition_position = 2131364290;

  public static final int transition_scene_layoutid_cache =
      2131364291;

  public static final int transition_transform = 2131364292;

  public static final int triangle = 2131364300;

  public static final int tvHelpful = 2131364314;

  public static final int tvMarkText = 2131364319;

  public static final int tvReviewsTitle = 2131364327;

  public static final int tv_add_symbol = 2131364334;

  public static final int tv_add_text = 2131364335;

  public static final int tv_banner_text = 2131364339;

  public static final int tv_bullet_text = 2131364345;

  public static final int tv_button_text = 2131364347;

  public static final int tv_change_base_url = 2131364350;

  public static final int tv_checkoutsummary_cartitem_summary_price_container =
      2131364353;

  public static final int tv_checkoutsummary_cartitem_summary_price_desc_price =
      2131364354;

  public static final int tv_checkoutsummary_cartitem_summary_striked_value =
      2131364355;

  public static final int tv_checkoutsummary_cartitem_summary_value =
      2131364357;

  public static final int tv_counter = 2131364360;

  public static final int tv_delete_address = 2131364367;

  public static final int tv_description = 2131364368;

  public static final int tv_dismiss_button = 2131364372;

  public static final int tv_edit_address = 2131364376;

  public static final int tv_female_title = 2131364381;

  public static final int tv_final_key = 2131364383;

  public static final int tv_image_title = 2131364406;

  public static final int tv_info_text = 2131364409;

  public static final int tv_male_title = 2131364426;

  public static final int tv_message = 2131364427;

  public static final int tv_offer_ribbon = 2131364442;

  public static final int tv_option_text = 2131364447;

  public static final int tv_page_ready = 2131364454;

  public static final int tv_permissions = 2131364455;

  public static final int tv_primary_cta = 2131364458;

  public static final int tv_question_description = 2131364462;

  public static final int tv_sub_title = 2131364492;

  public static final int tv_submit_button = 2131364493;

  public static final int tv_submit_button_text = 2131364494;

  public static final int tv_subtext = 2131364496;

  public static final int tv_subtitle = 2131364497;

  public static final int tv_text = 2131364502;

  public static final int tv_title = 2131364503;

  public static final int tv_value = 2131364512;

  /**
   * tv_widgetRatingSpectrum_1 to _5 use 2131364520 to 2131364524, followed by _desc at 2131364525
   * and _rating at 2131364526. The rb_widgetRatingSpectrum_rating field, at 2131363690, is a
   * different name with a different number.
   */
  public static final int tv_widgetRatingSpectrum_1 = 2131364520;

  public static final int tv_widgetRatingSpectrum_2 = 2131364521;

  public static final int tv_widgetRatingSpectrum_3 = 2131364522;

  public static final int tv_widgetRatingSpectrum_4 = 2131364523;

  public static final int tv_widgetRatingSpectrum_5 = 2131364524;

  public static final int tv_widgetRatingSpectrum_desc = 2131364525;

  public static final int tv_widgetRatingSpectrum_rating = 2131364526;

  public static final int ucDivider10 = 2131364528;

  public static final int uc_animation_image_view = 2131364533;

  public static final int uc_calender_view_cta = 2131364534;

  public static final int uc_calender_view_cta_divider = 2131364535;

  public static final int uc_calender_view_selector = 2131364536;

  public static final int uc_divider_with_text_container =
      2131364542;

  public static final int uc_divider_with_text_divider = 2131364543;

  public static final int uc_divider_with_text_text = 2131364544;

  public static final int uc_font_black = 2131364551;

  public static final int uc_font_bold = 2131364552;

  public static final int uc_font_medium = 2131364553;

  public static final int uc_font_regular = 2131364554;

  /**
   * The uc_info_bottom_sheet_or_dialog_ fields run from 2131364555 to 2131364561 in seven steps of
   * one.
   */
  public static final int uc_info_bottom_sheet_or_dialog_close_button =
      2131364555;

  public static final int uc_info_bottom_sheet_or_dialog_cta_container =
      2131364556;

  public static final int uc_info_bottom_sheet_or_dialog_primary_cta =
      2131364557;

  public static final int uc_info_bottom_sheet_or_dialog_progress_bar =
      2131364558;

  public static final int uc_info_bottom_sheet_or_dialog_secondary_cta =
      2131364559;

  public static final int uc_info_bottom_sheet_or_dialog_subtitle =
      2131364560;

  public static final int uc_info_bottom_sheet_or_dialog_title =
      2131364561;

  public static final int uc_info_list_text = 2131364562;

  public static final int uc_otp_input = 2131364567;

  public static final int uc_phone_input_layout = 2131364568;

  /**
   * ucrop, at 2131364622, follows uc_phone_input_layout at 2131364568, with the 53 values
   * 2131364569 to 2131364621 unused here.
   */
  public static final int ucrop = 2131364622;

  public static final int ucrop_frame = 2131364623;

  public static final int ucrop_photobox = 2131364624;

  public static final int uctv_view_text = 2131364625;

  public static final int unchecked = 2131364626;

  public static final int uniform = 2131364627;

  public static final int unknown = 2131364628;

  public static final int unlabeled = 2131364629;

  public static final int up = 2131364630;

  public static final int upfront_login_bottom_image = 2131364632;

  public static final int upfront_login_container = 2131364633;

  public static final int upfront_login_form = 2131364634;

  public static final int upfront_login_heading = 2131364635;

  public static final int upfront_login_logo = 2131364636;

  public static final int upfront_login_skip_text_view = 2131364637;

  public static final int upfront_login_top_image = 2131364638;

  public static final int useLogo = 2131364642;

  public static final int utv_desc_layout = 2131364645;

  public static final int vDivider = 2131364647;

  public static final int vUnderline = 2131364654;

  public static final int v_add_type_add = 2131364655;

  public static final int v_counter = 2131364656;

  public static final int v_separator = 2131364661;

  /**
   * background_1 to _5 take 2131364663 to 2131364667 and foreground_1 to _5 take 2131364668 to
   * 2131364672, so each foreground value is its background value plus 5. For index 1, for example,
   * the pair is 2131364663 and 2131364668.
   */
  public static final int v_widgetRatingSpectrum_background_1 = 2131364663;

  public static final int v_widgetRatingSpectrum_background_2 = 2131364664;

  public static final int v_widgetRatingSpectrum_background_3 = 2131364665;

  public static final int v_widgetRatingSpectrum_background_4 = 2131364666;

  public static final int v_widgetRatingSpectrum_background_5 = 2131364667;

  public static final int v_widgetRatingSpectrum_foreground_1 = 2131364668;

  public static final int v_widgetRatingSpectrum_foreground_2 = 2131364669;

  public static final int v_widgetRatingSpectrum_foreground_3 = 2131364670;

  public static final int v_widgetRatingSpectrum_foreground_4 = 2131364671;

  public static final int v_widgetRatingSpectrum_foreground_5 = 2131364672;

  public static final int verification_code = 2131364676;

  public static final int verifing = 2131364677;

  public static final int vertical = 2131364679;

  public static final int vertical_only = 2131364680;

  public static final int video_decoder_gl_surface_view = 2131364682;

  public static final int video_loader = 2131364685;

  public static final int video_story = 2131364686;

  public static final int view = 2131364689;

  public static final int view_offset_helper = 2131364694;

  public static final int view_overlay = 2131364695;

  public static final int view_tag_instance_handle = 2131364697;

  public static final int view_tag_native_id = 2131364698;

  public static final int view_transition = 2131364699;

  public static final int view_tree_lifecycle_owner = 2131364700;

  public static final int view_tree_on_back_pressed_dispatcher_owner =
      2131364701;

  public static final int view_tree_saved_state_registry_owner =
      2131364702;

  public static final int view_tree_view_model_store_owner =
      2131364703;

  public static final int visible = 2131364705;

  public static final int visible_removing_fragment_view_tag =
      2131364706;

  public static final int web = 2131364720;

  public static final int web_view = 2131364721;

  public static final int webview = 2131364722;

  public static final int webview_ok = 2131364725;

  public static final int webview_progress = 2131364726;

  public static final int webview_progress_circular = 2131364727;

  public static final int webview_toolbar = 2131364728;

  public static final int west = 2131364731;

  public static final int when_playing = 2131364739;

  public static final int wide = 2131364740;

  public static final int widget_add_button_add_container =
      2131364741;

  public static final int widget_add_button_added_container =
      2131364742;

  public static final int widget_add_button_added_divider =
      2131364743;

  public static final int widget_add_button_added_icon = 2131364744;

  public static final int widget_add_button_added_text = 2131364745;

  public static final int widget_uc_divider = 2131364746;

  public static final int withText = 2131364747;

  public static final int with_icon = 2131364748;

  public static final int withinBounds = 2131364749;

  public static final int wrap = 2131364750;

  public static final int wrap_content = 2131364751;

  public static final int wrap_content_constrained = 2131364752;

  public static final int wrapper_controls = 2131364754;

  public static final int wrapper_reset_rotate = 2131364755;

  public static final int wrapper_rotate_by_angle = 2131364756;

  public static final int wrapper_states = 2131364757;

  public static final int x_left = 2131364758;

  public static final int x_right = 2131364759;

  public static final int zero_quantity_view = 2131364761;

  /**
   * zoom, at 2131364762, is the largest value here. Integer.MAX_VALUE is 2147483647, which leaves
   * 16118885 of headroom, and the whole table spans 2970 above ALL's 2131361792, so every value is
   * a positive int.
   */
  public static final int zoom = 2131364762;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each of the six blank finals is assigned once here, in declaration order. No statement reads
    // another field, so the order carries no dependency. Adding a seventh blank final needs a
    // matching assignment in this block for the class to compile.
    location_selection_dialog_button_1 = 2131363185;
    location_selection_dialog_button_2 = 2131363186;
    location_selection_dialog_desc_text = 2131363187;
    location_selection_dialog_header_text = 2131363188;
    location_selection_dialog_icon = 2131363189;
    location_selection_dialog_unserved_icon = 2131363190;
  }
}
