/*
 * Holds a flat table of named int identifiers, one public constant per name, with no methods and
 * no mutable state. Each field is a static final int set from a literal, so javac copies the value
 * into every class that reads it, and a reader never goes through this class at run time. Read top
 * to bottom, the values climb, mostly in steps of one, with some unused gaps. That order comes
 * only from the literals, since Java gives field position no meaning. A changed value here reaches
 * only code that is recompiled against it; classes compiled earlier keep the old number.
 */
package com.welbevia.welbevia.core;

/**
 * The class is final, so nothing can extend it. It declares no constructor, so the compiler
 * supplies a public no-argument one and instances can be made, though they hold no state. Reading
 * one of these constants does not trigger initialization of this class, because each field is a
 * constant variable in the language's sense. For the same reason any of them can serve as a case
 * label in a switch on an int.
 */
public final class ViewIds {

    /**
     * ALL holds the lowest value in the class, 2131361792. Java names are case-sensitive, so ALL
     * and the lowercase all further down are two separate constants 174 apart. A slip in letter
     * case still compiles and quietly picks the other identifier.
     */
    public static final int ALL = 2131361792;

    /**
     * Adding two of these values overflows int. ALL + ALT is 4262723585 in exact arithmetic, which
     * wraps to -32243711. Code that combines identifiers arithmetically, for example to build a
     * key, has to widen to long first.
     */
    public static final int ALT = 2131361793;

    /**
     * Despite its name, ARGB_8888 is a bare int here and is tied to no pixel-format type. Every
     * field in this class has the same int type, so the compiler cannot tell one identifier from
     * another. Passing RGB_565, or any other field, where this one is meant still compiles.
     */
    public static final int ARGB_8888 = 2131361794;

    /**
     * Accelerate (2131361795) and the lowercase accelerate (2131361833) are distinct constants 38
     * apart. Decelerate and Linear likewise each have a lowercase twin elsewhere in the file, with
     * a value of its own.
     */
    public static final int Accelerate = 2131361795;

    /**
     * A range test over names that merely look related also catches unrelated ones. For example,
     * id >= Accelerate && id <= Decelerate also matches BOTTOM_END, BOTTOM_START, CTRL and
     * DESTINATION, because they fall in 2131361797 to 2131361800, inside that span.
     */
    public static final int AccelerateDecelerate = 2131361796;

    /**
     * The four corner names do not form one block. BOTTOM_END and BOTTOM_START are 2131361797 and
     * 2131361798, while TOP_END and TOP_START are 2131361821 and 2131361822, 24 higher. Code that
     * needs all four has to name each one.
     */
    public static final int BOTTOM_END = 2131361797;

    public static final int BOTTOM_START = 2131361798;

    /**
     * ALT, CTRL, FUNCTION, META, SHIFT and SYM are scattered from 2131361793 to 2131361820, with
     * other names between them, so no range test picks out just these six. They are also not bit
     * flags: OR-ing two of them gives a number that need not equal any field here.
     */
    public static final int CTRL = 2131361799;

    /**
     * DESTINATION (2131361800) and SOURCE (2131361819) are 19 apart. Nothing in this class links
     * the pair beyond the names.
     */
    public static final int DESTINATION = 2131361800;

    public static final int Decelerate = 2131361801;

    public static final int FUNCTION = 2131361802;

    /**
     * Female (2131361803) and Male (2131361811) are not adjacent. The lowercase names
     * tv_female_title, tv_male_title, rl_female_container and rl_male_container further down are
     * separate constants with their own values.
     */
    public static final int Female = 2131361803;

    public static final int FoundationButton = 2131361804;

    /**
     * ItemAnonymous, ItemMr, ItemMrs and ItemMx take 2131361805 through 2131361808, with no other
     * field between them. Within this class, a check from ItemAnonymous to ItemMx inclusive
     * matches exactly these four. A new field given a literal inside that span would silently
     * widen such a check.
     */
    public static final int ItemAnonymous = 2131361805;

    public static final int ItemMr = 2131361806;

    public static final int ItemMrs = 2131361807;

    public static final int ItemMx = 2131361808;

    public static final int Linear = 2131361809;

    public static final int META = 2131361810;

    public static final int Male = 2131361811;

    /**
     * NONE (2131361812) and none (2131363372) differ only in letter case and are 1560 apart, so
     * comparing against the wrong spelling never matches.
     */
    public static final int NONE = 2131361812;

    public static final int NO_DEBUG = 2131361813;

    public static final int RGB_565 = 2131361814;

    public static final int SHIFT = 2131361815;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are 2131361816, 2131361817 and 2131361818, and no
     * other field lies in that span. They are separate identifiers, and no arithmetic link between
     * them is defined here, so SHOW_ALL cannot be built from the other two.
     */
    public static final int SHOW_ALL = 2131361816;

    public static final int SHOW_PATH = 2131361817;

    public static final int SHOW_PROGRESS = 2131361818;

    public static final int SOURCE = 2131361819;

    public static final int SYM = 2131361820;

    public static final int TOP_END = 2131361821;

    public static final int TOP_START = 2131361822;

    /**
     * UCTextView through UCTextView7 run from 2131361823 to 2131361829 without a break, so
     * UCTextView plus n minus 1 gives UCTextViewN for n from 2 to 7. The similar ucTextView and
     * ucTextView2 near the end, 2131364530 and 2131364531, differ from these only in letter case
     * and are different constants.
     */
    public static final int UCTextView = 2131361823;

    public static final int UCTextView2 = 2131361824;

    public static final int UCTextView3 = 2131361825;

    public static final int UCTextView4 = 2131361826;

    public static final int UCTextView5 = 2131361827;

    public static final int UCTextView6 = 2131361828;

    public static final int UCTextView7 = 2131361829;

    public static final int abc = 2131361830;

    public static final int about = 2131361831;

    public static final int above = 2131361832;

    public static final int accelerate = 2131361833;

    public static final int accept_invite_new_template = 2131361834;

    public static final int accept_invite_old_template = 2131361835;

    public static final int accept_layout = 2131361836;

    public static final int accessibility_action_clickable_span = 2131361837;

    public static final int accessibility_actions = 2131361838;

    public static final int accessibility_collection = 2131361839;

    public static final int accessibility_collection_item = 2131361840;

    /**
     * The custom action names are numbered 0 to 31, but their values follow the text order of the
     * names, not numeric order. _0 is 2131361841 and _1 is 2131361842; then _10 through _19 take
     * 2131361843 to 2131361852, before _2 arrives at 2131361853. So accessibility_custom_action_0
     * plus n gives the right constant only for n of 0 and 1; for n = 2 it lands on _10.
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
     * In the same text order, _2 is 12 above _0, and _20 through _29 follow it at 2131361854 to
     * 2131361863. _3 then sits at 2131361864, 23 above _0. Going from an index to its constant
     * needs an explicit table rather than an offset.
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

    /**
     * _31, at 2131361866, has the largest suffix but not the largest value. _4 through _9 come
     * after it, and _9, at 2131361872, is the top of the series.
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

    /**
     * actionDown, actionDownUp and actionUp run from 2131361881 to 2131361883. actionDownUp lies
     * between the other two in step with spelling order, so its value says nothing about it
     * combining them.
     */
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

    public static final int action_settings = 2131361905;

    public static final int action_text = 2131361906;

    public static final int actions = 2131361907;

    public static final int activity_chooser_view_content = 2131361908;

    /**
     * The activity_cr_blocker_bottom_sheet_ names fill twelve consecutive values, 2131361909 to
     * 2131361920.
     */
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

    public static final int activity_single_select_options_bottom_cta = 2131361927;

    public static final int activity_single_select_options_bottom_cta_divider = 2131361928;

    public static final int activity_single_select_options_group = 2131361929;

    public static final int activity_single_select_options_header = 2131361930;

    public static final int activity_single_select_options_list = 2131361931;

    public static final int activity_single_select_options_no_internet_view = 2131361932;

    public static final int activity_single_select_options_progress_bar = 2131361933;

    public static final int activity_single_select_options_toolbar = 2131361934;

    public static final int add = 2131361935;

    public static final int add_button = 2131361936;

    public static final int add_button_2_root_view = 2131361937;

    public static final int add_on_cta = 2131361938;

    public static final int add_ons_recycler_view = 2131361939;

    public static final int added = 2131361940;

    public static final int additional_bookings_info = 2131361941;

    public static final int addressFetchedAddressText = 2131361942;

    public static final int addressFetchedAnimationContainer = 2131361943;

    public static final int addressFetchedLocationAnimation = 2131361944;

    public static final int addressFetchedTitleText = 2131361945;

    public static final int addressFetchefLocationForServiceText = 2131361946;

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
     * The lowercase all is 2131361966 and sits next to allStates at 2131361967. Code comparing
     * against the capitalised ALL will not match either of them.
     */
    public static final int all = 2131361966;

    public static final int allStates = 2131361967;

    public static final int allow_pro_to_call = 2131361968;

    public static final int alternate_obj_container = 2131361969;

    public static final int alternate_obj_subtitle = 2131361970;

    public static final int alternate_obj_title = 2131361971;

    /**
     * always is 2131361972 and display_always is 2131362438; never is 2131363354 and never_display
     * is 2131363357. Each spelling is its own constant.
     */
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

    public static final int answers_container = 2131361988;

    /**
     * The rotation names come in several spellings with unrelated values: antiClockwise
     * 2131361989, clockwise 2131362230, counterclockwise 2131362294, dragAnticlockwise 2131362458
     * and dragClockwise 2131362459. Only the two drag forms are adjacent, so a direction and its
     * opposite are not found by a fixed offset.
     */
    public static final int antiClockwise = 2131361989;

    public static final int anticipate = 2131361990;

    /**
     * appBar, app_bar and appbar are 2131361991, 2131361992 and 2131362003. Choosing the wrong
     * spelling compiles and yields a different identifier.
     */
    public static final int appBar = 2131361991;

    public static final int app_bar = 2131361992;

    /**
     * The numbered app groups form three runs of three: app_icon_1 to 3 at 2131361993 to
     * 2131361995, app_name_1 to 3 at 2131361996 to 2131361998, and app_view_1 to 3 at 2131362000
     * to 2131362002. app_parent, at 2131361999, sits between the second and third runs. So
     * app_name_n is app_icon_n plus 3, but app_view_n is app_icon_n plus 7, not 6.
     */
    public static final int app_icon_1 = 2131361993;

    public static final int app_icon_2 = 2131361994;

    public static final int app_icon_3 = 2131361995;

    public static final int app_name_1 = 2131361996;

    public static final int app_name_2 = 2131361997;

    public static final int app_name_3 = 2131361998;

    public static final int app_parent = 2131361999;

    public static final int app_view_1 = 2131362000;

    public static final int app_view_2 = 2131362001;

    public static final int app_view_3 = 2131362002;

    public static final int appbar = 2131362003;

    public static final int arc = 2131362004;

    public static final int article_progress = 2131362005;

    public static final int article_toolbar = 2131362006;

    public static final int article_webview = 2131362007;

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

    public static final int awv_sku_tag_list = 2131362033;

    public static final int awv_tag_list = 2131362034;

    public static final int axisRelative = 2131362035;

    public static final int back = 2131362036;

    public static final int back_button = 2131362037;

    public static final int backgroundImage = 2131362038;

    public static final int background_animator = 2131362039;

    public static final int badge = 2131362040;

    public static final int bank_offer_detail_close_button = 2131362041;

    public static final int bank_offer_detail_desc_item_text = 2131362042;

    public static final int bank_offer_detail_divider = 2131362043;

    public static final int bank_offer_detail_image = 2131362044;

    public static final int bank_offer_detail_offer_text = 2131362045;

    public static final int bank_offer_detail_title = 2131362046;

    public static final int bank_offer_detail_tnc = 2131362047;

    public static final int bank_offer_details_description_list = 2131362048;

    public static final int barView = 2131362049;

    public static final int bar_page_indicator = 2131362050;

    /**
     * barrier, barrier2 and barrier3 are 2131362051, 2131362052 and 2131362053. The unsuffixed
     * name plays the part of the first in the run.
     */
    public static final int barrier = 2131362051;

    public static final int barrier2 = 2131362052;

    public static final int barrier3 = 2131362053;

    public static final int base_pagination_status_card_end_line = 2131362054;

    public static final int base_pagination_status_card_loading_container = 2131362055;

    public static final int base_pagination_status_card_loading_text = 2131362056;

    public static final int base_price_text = 2131362057;

    public static final int baseline = 2131362058;

    /**
     * beginning is 2131362060 while baseline, just before it, is 2131362058. No field here holds
     * 2131362059, so the sequence has holes, and a value minus the first value is not a field's
     * position.
     */
    public static final int beginning = 2131362060;

    public static final int below = 2131362061;

    public static final int bestChoice = 2131362062;

    public static final int bg_gradient = 2131362063;

    public static final int blocked_content = 2131362064;

    public static final int blocked_sheet = 2131362065;

    public static final int blocking = 2131362066;

    public static final int body_container = 2131362067;

    public static final int body_linear_layout = 2131362068;

    public static final int body_option_label = 2131362069;

    public static final int body_text_view = 2131362070;

    public static final int booking_info_text = 2131362071;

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

    public static final int bottom_navigation = 2131362082;

    public static final int bottom_navigation_container = 2131362083;

    public static final int bottom_navigation_home_fragment_tooltip_text_view_1 = 2131362084;

    public static final int bottom_navigation_home_fragment_tooltip_text_view_2 = 2131362085;

    public static final int bottom_navigation_item = 2131362086;

    public static final int bottom_navigation_profile_parent = 2131362087;

    public static final int bottom_navigation_skeleton_layout = 2131362088;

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

    public static final int bottom_sheets_frame_group = 2131362103;

    public static final int bottom_to_top = 2131362104;

    public static final int bounce = 2131362105;

    /**
     * bouncingImageView is 2131362109, four above bounce at 2131362105. The three values from
     * 2131362106 to 2131362108 have no name in this class.
     */
    public static final int bouncingImageView = 2131362109;

    public static final int box = 2131362110;

    public static final int box_count = 2131362111;

    public static final int bpr_bottom_sheet_cancel = 2131362112;

    public static final int browser_actions_header_text = 2131362113;

    public static final int browser_actions_menu_item_icon = 2131362114;

    public static final int browser_actions_menu_item_text = 2131362115;

    public static final int browser_actions_menu_items = 2131362116;

    public static final int browser_actions_menu_view = 2131362117;

    public static final int bs_resend_otp = 2131362118;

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

    public static final int button_playstore = 2131362153;

    public static final int button_progress = 2131362154;

    public static final int button_text = 2131362155;

    public static final int buttons_container = 2131362156;

    public static final int c = 2131362157;

    /**
     * cachedImageView is 2131362159, two above the preceding field at 2131362157. 2131362158 has
     * no field here.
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

    public static final int cardView = 2131362176;

    public static final int carousel_linear_layout = 2131362177;

    public static final int carousel_message_relative_layout = 2131362178;

    public static final int carousel_read_circle = 2131362179;

    public static final int carousel_timestamp = 2131362180;

    public static final int carryVelocity = 2131362181;

    public static final int catalyst_redbox_title = 2131362182;

    public static final int categories_container = 2131362183;

    public static final int category_landing_page_cart_sections_grid = 2131362184;

    public static final int category_landing_page_grid_item_container = 2131362185;

    public static final int category_landing_page_recycler_view = 2131362186;

    public static final int cb_main_tag = 2131362187;

    public static final int cb_same_as_pickup_location = 2131362188;

    public static final int cb_subtag = 2131362189;

    public static final int center = 2131362190;

    public static final int centerCrop = 2131362191;

    public static final int centerInside = 2131362192;

    public static final int center_horizontal = 2131362193;

    public static final int center_vertical = 2131362194;

    public static final int cf_back_button = 2131362195;

    /**
     * chain and chain2 are adjacent at 2131362196 and 2131362197. character_count then skips to
     * 2131362199, leaving 2131362198 unnamed.
     */
    public static final int chain = 2131362196;

    public static final int chain2 = 2131362197;

    public static final int character_count = 2131362199;

    /**
     * checkBox (2131362200) and checkbox (2131362201) differ only in the capital B and hold
     * adjacent values. checkboxContainer, checkboxText and checkbox_meat follow at 2131362202 to
     * 2131362204.
     */
    public static final int checkBox = 2131362200;

    public static final int checkbox = 2131362201;

    public static final int checkboxContainer = 2131362202;

    public static final int checkboxText = 2131362203;

    public static final int checkbox_meat = 2131362204;

    /**
     * checked is 2131362205 while unchecked is 2131364626, so no offset relation ties a state name
     * to its opposite in this class.
     */
    public static final int checked = 2131362205;

    public static final int checkout_bottom_cta_with_price = 2131362206;

    public static final int chronometer = 2131362207;

    public static final int circle = 2131362208;

    public static final int circle_center = 2131362209;

    public static final int circular = 2131362210;

    public static final int circularProgressIndicator = 2131362211;

    public static final int circular_progress_bar = 2131362212;

    public static final int circular_progress_bar_container = 2131362213;

    public static final int circular_progress_bar_text = 2131362214;

    public static final int civ_image = 2131362215;

    public static final int civ_option_image = 2131362216;

    public static final int civ_view_image = 2131362217;

    /**
     * cl_bottom_item, cl_mid_item and cl_top_item do not follow top, middle, bottom order by
     * value: bottom is 2131362218, mid 2131362221 and top 2131362223, with other cl_ names between
     * them. The cv_ trio below behaves the same way: cv_bottom_item 2131362346, cv_mid_item
     * 2131362352, cv_top_item 2131362362.
     */
    public static final int cl_bottom_item = 2131362218;

    public static final int cl_happy_hour_toggle_container = 2131362219;

    public static final int cl_helpcenter_profile_item = 2131362220;

    public static final int cl_mid_item = 2131362221;

    public static final int cl_profile_item = 2131362222;

    public static final int cl_top_item = 2131362223;

    public static final int cl_uc_animation_progress_bar = 2131362224;

    public static final int clear_text = 2131362225;

    public static final int click_relative_layout = 2131362226;

    public static final int clickable = 2131362227;

    public static final int clip_horizontal = 2131362228;

    public static final int clip_vertical = 2131362229;

    public static final int clockwise = 2131362230;

    public static final int close = 2131362231;

    public static final int closeInstructionBtn = 2131362232;

    public static final int close_btn = 2131362233;

    public static final int close_setting_btn_skincare = 2131362234;

    public static final int closest = 2131362235;

    public static final int cloudflare_blocked = 2131362236;

    /**
     * collapseActionView, collapsingToolbar and collapsing_toolbar take 2131362237 to 2131362239.
     * The two toolbar spellings are different constants one apart.
     */
    public static final int collapseActionView = 2131362237;

    public static final int collapsingToolbar = 2131362238;

    public static final int collapsing_toolbar = 2131362239;

    public static final int column = 2131362240;

    public static final int column_reverse = 2131362241;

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

    public static final int concern_image_LL = 2131362255;

    public static final int confetti_left = 2131362256;

    public static final int confetti_right = 2131362257;

    public static final int confirm_button = 2131362258;

    public static final int confirmation_code = 2131362259;

    public static final int constraint = 2131362260;

    public static final int constraintLayout2 = 2131362261;

    public static final int constraintLayout3 = 2131362262;

    public static final int constraint_layout = 2131362263;

    public static final int contact = 2131362264;

    public static final int contact_image = 2131362265;

    public static final int contact_image_layout = 2131362266;

    public static final int contact_name = 2131362267;

    public static final int contact_number = 2131362268;

    public static final int contact_share = 2131362269;

    public static final int container = 2131362270;

    public static final int containerViewPager = 2131362271;

    public static final int container_selected = 2131362272;

    public static final int content = 2131362273;

    public static final int contentLayout = 2131362274;

    public static final int contentPanel = 2131362275;

    public static final int content_layout = 2131362276;

    public static final int content_relative_layout = 2131362277;

    public static final int content_webView = 2131362278;

    public static final int context_msg = 2131362279;

    public static final int context_msg_txt = 2131362280;

    public static final int contiguous = 2131362281;

    public static final int continue_button = 2131362282;

    public static final int continue_with_payment_button = 2131362283;

    public static final int continue_with_payment_button_container = 2131362284;

    public static final int continue_with_payment_button_container_loader = 2131362285;

    public static final int continuousVelocity = 2131362286;

    public static final int controls_shadow = 2131362287;

    public static final int controls_wrapper = 2131362288;

    public static final int coordinator = 2131362289;

    public static final int cornered = 2131362290;

    public static final int cos = 2131362291;

    public static final int counter_and_price_container = 2131362292;

    public static final int counter_text = 2131362293;

    public static final int counterclockwise = 2131362294;

    public static final int country_code = 2131362295;

    public static final int country_item = 2131362296;

    public static final int country_select_divider = 2131362297;

    public static final int country_select_recycler_view = 2131362298;

    public static final int country_select_title = 2131362299;

    public static final int cover_button1 = 2131362300;

    public static final int cover_button2 = 2131362301;

    public static final int cover_image = 2131362302;

    public static final int cover_image_container = 2131362303;

    public static final int cover_image_relative_layout = 2131362304;

    public static final int cover_linear_layout = 2131362305;

    public static final int cover_message = 2131362306;

    public static final int cover_relative_layout = 2131362307;

    public static final int cover_title = 2131362308;

    public static final int cradle = 2131362309;

    public static final int crossText = 2131362310;

    public static final int ct_info_box = 2131362311;

    public static final int cta = 2131362312;

    public static final int ctaBaseContainer = 2131362313;

    public static final int cta_barrier = 2131362314;

    public static final int cta_base_quote_call_pro = 2131362315;

    public static final int cta_base_quote_container = 2131362316;

    public static final int cta_base_quote_interested_flow_container = 2131362317;

    public static final int cta_base_quote_text = 2131362318;

    public static final int cta_base_show_interest_or_quote = 2131362319;

    public static final int cta_base_show_interest_or_quote_primary_text = 2131362320;

    public static final int cta_base_show_interest_or_quote_secondary_text = 2131362321;

    public static final int cta_base_whatsapp_chat = 2131362322;

    public static final int cta_book_now = 2131362323;

    /**
     * cta_button_1 to cta_button_3 are 2131362324 to 2131362326, so within this run cta_button_1
     * plus n minus 1 gives cta_button_n.
     */
    public static final int cta_button_1 = 2131362324;

    public static final int cta_button_2 = 2131362325;

    public static final int cta_button_3 = 2131362326;

    public static final int cta_container = 2131362327;

    public static final int cta_divider = 2131362328;

    public static final int cta_linear_layout = 2131362329;

    /**
     * cta_negative (2131362330) and cta_positive (2131362331) are adjacent. The other spellings,
     * negativeCta 2131363352, neutralCta 2131363353 and positiveCta 2131363571, are separate
     * constants, and positiveCta is not next to negativeCta.
     */
    public static final int cta_negative = 2131362330;

    public static final int cta_positive = 2131362331;

    public static final int cta_primary = 2131362332;

    public static final int cta_progress_bar = 2131362333;

    public static final int cta_referral = 2131362334;

    public static final int cta_secondary = 2131362335;

    public static final int cta_shimmer = 2131362336;

    public static final int cta_text = 2131362337;

    public static final int cta_warranty = 2131362338;

    public static final int currentState = 2131362339;

    public static final int current_language = 2131362340;

    public static final int current_location = 2131362341;

    public static final int custom = 2131362342;

    public static final int customPanel = 2131362343;

    public static final int custom_progress = 2131362344;

    public static final int cut = 2131362345;

    public static final int cv_bottom_item = 2131362346;

    public static final int cv_gift_card = 2131362347;

    public static final int cv_header_image = 2131362348;

    public static final int cv_image = 2131362349;

    public static final int cv_item_image = 2131362350;

    public static final int cv_main_image = 2131362351;

    public static final int cv_mid_item = 2131362352;

    public static final int cv_option_container = 2131362353;

    public static final int cv_overlay_amount = 2131362354;

    public static final int cv_overlay_service = 2131362355;

    public static final int cv_provider_image = 2131362356;

    public static final int cv_referral_layout = 2131362357;

    public static final int cv_referrals_image = 2131362358;

    public static final int cv_subtitle = 2131362359;

    public static final int cv_thumb_image = 2131362360;

    public static final int cv_title = 2131362361;

    public static final int cv_top_item = 2131362362;

    public static final int cv_top_picks_icon = 2131362363;

    public static final int cv_video_thumbnail = 2131362364;

    /**
     * dark is 2131362365 and light is 2131363109, 744 apart, with no ordering between them that
     * means anything.
     */
    public static final int dark = 2131362365;

    public static final int dash = 2131362366;

    public static final int dataBinding = 2131362367;

    public static final int date = 2131362368;

    public static final int date_picker_actions = 2131362369;

    /**
     * The lowercase decelerate, 2131362370, is 569 above the capitalised Decelerate at 2131361801.
     * decelerateAndComplete follows at 2131362371.
     */
    public static final int decelerate = 2131362370;

    public static final int decelerateAndComplete = 2131362371;

    public static final int decor_content_parent = 2131362372;

    public static final int decorated_disabled = 2131362373;

    public static final int decrement_icon = 2131362374;

    public static final int deeplink_progress_bar = 2131362375;

    public static final int default_activity_button = 2131362376;

    public static final int defaults = 2131362377;

    public static final int delete_account = 2131362378;

    public static final int delete_account_icon = 2131362379;

    public static final int delete_account_text = 2131362380;

    public static final int deltaRelative = 2131362381;

    public static final int demote_common_words = 2131362382;

    public static final int demote_rfc822_hostnames = 2131362383;

    /**
     * depth, at 2131362385, follows demote_rfc822_hostnames at 2131362383, so 2131362384 is unused
     * here.
     */
    public static final int depth = 2131362385;

    public static final int desc_text_view_1 = 2131362386;

    public static final int desc_text_view_2 = 2131362387;

    public static final int description = 2131362388;

    public static final int description_2_group = 2131362389;

    public static final int description_group = 2131362390;

    public static final int description_icon = 2131362391;

    public static final int design_bottom_sheet = 2131362392;

    public static final int design_menu_item_action_area = 2131362393;

    public static final int design_menu_item_action_area_stub = 2131362394;

    public static final int design_menu_item_text = 2131362395;

    public static final int design_navigation_view = 2131362396;

    public static final int dev_settings_recycler_view = 2131362397;

    public static final int dev_settings_toolbar = 2131362398;

    public static final int dialog_button = 2131362399;

    public static final int dialog_cancel_counter_text = 2131362400;

    public static final int dialog_cancel_cross = 2131362401;

    public static final int dialog_cancel_edit_text = 2131362402;

    public static final int dialog_cancel_submit = 2131362403;

    public static final int dialog_cancel_submit_text_view = 2131362404;

    public static final int dialog_cancel_text = 2131362405;

    public static final int dialog_info_cta_container = 2131362406;

    public static final int dialog_uc_info_cta1 = 2131362407;

    public static final int dialog_uc_info_cta2 = 2131362408;

    public static final int dialog_uc_info_description = 2131362409;

    public static final int dialog_uc_info_title = 2131362410;

    public static final int dialog_view = 2131362411;

    /**
     * dialog_view at 2131362411 is followed by disableHome at 2131362414, with two unnamed values
     * between them. disabled then jumps to 2131362418, skipping three more. Neighbouring names do
     * not tell how many values lie between two constants.
     */
    public static final int disableHome = 2131362414;

    public static final int disabled = 2131362418;

    public static final int discount_progress = 2131362419;

    /**
     * The two discovery progress_info groups line up: carousel container, text and value are
     * 2131362420 to 2131362422, and the image versions are 2131362423 to 2131362425. The image
     * form of each part is therefore the carousel form plus 3.
     */
    public static final int discovery_carousel_item_progress_info_container = 2131362420;

    public static final int discovery_carousel_item_progress_info_text = 2131362421;

    public static final int discovery_carousel_item_progress_info_value = 2131362422;

    public static final int discovery_image_item_progress_info_container = 2131362423;

    public static final int discovery_image_item_progress_info_text = 2131362424;

    public static final int discovery_image_item_progress_info_value = 2131362425;

    public static final int discovery_locality_info_icon = 2131362426;

    public static final int discovery_locality_info_text = 2131362427;

    public static final int discovery_offer_item_container = 2131362428;

    public static final int discovery_offer_item_divider = 2131362429;

    public static final int discovery_offer_item_image = 2131362430;

    public static final int discovery_offer_item_offer_text = 2131362431;

    public static final int discovery_offer_item_offer_timer = 2131362432;

    public static final int discovery_offer_item_progress_info_text = 2131362433;

    public static final int discovery_offer_item_progress_info_value = 2131362434;

    public static final int discovery_offer_item_text = 2131362435;

    public static final int discovery_offer_item_text_container = 2131362436;

    public static final int disjoint = 2131362437;

    public static final int display_always = 2131362438;

    public static final int div_view = 2131362439;

    public static final int divider = 2131362440;

    /**
     * There are two numbered divider families: divider1 to divider3 at 2131362441 to 2131362443,
     * and divider_1 to divider_3 at 2131362444 to 2131362446. divider_1 is divider1 plus 3, and
     * the plain divider, at 2131362440, comes before both.
     */
    public static final int divider1 = 2131362441;

    public static final int divider2 = 2131362442;

    public static final int divider3 = 2131362443;

    public static final int divider_1 = 2131362444;

    public static final int divider_2 = 2131362445;

    public static final int divider_3 = 2131362446;

    public static final int divider_barrier = 2131362447;

    public static final int divider_bullets = 2131362448;

    public static final int divider_description = 2131362449;

    public static final int divider_imageView_subcategory = 2131362450;

    public static final int done = 2131362451;

    public static final int done_button = 2131362452;

    public static final int dont_allow_pro_to_call = 2131362453;

    public static final int dot = 2131362454;

    public static final int dottex_seperator_bottom = 2131362455;

    public static final int dottex_seperator_to1 = 2131362456;

    public static final int dottex_seperator_top = 2131362457;

    /**
     * The eight drag names run from 2131362458 to 2131362465 in spelling order: anticlockwise,
     * clockwise, down, end, left, right, start, up. dragLeft (2131362462) and dragRight
     * (2131362463) happen to be adjacent, but dragDown (2131362460) and dragUp (2131362465) are
     * five apart.
     */
    public static final int dragAnticlockwise = 2131362458;

    public static final int dragClockwise = 2131362459;

    public static final int dragDown = 2131362460;

    public static final int dragEnd = 2131362461;

    public static final int dragLeft = 2131362462;

    public static final int dragRight = 2131362463;

    public static final int dragStart = 2131362464;

    public static final int dragUp = 2131362465;

    public static final int drop_down_spinner = 2131362466;

    public static final int dropdown_menu = 2131362467;

    /**
     * easeIn, easeInOut and easeOut take 2131362468, 2131362469 and 2131362470, so easeInOut sits
     * between its two parts only by spelling.
     */
    public static final int easeIn = 2131362468;

    public static final int easeInOut = 2131362469;

    public static final int easeOut = 2131362470;

    /**
     * The compass names are spread across the file: east 2131362471, north 2131363375, south
     * 2131364027, west 2131364731. Sorted by value they read east, north, south, west, which is
     * spelling order, not a turn around the compass.
     */
    public static final int east = 2131362471;

    public static final int edge = 2131362472;

    public static final int editText_baseurl = 2131362473;

    public static final int editText_deployment_id = 2131362474;

    public static final int editText_type_text = 2131362475;

    public static final int editText_type_text_layout = 2131362476;

    public static final int edit_details_header = 2131362477;

    public static final int edit_number_text = 2131362478;

    public static final int edit_profile_container = 2131362479;

    public static final int edit_profile_email_container = 2131362480;

    public static final int edit_profile_email_text = 2131362481;

    public static final int edit_profile_name_text = 2131362482;

    public static final int edit_profile_otp_fragment_container = 2131362483;

    public static final int edit_profile_phone_container = 2131362484;

    public static final int edit_profile_phone_isd_code_text = 2131362485;

    public static final int edit_profile_phone_text = 2131362486;

    public static final int edit_profile_update_button = 2131362487;

    public static final int edit_query = 2131362488;

    public static final int edit_text_id = 2131362489;

    public static final int editable_items = 2131362490;

    public static final int elastic = 2131362491;

    public static final int email = 2131362492;

    public static final int email_content = 2131362493;

    public static final int email_cta = 2131362494;

    public static final int email_error_field = 2131362495;

    public static final int email_input = 2131362496;

    public static final int email_sheet = 2131362497;

    public static final int email_skip = 2131362498;

    public static final int email_title = 2131362499;

    public static final int email_underline = 2131362500;

    public static final int embed = 2131362501;

    public static final int empty_state = 2131362502;

    public static final int empty_state_button = 2131362503;

    public static final int empty_state_button_text = 2131362504;

    public static final int empty_state_image = 2131362505;

    public static final int empty_state_title = 2131362506;

    public static final int enabled = 2131362507;

    /**
     * end is 2131362508 and endToStart 2131362509, one apart. start is 2131364058 and startToEnd
     * 2131364060, with startHorizontal between them, two apart. The two pairs do not mirror each
     * other.
     */
    public static final int end = 2131362508;

    public static final int endToStart = 2131362509;

    public static final int end_of = 2131362510;

    public static final int end_padder = 2131362511;

    public static final int end_trace_button = 2131362512;

    /**
     * enterlocation is 2131362515 and the field before it, end_trace_button, is 2131362512.
     * 2131362513 and 2131362514 carry no name here.
     */
    public static final int enterlocation = 2131362515;

    public static final int entire_view = 2131362516;

    public static final int err_des = 2131362517;

    public static final int err_title = 2131362518;

    public static final int error_banner_strip = 2131362519;

    public static final int error_message = 2131362520;

    public static final int error_state = 2131362521;

    public static final int error_strip_text = 2131362522;

    public static final int error_subtitle = 2131362523;

    public static final int error_text = 2131362524;

    public static final int error_text_icon = 2131362525;

    public static final int error_text_layout = 2131362526;

    public static final int error_title = 2131362527;

    public static final int escape = 2131362528;

    public static final int estimated_price_disclaimer_text_view = 2131362529;

    public static final int estimated_price_text_view = 2131362530;

    public static final int et_cancellation_reason = 2131362531;

    public static final int et_debug_number = 2131362532;

    public static final int et_gift_card_number = 2131362533;

    public static final int et_gift_card_pin = 2131362534;

    public static final int et_house_no = 2131362535;

    public static final int et_location = 2131362536;

    public static final int et_message_container = 2131362537;

    public static final int et_recipient_email = 2131362538;

    public static final int et_recipient_name = 2131362539;

    public static final int et_recipient_number = 2131362540;

    public static final int et_review_add_photo = 2131362541;

    public static final int et_review_add_photo_text = 2131362542;

    public static final int et_review_detail = 2131362543;

    public static final int et_search = 2131362544;

    public static final int et_sender_name = 2131362545;

    /**
     * The exo_ names fill 2131362547 to 2131362596 without a break. The block starts two above
     * et_sender_name at 2131362545, which leaves 2131362546 unnamed just before it.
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

    public static final int extra_benefit_coupon_code = 2131362600;

    public static final int extra_benefit_coupon_code_copy = 2131362601;

    public static final int extra_benefit_coupon_code_text = 2131362602;

    public static final int extra_benefit_item_divider = 2131362603;

    public static final int extra_benefit_item_expiration = 2131362604;

    public static final int extra_benefit_item_how_to_avail = 2131362605;

    public static final int extra_benefit_item_message = 2131362606;

    public static final int extra_benefit_item_price = 2131362607;

    public static final int extra_benefit_item_price_free = 2131362608;

    public static final int extra_benefit_item_title = 2131362609;

    public static final int extra_benefit_popup_close = 2131362610;

    public static final int extra_benefit_popup_divider = 2131362611;

    public static final int extra_benefit_popup_list = 2131362612;

    public static final int extra_benefit_popup_title = 2131362613;

    public static final int extra_benefits_recycler_view = 2131362614;

    public static final int face_outline = 2131362615;

    public static final int face_outline1 = 2131362616;

    public static final int fade = 2131362617;

    public static final int faq = 2131362618;

    public static final int faq_list = 2131362619;

    public static final int faq_widget_container = 2131362620;

    public static final int featureImageView = 2131362621;

    public static final int feature_skin_names = 2131362622;

    public static final int fetched = 2131362623;

    public static final int fetching = 2131362624;

    public static final int fetchingLocationAnimation = 2131362625;

    /**
     * fill, fill_horizontal and fill_vertical are 2131362626 to 2131362628, and filled follows at
     * 2131362629. A range from fill to fill_vertical covers the first three but not filled.
     */
    public static final int fill = 2131362626;

    public static final int fill_horizontal = 2131362627;

    public static final int fill_vertical = 2131362628;

    public static final int filled = 2131362629;

    public static final int filter_screen_multi_select_compound_button = 2131362630;

    public static final int filter_screen_range_card_range_info_text = 2131362631;

    public static final int filter_screen_range_card_range_seekbar = 2131362632;

    public static final int filter_screen_range_card_range_suffix_text = 2131362633;

    public static final int filter_screen_range_card_range_value_text = 2131362634;

    public static final int filter_screen_range_card_range_value_text_first_line = 2131362635;

    public static final int filter_screen_select_card_filter_container = 2131362636;

    public static final int filter_screen_select_card_item_list = 2131362637;

    public static final int filter_screen_sort_item_snippet_view = 2131362638;

    public static final int filter_screen_sort_item_title_text_view = 2131362639;

    public static final int filter_title_text_view = 2131362640;

    public static final int final_price_text = 2131362641;

    public static final int first_booking_info = 2131362642;

    /**
     * fit, fitBottomStart, fitCenter, fitEnd and fitStart are 2131362643 to 2131362647. fitXY then
     * skips to 2131362649, leaving 2131362648 unnamed. centerCrop and centerInside live elsewhere,
     * at 2131362191 and 2131362192.
     */
    public static final int fit = 2131362643;

    public static final int fitBottomStart = 2131362644;

    public static final int fitCenter = 2131362645;

    public static final int fitEnd = 2131362646;

    public static final int fitStart = 2131362647;

    public static final int fitXY = 2131362649;

    public static final int fixed = 2131362650;

    public static final int fixed_height = 2131362651;

    public static final int fixed_width = 2131362652;

    public static final int fl_container = 2131362653;

    public static final int fl_content_container = 2131362654;

    public static final int fl_fragment_container = 2131362655;

    public static final int fl_header_container = 2131362656;

    public static final int fl_header_media_container = 2131362657;

    public static final int fl_header_video_container = 2131362658;

    public static final int fl_image_container = 2131362659;

    public static final int fl_no_internet_container = 2131362660;

    public static final int fl_question_container = 2131362661;

    public static final int fl_sticky_carousal_container = 2131362662;

    public static final int fl_sticky_item = 2131362663;

    public static final int fl_thumb_media_container = 2131362664;

    public static final int fl_widgets_container = 2131362665;

    /**
     * flex_end (2131362666) precedes flex_start (2131362667) because of spelling. The end form is
     * the lower number here, unlike end and start further up, where end is far lower.
     */
    public static final int flex_end = 2131362666;

    public static final int flex_start = 2131362667;

    public static final int flip = 2131362668;

    public static final int flipped = 2131362669;

    public static final int floating = 2131362670;

    public static final int flow = 2131362671;

    public static final int focusCrop = 2131362672;

    public static final int footer = 2131362673;

    /**
     * footer_button_1 and footer_button_2 are 2131362674 and 2131362675. The matching
     * header_button_1 and header_button_2 are 2131362760 and 2131362761, so each header button is
     * its footer counterpart plus 86.
     */
    public static final int footer_button_1 = 2131362674;

    public static final int footer_button_2 = 2131362675;

    public static final int footer_button_layout = 2131362676;

    public static final int footer_container = 2131362677;

    public static final int footer_cta_container = 2131362678;

    public static final int footer_frame_layout = 2131362679;

    public static final int footer_group = 2131362680;

    public static final int footer_icon = 2131362681;

    public static final int footer_image = 2131362682;

    /**
     * footer_linear_layout_1 to 3 are 2131362683 to 2131362685, and header_linear_layout_1 to 3
     * are 2131362764 to 2131362766. Each header layout is its footer counterpart plus 81, a
     * different step from the buttons' 86.
     */
    public static final int footer_linear_layout_1 = 2131362683;

    public static final int footer_linear_layout_2 = 2131362684;

    public static final int footer_linear_layout_3 = 2131362685;

    public static final int footer_logout_button = 2131362686;

    public static final int footer_message = 2131362687;

    public static final int footer_relative_layout = 2131362688;

    public static final int footer_shimmer_layout = 2131362689;

    public static final int footer_text = 2131362690;

    public static final int footer_title = 2131362691;

    public static final int footer_title_prefix_icon = 2131362692;

    public static final int footer_title_subtitle_container = 2131362693;

    public static final int forever = 2131362694;

    public static final int foundationBtnParentRL = 2131362695;

    public static final int foundation_recycler_View = 2131362696;

    public static final int fps_text = 2131362697;

    public static final int frag_home_recycler_view = 2131362698;

    public static final int fragment_checkout_summary_next_cta_container = 2131362699;

    public static final int fragment_checkout_summary_next_cta_disabled_text = 2131362700;

    public static final int fragment_checkout_summary_next_cta_text = 2131362701;

    public static final int fragment_checkout_summary_next_price_cta_text = 2131362702;

    public static final int fragment_container = 2131362703;

    public static final int fragment_container_view = 2131362704;

    public static final int fragment_container_view_tag = 2131362705;

    public static final int fragment_location_fetch_failure_button = 2131362706;

    public static final int fragment_otp_time_elapsed_layout = 2131362707;

    public static final int fragment_outside_home_city_existing_location = 2131362708;

    public static final int fragment_outside_home_city_open_homescreen = 2131362709;

    public static final int frameLayout = 2131362710;

    /**
     * Ranked by value, the weekday names read friday (2131362711), monday (2131363290), saturday
     * (2131363869), sunday (2131364116), thursday (2131364227), tuesday (2131364301), wednesday
     * (2131364729), which is spelling order. Comparing two of these values does not in general
     * tell which day comes first in a week.
     */
    public static final int friday = 2131362711;

    public static final int front = 2131362712;

    public static final int frost = 2131362713;

    public static final int fullscreen_header = 2131362714;

    public static final int gallery_Btn = 2131362715;

    public static final int gallery_button = 2131362716;

    public static final int gallery_count_indicator = 2131362717;

    public static final int gallery_thumbnail_list = 2131362718;

    public static final int gallery_toolbar = 2131362719;

    public static final int gallery_toolbar_back = 2131362720;

    public static final int gallery_toolbar_share = 2131362721;

    public static final int gallery_view_pager = 2131362722;

    public static final int game_start_button = 2131362723;

    public static final int game_view_container = 2131362724;

    public static final int game_webview = 2131362725;

    public static final int gap = 2131362726;

    public static final int gender_change_primary_cta = 2131362727;

    public static final int gender_select_title = 2131362728;

    public static final int ghost_view = 2131362729;

    public static final int ghost_view_holder = 2131362730;

    public static final int gifImage = 2131362731;

    public static final int gift_app_bar = 2131362732;

    public static final int gift_card_image = 2131362733;

    public static final int gift_card_number_container = 2131362734;

    public static final int gift_card_pin_container = 2131362735;

    public static final int gift_card_root = 2131362736;

    public static final int glide_custom_view_target_tag = 2131362737;

    public static final int glide_tag = 2131362738;

    /**
     * gone is 2131362739, and the next field, group_divider, is 2131362742. invisible (2131362985)
     * and visible (2131364705) sit far away, so these three names share no block.
     */
    public static final int gone = 2131362739;

    public static final int group_divider = 2131362742;

    public static final int group_header = 2131362743;

    /**
     * guideline, guideline2 and guideline5 are consecutive at 2131362746 to 2131362748, even
     * though the suffix jumps from 2 to 5; the digit in a name is not an offset. Before them,
     * group_header at 2131362743 leaves 2131362744 and 2131362745 unnamed.
     */
    public static final int guideline = 2131362746;

    public static final int guideline2 = 2131362747;

    public static final int guideline5 = 2131362748;

    /**
     * The half_interstitial_ names take 2131362749 to 2131362756. The interstitial_ names with the
     * same endings come later, at 2131362975 to 2131362982, so each interstitial name is its
     * half_interstitial form plus 226.
     */
    public static final int half_interstitial_button1 = 2131362749;

    public static final int half_interstitial_button2 = 2131362750;

    public static final int half_interstitial_image = 2131362751;

    public static final int half_interstitial_image_relative_layout = 2131362752;

    public static final int half_interstitial_linear_layout = 2131362753;

    public static final int half_interstitial_message = 2131362754;

    public static final int half_interstitial_relative_layout = 2131362755;

    public static final int half_interstitial_title = 2131362756;

    /**
     * hardware is 2131362757 and software is 2131364025; the two are not adjacent.
     */
    public static final int hardware = 2131362757;

    public static final int hcActiveChatsFAB = 2131362758;

    public static final int header = 2131362759;

    public static final int header_button_1 = 2131362760;

    public static final int header_button_2 = 2131362761;

    public static final int header_frame_layout = 2131362762;

    public static final int header_icon = 2131362763;

    public static final int header_linear_layout_1 = 2131362764;

    public static final int header_linear_layout_2 = 2131362765;

    public static final int header_linear_layout_3 = 2131362766;

    public static final int header_message = 2131362767;

    public static final int header_relative_layout = 2131362768;

    public static final int header_search_bar_text = 2131362769;

    public static final int header_story_carousel = 2131362770;

    public static final int header_sub_title = 2131362771;

    public static final int header_subtext = 2131362772;

    public static final int header_title = 2131362773;

    public static final int heading = 2131362774;

    public static final int heavy_divider = 2131362775;

    public static final int help_image = 2131362776;

    public static final int hide_ime_id = 2131362777;

    /**
     * highlight_view is 2131362779 and hide_ime_id before it is 2131362777, so 2131362778 is
     * unassigned here.
     */
    public static final int highlight_view = 2131362779;

    public static final int home = 2131362780;

    public static final int homeAsUp = 2131362781;

    public static final int home_container_toolbar = 2131362782;

    public static final int home_screen_carousel_item_list = 2131362783;

    public static final int home_screen_category_exposed_item_list = 2131362784;

    public static final int home_screen_fragment_container = 2131362785;

    public static final int home_screen_fragment_pager = 2131362786;

    public static final int home_screen_img_text_cta_item_container = 2131362787;

    public static final int home_screen_img_text_cta_item_free = 2131362788;

    public static final int home_screen_img_text_cta_item_text = 2131362789;

    public static final int home_screen_img_text_cta_list_desc_item_text = 2131362790;

    public static final int home_screen_img_text_cta_list_image_item_expiry = 2131362791;

    public static final int home_screen_img_text_cta_list_image_item_image = 2131362792;

    public static final int home_screen_img_text_cta_list_title_item_text = 2131362793;

    public static final int home_screen_item_carousel_image = 2131362794;

    public static final int home_screen_item_horizontal_card_imageview = 2131362795;

    public static final int home_screen_item_horizontal_card_service_name = 2131362796;

    public static final int home_screen_item_horizontal_card_ui = 2131362797;

    public static final int home_screen_location_icon = 2131362798;

    public static final int home_screen_no_network_view = 2131362799;

    public static final int home_screen_old_subscription_item_list = 2131362800;

    public static final int home_screen_popup_grid_item_container = 2131362801;

    public static final int home_screen_popup_grid_item_description = 2131362802;

    public static final int home_screen_popup_grid_item_image = 2131362803;

    public static final int home_screen_popup_grid_item_text = 2131362804;

    public static final int home_screen_rebook_professional_item_list = 2131362805;

    public static final int home_screen_request_info_item_list = 2131362806;

    public static final int home_screen_selected_city = 2131362807;

    public static final int home_screen_spotlight_image_item_list = 2131362808;

    public static final int home_screen_spotlight_item_image = 2131362809;

    public static final int home_screen_spotlight_item_image_container = 2131362810;

    public static final int home_screen_wallet_carousel_item_cta_title = 2131362811;

    public static final int home_screen_wallet_carousel_item_subtitle = 2131362812;

    public static final int home_screen_wallet_carousel_item_timer = 2131362813;

    public static final int home_screen_wallet_carousel_item_timer_icon = 2131362814;

    public static final int home_screen_wallet_carousel_item_title = 2131362815;

    public static final int homescree_activity_location_container = 2131362816;

    public static final int homescreen_carousel_item_overlay = 2131362817;

    public static final int homescreen_carousel_item_overlay_2 = 2131362818;

    public static final int homescreen_carousel_item_overlay_text = 2131362819;

    public static final int homescreen_carousel_item_overlay_text_2 = 2131362820;

    public static final int homescreen_category_collection_template_item_image = 2131362821;

    public static final int homescreen_category_collection_template_item_image_container = 2131362822;

    public static final int homescreen_category_collection_template_item_sub_title = 2131362823;

    public static final int homescreen_category_collection_template_item_title = 2131362824;

    public static final int homescreen_grid_item_container = 2131362825;

    public static final int homescreen_grid_template_item_image = 2131362826;

    public static final int homescreen_grid_template_item_image_container = 2131362827;

    public static final int homescreen_image_item_image = 2131362828;

    public static final int homescreen_image_item_overlay = 2131362829;

    public static final int homescreen_image_item_overlay_text = 2131362830;

    public static final int homescreen_item_footer = 2131362831;

    public static final int homescreen_item_footer_text = 2131362832;

    public static final int homescreen_item_header_block_container = 2131362833;

    public static final int homescreen_item_header_cta = 2131362834;

    public static final int homescreen_item_header_cta_container = 2131362835;

    public static final int homescreen_item_header_icon = 2131362836;

    public static final int homescreen_item_header_icon_container = 2131362837;

    public static final int homescreen_item_header_image = 2131362838;

    public static final int homescreen_item_header_subtext = 2131362839;

    public static final int homescreen_item_header_subtitle_icon = 2131362840;

    public static final int homescreen_item_header_text = 2131362841;

    public static final int homescreen_strip_item_image = 2131362842;

    public static final int homescreen_strip_item_image_container = 2131362843;

    public static final int homescreen_strip_item_sub_text = 2131362844;

    public static final int homescreen_strip_item_text = 2131362845;

    public static final int honorRequest = 2131362846;

    public static final int horizontal = 2131362847;

    public static final int horizontal_only = 2131362848;

    public static final int horizontal_scroll_selected_tab = 2131362849;

    public static final int horizontal_scroll_unselected_tab = 2131362850;

    public static final int horizontal_scroll_view_container = 2131362851;

    public static final int horizontal_scroll_view_pager = 2131362852;

    public static final int html = 2131362853;

    /**
     * hybrid 2131362854, normal 2131363374, satellite 2131363868 and terrain 2131364163 lie far
     * apart, with no shared block to test against.
     */
    public static final int hybrid = 2131362854;

    public static final int hygiene_cloud_tag_subheading = 2131362855;

    public static final int hygiene_rating_container = 2131362856;

    public static final int hygiene_rating_icon = 2131362857;

    public static final int hygiene_rating_tag_container = 2131362858;

    public static final int hygiene_rating_tag_text_view = 2131362859;

    public static final int hygiene_rating_text = 2131362860;

    public static final int hygiene_rating_text_container = 2131362861;

    public static final int hygiene_rating_text_icon = 2131362862;

    public static final int hygiene_rating_text_separator = 2131362863;

    public static final int hygiene_rating_text_view = 2131362864;

    public static final int hygiene_tag_list = 2131362865;

    public static final int ib_overlay = 2131362866;

    public static final int ic_checkoutsummary_cartitem_summary_memebership_icon = 2131362867;

    public static final int ic_dot = 2131362868;

    public static final int icon = 2131362869;

    public static final int iconCount = 2131362870;

    /**
     * iconTextView1, 2, 4, 6, 7, 8 and 9 take the seven consecutive values 2131362871 to
     * 2131362877. So iconTextView4 is iconTextView1 plus 2, and this class has no iconTextView3 or
     * iconTextView5.
     */
    public static final int iconTextView1 = 2131362871;

    public static final int iconTextView2 = 2131362872;

    public static final int iconTextView4 = 2131362873;

    public static final int iconTextView6 = 2131362874;

    public static final int iconTextView7 = 2131362875;

    public static final int iconTextView8 = 2131362876;

    public static final int iconTextView9 = 2131362877;

    public static final int icon_group = 2131362878;

    public static final int icon_message_frame_layout = 2131362879;

    public static final int icon_message_relative_layout = 2131362880;

    public static final int icon_only = 2131362881;

    public static final int icon_progress_frame_layout = 2131362882;

    public static final int icon_text_view = 2131362883;

    public static final int icon_uri = 2131362884;

    public static final int ifRoom = 2131362885;

    public static final int ignore = 2131362886;

    public static final int ignoreRequest = 2131362887;

    public static final int image = 2131362888;

    public static final int imageView = 2131362889;

    public static final int imageView2 = 2131362890;

    public static final int imageView3 = 2131362891;

    public static final int imageView_subcategory = 2131362892;

    public static final int image_card_view_container = 2131362893;

    public static final int image_carousel_recycler_view = 2131362894;

    public static final int image_carousel_viewpager = 2131362895;

    public static final int image_container = 2131362896;

    public static final int image_header = 2131362897;

    public static final int image_header_container = 2131362898;

    public static final int image_icon = 2131362899;

    public static final int image_info_text_left = 2131362900;

    public static final int image_info_text_right = 2131362901;

    public static final int image_non_selected = 2131362902;

    public static final int image_overlay = 2131362903;

    public static final int image_selected = 2131362904;

    public static final int image_story = 2131362905;

    public static final int image_title_subtitle_toggle_container = 2131362906;

    public static final int image_view = 2131362907;

    public static final int image_view_crop = 2131362908;

    public static final int image_view_logo = 2131362909;

    public static final int image_view_state_aspect_ratio = 2131362910;

    public static final int image_view_state_rotate = 2131362911;

    public static final int image_view_state_scale = 2131362912;

    public static final int images_container = 2131362913;

    public static final int immediateStop = 2131362914;

    public static final int inapp_activity_content_container = 2131362915;

    public static final int inapp_activity_relative_layout = 2131362916;

    public static final int inapp_cover_frame_layout = 2131362917;

    public static final int inapp_cover_image_frame_layout = 2131362918;

    public static final int inapp_half_interstitial_frame_layout = 2131362919;

    public static final int inapp_half_interstitial_image_frame_layout = 2131362920;

    public static final int inapp_html_footer_frame_layout = 2131362921;

    public static final int inapp_html_full_relative_layout = 2131362922;

    public static final int inapp_html_header_frame_layout = 2131362923;

    public static final int inapp_interstitial_frame_layout = 2131362924;

    public static final int inapp_interstitial_image_frame_layout = 2131362925;

    public static final int inbox_linear_layout = 2131362926;

    public static final int include = 2131362927;

    public static final int included = 2131362928;

    public static final int increment_icon = 2131362929;

    public static final int indeterminate = 2131362930;

    public static final int index_entity_types = 2131362931;

    public static final int indicator = 2131362932;

    public static final int info = 2131362933;

    public static final int info_button = 2131362934;

    public static final int info_divider = 2131362935;

    public static final int info_group = 2131362936;

    public static final int info_image = 2131362937;

    public static final int info_nudge = 2131362938;

    public static final int info_section_header = 2131362939;

    public static final int info_section_image = 2131362940;

    public static final int info_seperator = 2131362941;

    public static final int info_text = 2131362942;

    public static final int info_tiles_list = 2131362943;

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

    public static final int instant_message = 2131362954;

    /**
     * The instruction names alternate image and text: instruction1_img 2131362955,
     * instruction1_txt 2131362956, instruction2_img 2131362957, and so on to instruction4_txt at
     * 2131362962. For n from 1 to 4, instructionN_img is instruction1_img plus 2 times (n minus
     * 1), and the matching _txt is one more.
     */
    public static final int instruction1_img = 2131362955;

    public static final int instruction1_txt = 2131362956;

    public static final int instruction2_img = 2131362957;

    public static final int instruction2_txt = 2131362958;

    public static final int instruction3_img = 2131362959;

    public static final int instruction3_txt = 2131362960;

    public static final int instruction4_img = 2131362961;

    public static final int instruction4_txt = 2131362962;

    public static final int instructionGridView = 2131362963;

    public static final int instructionImage = 2131362964;

    public static final int instructionText = 2131362965;

    public static final int instruction_layout_parentRL = 2131362966;

    public static final int instruction_string = 2131362967;

    public static final int instruction_title_txt = 2131362968;

    public static final int intent_action = 2131362969;

    public static final int intent_activity = 2131362970;

    public static final int intent_data = 2131362971;

    public static final int intent_data_id = 2131362972;

    public static final int intent_extra_data = 2131362973;

    public static final int internal_login_signup_framelayout = 2131362974;

    public static final int interstitial_button1 = 2131362975;

    public static final int interstitial_button2 = 2131362976;

    public static final int interstitial_image = 2131362977;

    public static final int interstitial_image_relative_layout = 2131362978;

    public static final int interstitial_linear_layout = 2131362979;

    public static final int interstitial_message = 2131362980;

    public static final int interstitial_relative_layout = 2131362981;

    public static final int interstitial_title = 2131362982;

    public static final int introducing_text = 2131362983;

    public static final int invalidate_transform = 2131362984;

    public static final int invisible = 2131362985;

    public static final int invitation_send = 2131362986;

    public static final int invite_referral_bg_image = 2131362987;

    public static final int invite_referral_image = 2131362988;

    public static final int invite_referral_no_network_view = 2131362989;

    public static final int invite_referral_recycler_view = 2131362990;

    public static final int invite_referral_reward_logo = 2131362991;

    public static final int invite_referral_sub_title_text = 2131362992;

    public static final int invite_referral_title_text = 2131362993;

    public static final int inward = 2131362994;

    public static final int ip_addr = 2131362995;

    public static final int ip_addr_label = 2131362996;

    public static final int ip_addr_value = 2131362997;

    public static final int italic = 2131362998;

    public static final int item_description = 2131362999;

    public static final int item_divider = 2131363000;

    public static final int item_icon = 2131363001;

    public static final int item_name = 2131363002;

    public static final int item_title = 2131363003;

    public static final int item_touch_helper_previous_elevation = 2131363004;

    public static final int item_uc_faq_description = 2131363005;

    public static final int item_uc_faq_title = 2131363006;

    public static final int item_uc_ledger_date = 2131363007;

    public static final int item_uc_ledger_description = 2131363008;

    public static final int item_uc_ledger_image = 2131363009;

    public static final int item_uc_ledger_image_background = 2131363010;

    public static final int item_uc_ledger_title = 2131363011;

    public static final int item_uc_ledger_value = 2131363012;

    public static final int itvBack = 2131363013;

    public static final int itvHired = 2131363014;

    public static final int itvHygieneRatingStar = 2131363015;

    public static final int itvProviderProfileDetailsToolbarShare = 2131363016;

    public static final int itvRatingStar = 2131363017;

    public static final int itvShare = 2131363018;

    public static final int itv_addon = 2131363019;

    public static final int itv_arrow = 2131363020;

    public static final int itv_backPress = 2131363021;

    public static final int itv_bullet = 2131363022;

    public static final int itv_bullet_icon = 2131363023;

    public static final int itv_bullet_title_icon = 2131363024;

    public static final int itv_cancel = 2131363025;

    public static final int itv_cashback_icon = 2131363026;

    public static final int itv_clear_location_button = 2131363027;

    public static final int itv_clear_search_text = 2131363028;

    public static final int itv_close_button = 2131363029;

    public static final int itv_close_game_icon = 2131363030;

    public static final int itv_country_dropdown = 2131363031;

    public static final int itv_cross = 2131363032;

    public static final int itv_cross_button_review = 2131363033;

    public static final int itv_current_location = 2131363034;

    public static final int itv_icon = 2131363035;

    public static final int itv_info = 2131363036;

    public static final int itv_location_icon = 2131363037;

    public static final int itv_offer = 2131363038;

    public static final int itv_option_select_overlay = 2131363039;

    public static final int itv_remove_review_photo = 2131363040;

    public static final int itv_review_tag_icon = 2131363041;

    public static final int itv_save = 2131363042;

    public static final int itv_search = 2131363043;

    public static final int itv_share_icon = 2131363044;

    public static final int itv_sub_bullet_icon = 2131363045;

    public static final int itv_subscription_icon = 2131363046;

    public static final int itv_thumb_play_button = 2131363047;

    public static final int itv_tick = 2131363048;

    public static final int itv_tick_icon = 2131363049;

    public static final int ivCta1 = 2131363050;

    public static final int ivCta1Selected = 2131363051;

    public static final int ivCta2 = 2131363052;

    public static final int ivCta2Selected = 2131363053;

    public static final int ivDescription = 2131363054;

    public static final int ivPreview = 2131363055;

    public static final int ivProvider = 2131363056;

    public static final int iv_banner_image = 2131363057;

    public static final int iv_country_flag = 2131363058;

    public static final int iv_cross = 2131363059;

    public static final int iv_gc_empty_state = 2131363060;

    public static final int iv_image = 2131363061;

    public static final int iv_marker = 2131363062;

    public static final int iv_move_map_image_nudge = 2131363063;

    public static final int iv_mute = 2131363064;

    public static final int iv_react_video_play = 2131363065;

    public static final int iv_react_video_thumbnail = 2131363066;

    public static final int iv_reviewee_image = 2131363067;

    public static final int iv_right_icon = 2131363068;

    public static final int iv_search = 2131363069;

    public static final int iv_suggestive_choose_image = 2131363070;

    public static final int iv_warranty_item = 2131363071;

    public static final int jumpToEnd = 2131363072;

    public static final int jumpToStart = 2131363073;

    /**
     * dortarix_browser_view, 2131363074, sits by value between jumpToStart and label_container, so
     * at this point the listing follows numbers rather than spelling. Field order has no effect on
     * any value either way.
     */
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

    public static final int language_select = 2131363084;

    public static final int language_select_text = 2131363085;

    public static final int language_skip = 2131363086;

    public static final int language_to_be_changed = 2131363087;

    /**
     * large 2131363088, mini 2131363286 and small 2131364020 sort neither by size word nor by a
     * fixed step.
     */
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

    public static final int left = 2131363100;

    /**
     * leftToRight is 2131363101 and left_to_right 2131363106; rightToLeft is 2131363776 and
     * right_to_left 2131363782. bottom_to_top (2131362104) and top_to_bottom (2131364275) exist in
     * the underscore form only. Each spelling is a separate constant.
     */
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

    public static final int linear_layout = 2131363116;

    public static final int linear_phone_number = 2131363117;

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

    public static final int llClose = 2131363130;

    public static final int llCta1 = 2131363131;

    public static final int llCta2 = 2131363132;

    public static final int llReferenceList = 2131363133;

    public static final int llReviewContainer = 2131363134;

    public static final int ll_banner = 2131363135;

    public static final int ll_bottom_actions_container = 2131363136;

    public static final int ll_bullet_title_container = 2131363137;

    public static final int ll_bullets_container = 2131363138;

    public static final int ll_container = 2131363139;

    public static final int ll_country_code_container = 2131363140;

    public static final int ll_cta = 2131363141;

    public static final int ll_cta_container = 2131363142;

    public static final int ll_description = 2131363143;

    public static final int ll_hidden_items = 2131363144;

    public static final int ll_imageView_subcategory = 2131363145;

    public static final int ll_item_container = 2131363146;

    public static final int ll_location_input_container = 2131363147;

    public static final int ll_location_text_container = 2131363148;

    public static final int ll_media = 2131363149;

    public static final int ll_media_upload_container = 2131363150;

    public static final int ll_message_container = 2131363151;

    public static final int ll_old_subscription_plan_detail_text_container = 2131363152;

    public static final int ll_options_container = 2131363153;

    public static final int ll_powered_by_google_container = 2131363154;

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

    public static final int loader = 2131363168;

    public static final int loaderAnimation = 2131363169;

    public static final int loaderContainer = 2131363170;

    public static final int loader_interstitial = 2131363171;

    public static final int loadingProgressBar = 2131363172;

    public static final int loading_spinner = 2131363173;

    public static final int loading_text = 2131363174;

    public static final int location = 2131363175;

    public static final int locationScreenContainerUi = 2131363176;

    public static final int location_onboarding_auto_detect_view = 2131363177;

    public static final int location_onboarding_back_button = 2131363178;

    public static final int location_onboarding_prompt = 2131363179;

    public static final int location_onboarding_select_city = 2131363180;

    public static final int location_onboarding_ui_container = 2131363181;

    public static final int location_screen_auto_detect_location_icon = 2131363182;

    public static final int location_screen_place_list = 2131363183;

    public static final int location_screen_saved_address_list = 2131363184;

    public static final int location_selection_dialog_button_1 = 2131363185;

    public static final int location_selection_dialog_button_2 = 2131363186;

    public static final int location_selection_dialog_desc_text = 2131363187;

    public static final int location_selection_dialog_header_text = 2131363188;

    public static final int location_selection_dialog_icon = 2131363189;

    public static final int location_selection_dialog_unserved_icon = 2131363190;

    public static final int locked_card_info = 2131363191;

    public static final int locked_text_left = 2131363192;

    public static final int locked_text_right = 2131363193;

    public static final int logged_user_container = 2131363194;

    public static final int login_Button_separator = 2131363195;

    public static final int login_bottom_sheet_mobile_input = 2131363196;

    public static final int login_button = 2131363197;

    public static final int login_button_text = 2131363198;

    public static final int login_container = 2131363199;

    public static final int login_content = 2131363200;

    public static final int login_field_text = 2131363201;

    public static final int login_fields_container = 2131363202;

    public static final int login_frags_back_icon = 2131363203;

    public static final int login_header_navigation = 2131363204;

    public static final int login_info_text = 2131363205;

    public static final int login_justification_container = 2131363206;

    public static final int login_layout_container = 2131363207;

    public static final int login_logout_button = 2131363208;

    public static final int login_mobile_number_error_layout = 2131363209;

    /**
     * login_otp_item_1 to 4, at 2131363210 to 2131363213, and otp_item_1 to 4, at 2131363462 to
     * 2131363465, are separate runs. otp_item_n is login_otp_item_n plus 252.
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

    public static final int login_signup_framelayout = 2131363221;

    public static final int login_signup_info_text = 2131363222;

    public static final int long_list_renderer = 2131363223;

    public static final int lottie_layer_name = 2131363224;

    public static final int luminosity_action_button = 2131363225;

    public static final int luminosity_action_button_container = 2131363226;

    public static final int luminosity_action_button_text = 2131363227;

    public static final int luminosity_review_item_reviews_all_text_view = 2131363228;

    public static final int m3_side_sheet = 2131363229;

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

    /**
     * match_constraint, match_global_nicknames and match_parent are 2131363244 to 2131363246, so
     * the two layout-style names are not adjacent.
     */
    public static final int match_constraint = 2131363244;

    public static final int match_global_nicknames = 2131363245;

    public static final int match_parent = 2131363246;

    /**
     * The material_ names occupy 2131363247 to 2131363266 without another prefix in between.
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

    public static final int mcv_pager = 2131363268;

    public static final int media_actions = 2131363269;

    public static final int media_carousel_item_overlay = 2131363270;

    public static final int media_carousel_item_overlay_text = 2131363271;

    public static final int media_container = 2131363272;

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

    /**
     * The mtrl_ names run from 2131363299 to 2131363321. multi_category_container follows at
     * 2131363322, so a range check on the mtrl_ block has to stop at 2131363321.
     */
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

    public static final int mtrl_view_tag_bottom_padding = 2131363321;

    public static final int multi_category_container = 2131363322;

    public static final int multi_select = 2131363323;

    public static final int multiply = 2131363324;

    public static final int mute_unmute = 2131363325;

    public static final int my_reminders_recycler_view = 2131363326;

    public static final int my_subscription_activity_empty_state = 2131363327;

    public static final int my_subscription_activity_list = 2131363328;

    public static final int my_subscription_item_cta = 2131363329;

    public static final int my_subscription_item_desc_container = 2131363330;

    public static final int my_subscription_item_divider = 2131363331;

    public static final int my_subscription_item_expiration_container = 2131363332;

    public static final int my_subscription_item_expiration_tag = 2131363333;

    public static final int my_subscription_item_expiration_text = 2131363334;

    public static final int my_subscription_item_message = 2131363335;

    public static final int my_subscription_item_price = 2131363336;

    public static final int my_subscription_item_title = 2131363337;

    public static final int name = 2131363338;

    public static final int name_error_field = 2131363339;

    public static final int name_initials = 2131363340;

    public static final int name_input = 2131363341;

    public static final int navbar_message_counter = 2131363342;

    public static final int navbar_project_counter = 2131363343;

    /**
     * The navigation_bar_item_ names take six consecutive values, 2131363344 to 2131363349.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131363344;

    public static final int navigation_bar_item_icon_container = 2131363345;

    public static final int navigation_bar_item_icon_view = 2131363346;

    public static final int navigation_bar_item_labels_group = 2131363347;

    public static final int navigation_bar_item_large_label_view = 2131363348;

    public static final int navigation_bar_item_small_label_view = 2131363349;

    public static final int navigation_header_container = 2131363350;

    public static final int navigation_image_view = 2131363351;

    public static final int negativeCta = 2131363352;

    public static final int neutralCta = 2131363353;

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
     * noState is 2131363366 while nfcStatus, just before it, is 2131363364, leaving 2131363365
     * unassigned here.
     */
    public static final int noState = 2131363366;

    public static final int no_effect = 2131363367;

    public static final int no_internet_view = 2131363368;

    public static final int no_message_view = 2131363369;

    public static final int no_payment_option = 2131363370;

    public static final int non_zero_quantity_view = 2131363371;

    /**
     * none (2131363372) is followed by nonetwork and normal at 2131363373 and 2131363374, so none
     * plus 1 is a different, unrelated name.
     */
    public static final int none = 2131363372;

    public static final int nonetwork = 2131363373;

    public static final int normal = 2131363374;

    public static final int north = 2131363375;

    public static final int notification2 = 2131363376;

    public static final int notification3 = 2131363377;

    public static final int notification_background = 2131363378;

    public static final int notification_header_image = 2131363379;

    public static final int notification_header_subtitle = 2131363380;

    public static final int notification_header_time = 2131363381;

    public static final int notification_header_title = 2131363382;

    public static final int notification_icon = 2131363383;

    public static final int notification_image = 2131363384;

    public static final int notification_main_column = 2131363385;

    public static final int notification_main_column_container = 2131363386;

    public static final int notification_position = 2131363387;

    public static final int notification_quick_action_icon = 2131363388;

    public static final int notification_quick_action_text = 2131363389;

    /**
     * The row1 notification names (image, price, rating, review, title, unit) are 2131363390 to
     * 2131363395. The row2 versions are 2131363398 to 2131363403, eight higher, because
     * notification_row2 and notification_row2_container sit in between. Row3 breaks the pattern:
     * notification_row3_image is 2131363405, only 7 above row2_image.
     */
    public static final int notification_row1_image = 2131363390;

    public static final int notification_row1_price = 2131363391;

    public static final int notification_row1_rating = 2131363392;

    public static final int notification_row1_review = 2131363393;

    public static final int notification_row1_title = 2131363394;

    public static final int notification_row1_unit = 2131363395;

    public static final int notification_row2 = 2131363396;

    public static final int notification_row2_container = 2131363397;

    public static final int notification_row2_image = 2131363398;

    public static final int notification_row2_price = 2131363399;

    public static final int notification_row2_rating = 2131363400;

    public static final int notification_row2_review = 2131363401;

    public static final int notification_row2_title = 2131363402;

    public static final int notification_row2_unit = 2131363403;

    public static final int notification_row3 = 2131363404;

    public static final int notification_row3_image = 2131363405;

    public static final int notification_row3_mask_counter = 2131363406;

    public static final int notification_row3_title = 2131363407;

    public static final int notification_row_container = 2131363408;

    public static final int notification_subtitle = 2131363409;

    public static final int notification_time = 2131363410;

    public static final int notification_title = 2131363411;

    public static final int nowrap = 2131363412;

    public static final int nsv_container = 2131363413;

    /**
     * off is 2131363414 and on is 2131363423, with other names between them. on_txt, at
     * 2131363427, is a separate constant from on.
     */
    public static final int off = 2131363414;

    public static final int offers_linear_layout = 2131363415;

    public static final int okay_cta_container = 2131363416;

    public static final int old_subscription_plan_detail_heading = 2131363417;

    public static final int old_subscription_plan_detail_icon = 2131363418;

    public static final int old_subscription_plan_detail_subtitle = 2131363419;

    public static final int old_subscription_plan_detail_title = 2131363420;

    public static final int omnibox_title_section = 2131363421;

    public static final int omnibox_url_section = 2131363422;

    public static final int on = 2131363423;

    public static final int onAttachStateChangeListener = 2131363424;

    public static final int onDateChanged = 2131363425;

    /**
     * on_txt, at 2131363427, follows onDateChanged at 2131363425, leaving 2131363426 unnamed. A
     * second hole follows: open_graph is 2131363430, after onboardingAnimationContainer at
     * 2131363428.
     */
    public static final int on_txt = 2131363427;

    public static final int onboardingAnimationContainer = 2131363428;

    public static final int open_graph = 2131363430;

    /**
     * open_search_bar_text_view is 2131363431, and the open_search_view_ names follow at
     * 2131363432 to 2131363444. A check on the view prefix therefore starts one above the bar
     * name.
     */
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

    public static final int or_image_view = 2131363446;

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

    public static final int otp_framelayout = 2131363457;

    public static final int otp_generated_button = 2131363458;

    public static final int otp_header_navigation = 2131363459;

    public static final int otp_header_top = 2131363460;

    public static final int otp_input_view = 2131363461;

    public static final int otp_item_1 = 2131363462;

    public static final int otp_item_2 = 2131363463;

    public static final int otp_item_3 = 2131363464;

    public static final int otp_item_4 = 2131363465;

    public static final int otp_layout = 2131363466;

    public static final int otp_progress_bar = 2131363467;

    public static final int otp_sheet = 2131363468;

    public static final int otp_subheading_container = 2131363469;

    public static final int otp_text = 2131363470;

    public static final int otp_time_elapsed_layout = 2131363471;

    public static final int out_of_range = 2131363472;

    public static final int outline = 2131363473;

    public static final int outward = 2131363474;

    public static final int overshoot = 2131363475;

    /**
     * The package_button_ names are 2131363476 to 2131363482. The package_tweak_ names, 2131363495
     * to 2131363509, come after the rich_media and offer names, not next to the buttons.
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

    public static final int package_item_offer_item_progress_info_value = 2131363487;

    public static final int package_item_offer_item_text_container = 2131363488;

    public static final int package_rich_media_add_button = 2131363489;

    public static final int package_rich_media_membership_icon = 2131363490;

    public static final int package_rich_media_old_price_text_view = 2131363491;

    public static final int package_rich_media_price_layout = 2131363492;

    public static final int package_rich_media_price_text_view = 2131363493;

    public static final int package_tag_text_view = 2131363494;

    public static final int package_tweak_add_button = 2131363495;

    public static final int package_tweak_edit_button = 2131363496;

    public static final int package_tweak_edit_button_dot = 2131363497;

    public static final int package_tweak_items_bullets_view = 2131363498;

    public static final int package_tweak_membership_icon = 2131363499;

    public static final int package_tweak_non_members_subscription_price = 2131363500;

    public static final int package_tweak_non_members_subscription_price_container = 2131363501;

    public static final int package_tweak_old_price_text_view = 2131363502;

    public static final int package_tweak_price_layout = 2131363503;

    public static final int package_tweak_price_text_view = 2131363504;

    public static final int package_tweak_tag_text_view = 2131363505;

    public static final int package_tweak_time_layout = 2131363506;

    public static final int package_tweak_time_text_view = 2131363507;

    public static final int package_tweak_timer_icon = 2131363508;

    public static final int package_tweak_title_text_view = 2131363509;

    public static final int packed = 2131363510;

    public static final int page = 2131363511;

    public static final int pageView = 2131363512;

    public static final int page_fragment_progress_bar = 2131363513;

    public static final int pager = 2131363514;

    public static final int paginated_gallery_content_image = 2131363515;

    public static final int paginated_gallery_view = 2131363516;

    public static final int parallax = 2131363517;

    public static final int parent = 2131363518;

    public static final int parentPanel = 2131363519;

    public static final int parentRelative = 2131363520;

    public static final int parent_matrix = 2131363521;

    public static final int parent_toolbar = 2131363522;

    public static final int password_toggle = 2131363523;

    public static final int path = 2131363524;

    public static final int pathRelative = 2131363525;

    public static final int pay_button = 2131363526;

    public static final int payment_amount = 2131363527;

    public static final int payment_info = 2131363528;

    public static final int payment_info_text = 2131363529;

    public static final int payment_options_or_bank_layout = 2131363530;

    public static final int payments_option_details = 2131363531;

    public static final int payments_option_header = 2131363532;

    public static final int payments_option_item_image = 2131363533;

    public static final int payments_option_item_link_text = 2131363534;

    public static final int payments_option_item_text = 2131363535;

    public static final int payments_option_price = 2131363536;

    public static final int pb_edit_profile = 2131363537;

    public static final int pb_load = 2131363538;

    public static final int pb_loader = 2131363539;

    public static final int pb_loading = 2131363540;

    public static final int pb_severity = 2131363541;

    public static final int pb_submit_button = 2131363542;

    /**
     * percent, at 2131363544, follows pb_submit_button at 2131363542, so 2131363543 is unused.
     * percentage comes next, at 2131363545.
     */
    public static final int percent = 2131363544;

    public static final int percentage = 2131363545;

    public static final int phone_title = 2131363546;

    public static final int phone_underline = 2131363547;

    public static final int picker_month = 2131363548;

    public static final int picker_year = 2131363549;

    public static final int pin = 2131363550;

    /**
     * The place_autocomplete_ names take eight consecutive values, 2131363551 to 2131363558.
     */
    public static final int place_autocomplete_clear_button = 2131363551;

    public static final int place_autocomplete_powered_by_google = 2131363552;

    public static final int place_autocomplete_prediction_primary_text = 2131363553;

    public static final int place_autocomplete_prediction_secondary_text = 2131363554;

    public static final int place_autocomplete_progress = 2131363555;

    public static final int place_autocomplete_search_button = 2131363556;

    public static final int place_autocomplete_search_input = 2131363557;

    public static final int place_autocomplete_separator = 2131363558;

    public static final int placeholder = 2131363559;

    public static final int plain = 2131363560;

    public static final int play_button = 2131363561;

    public static final int play_cta_container = 2131363562;

    public static final int play_pause = 2131363563;

    public static final int player_view = 2131363564;

    public static final int pointToDevText = 2131363565;

    public static final int pointer_events = 2131363566;

    public static final int points_container = 2131363567;

    public static final int policy = 2131363568;

    public static final int policy_shimmer = 2131363569;

    public static final int position = 2131363570;

    public static final int positiveCta = 2131363571;

    public static final int postLayout = 2131363572;

    public static final int post_request_animation_privacy_description = 2131363573;

    public static final int post_request_animation_privacy_text = 2131363574;

    public static final int post_request_animation_privacy_text_container = 2131363575;

    public static final int post_request_animation_privacy_text_header = 2131363576;

    public static final int post_request_animation_title = 2131363577;

    public static final int predicted_search = 2131363578;

    public static final int predicted_search_container = 2131363579;

    public static final int preivew_buttons = 2131363580;

    public static final int pressed = 2131363581;

    public static final int preview = 2131363582;

    public static final int preview_image = 2131363583;

    public static final int preview_image_view = 2131363584;

    public static final int price = 2131363585;

    public static final int price_container = 2131363586;

    public static final int price_dot = 2131363587;

    public static final int price_group = 2131363588;

    public static final int price_info_text = 2131363589;

    public static final int price_loader = 2131363590;

    public static final int price_progress = 2131363591;

    public static final int price_text = 2131363592;

    public static final int primary_button_text = 2131363593;

    public static final int primary_login_button = 2131363594;

    public static final int privacy = 2131363595;

    public static final int proceed = 2131363596;

    public static final int profile_edit_button = 2131363597;

    public static final int profile_edit_cancel_button = 2131363598;

    public static final int profile_edit_message = 2131363599;

    public static final int profile_edit_submit_button = 2131363600;

    public static final int profile_fragment_container = 2131363601;

    public static final int profile_helpcenter_icon = 2131363602;

    public static final int profile_helpcenter_sub_text = 2131363603;

    public static final int profile_helpcenter_text = 2131363604;

    public static final int profile_helpcenter_toggle = 2131363605;

    public static final int profile_icon = 2131363606;

    public static final int profile_icon_container = 2131363607;

    public static final int profile_pic = 2131363608;

    public static final int profile_pic_card = 2131363609;

    public static final int profile_progress_bar = 2131363610;

    public static final int profile_recycler_view = 2131363611;

    public static final int profile_screen_no_network_view = 2131363612;

    public static final int profile_sub_text = 2131363613;

    public static final int profile_text = 2131363614;

    public static final int profile_toggle = 2131363615;

    public static final int profile_toolbar_item = 2131363616;

    public static final int profile_user_email = 2131363617;

    public static final int profile_user_name = 2131363618;

    public static final int profile_user_number = 2131363619;

    public static final int progress = 2131363620;

    public static final int progressBar_cyclic = 2131363621;

    public static final int progress_bar = 2131363622;

    public static final int progress_circular = 2131363623;

    public static final int progress_horizontal = 2131363624;

    public static final int progress_indicator = 2131363625;

    public static final int progress_ring = 2131363626;

    public static final int progress_text = 2131363627;

    public static final int project_screen_provider_profile_ui = 2131363628;

    public static final int promotionText = 2131363629;

    public static final int promotion_edit_text = 2131363630;

    public static final int promotion_progress = 2131363631;

    public static final int prompt_header_text = 2131363632;

    public static final int providerProfileDetailsTabLayout = 2131363633;

    public static final int provider_image = 2131363634;

    public static final int provider_image_gallery_view = 2131363635;

    public static final int provider_profile_album_category = 2131363636;

    public static final int provider_profile_album_cta = 2131363637;

    public static final int provider_profile_album_image = 2131363638;

    public static final int provider_profile_album_list = 2131363639;

    public static final int provider_profile_album_photo_count = 2131363640;

    public static final int provider_profile_album_title = 2131363641;

    public static final int provider_profile_list = 2131363642;

    public static final int provider_profile_tab_layout = 2131363643;

    public static final int provider_profile_temperature_icon = 2131363644;

    public static final int provider_profile_temperature_title = 2131363645;

    public static final int pulse_icon = 2131363646;

    public static final int quantity_text = 2131363647;

    public static final int question = 2131363648;

    public static final int questionProgress = 2131363649;

    public static final int question_input = 2131363650;

    public static final int question_layout_container = 2131363651;

    public static final int question_list = 2131363652;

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
     * radio_url1 to radio_url3 are 2131363664 to 2131363666, so radio_url1 plus n minus 1 gives
     * radio_urlN for n up to 3.
     */
    public static final int radio_url1 = 2131363664;

    public static final int radio_url2 = 2131363665;

    public static final int radio_url3 = 2131363666;

    public static final int rate_card_container = 2131363667;

    public static final int rate_card_fragment_list = 2131363668;

    public static final int rate_card_list_item_price = 2131363669;

    public static final int rate_card_list_item_text = 2131363670;

    public static final int rating = 2131363671;

    public static final int rating_container = 2131363672;

    public static final int rating_icon = 2131363673;

    public static final int rating_review_container = 2131363674;

    public static final int rating_reviews_container = 2131363675;

    public static final int rating_spectrum_view = 2131363676;

    public static final int rating_star = 2131363677;

    public static final int rating_text = 2131363678;

    public static final int rating_value = 2131363679;

    /**
     * ray_id, ray_id_label and ray_id_value are 2131363681 to 2131363683. The preceding
     * rating_value is 2131363679, so 2131363680 is not assigned here.
     */
    public static final int ray_id = 2131363681;

    public static final int ray_id_label = 2131363682;

    public static final int ray_id_value = 2131363683;

    public static final int rb_hygiene_rating = 2131363684;

    public static final int rb_option_check_box = 2131363685;

    public static final int rb_option_marker = 2131363686;

    public static final int rb_review = 2131363687;

    public static final int rb_review_heading = 2131363688;

    public static final int rb_selector = 2131363689;

    public static final int rb_widgetRatingSpectrum_rating = 2131363690;

    public static final int react_test_id = 2131363691;

    public static final int read_circle = 2131363692;

    public static final int read_more_item_header_desc = 2131363693;

    public static final int read_more_item_header_list_container = 2131363694;

    public static final int read_more_item_sub_header_desc = 2131363695;

    public static final int read_more_item_sub_header_list_container = 2131363696;

    public static final int read_more_item_sub_header_title = 2131363697;

    public static final int read_more_list = 2131363698;

    public static final int read_more_toolbar = 2131363699;

    public static final int rebooking_carousel_item_button = 2131363700;

    public static final int rebooking_carousel_item_category = 2131363701;

    public static final int rebooking_carousel_item_image = 2131363702;

    public static final int rebooking_carousel_item_name = 2131363703;

    public static final int rebooking_carousel_item_rating_badge = 2131363704;

    public static final int rebooking_carousel_item_rating_text = 2131363705;

    public static final int recent_search_list = 2131363706;

    public static final int recipient_email_container = 2131363707;

    public static final int recipient_name_container = 2131363708;

    public static final int recipient_name_title_spinner = 2131363709;

    public static final int recipient_number_container = 2131363710;

    public static final int recipient_number_isd_spinner = 2131363711;

    public static final int recovery_back_button = 2131363712;

    public static final int recovery_content = 2131363713;

    public static final int recovery_cta = 2131363714;

    public static final int recovery_sheet = 2131363715;

    public static final int rectangle = 2131363716;

    public static final int rectangles = 2131363717;

    public static final int recyclerView_layout = 2131363718;

    public static final int recycler_divider = 2131363719;

    public static final int recycler_market_view_frame_container = 2131363720;

    public static final int recycler_market_view_navigation_container = 2131363721;

    public static final int recycler_market_view_recycler_container = 2131363722;

    public static final int recycler_view = 2131363723;

    public static final int redEye = 2131363724;

    public static final int redeem_button = 2131363725;

    public static final int redeem_text = 2131363726;

    public static final int redeem_voucher_loader = 2131363727;

    public static final int refer_contact = 2131363728;

    public static final int refer_via_text = 2131363729;

    public static final int referral_code_layout = 2131363730;

    public static final int referral_image_item = 2131363731;

    public static final int referral_toolbar = 2131363732;

    public static final int refresh_reviews = 2131363733;

    public static final int refresh_wallet_layout = 2131363734;

    public static final int rej_des = 2131363735;

    public static final int rej_title = 2131363736;

    public static final int rejction_layout = 2131363737;

    public static final int rejection_des = 2131363738;

    public static final int relLayout = 2131363739;

    public static final int reminder_left = 2131363740;

    public static final int reminder_right = 2131363741;

    public static final int remove_reminder_text_view = 2131363742;

    public static final int report_drawn = 2131363743;

    public static final int resend_otp = 2131363744;

    public static final int resend_otp_layout = 2131363745;

    public static final int resend_title = 2131363746;

    public static final int restart = 2131363747;

    public static final int result_fragment = 2131363748;

    public static final int retake_btn = 2131363749;

    public static final int retake_txt = 2131363750;

    public static final int retryLoadingButton = 2131363751;

    public static final int reverse = 2131363752;

    public static final int reverseSawtooth = 2131363753;

    public static final int review_cloud_tag_header = 2131363754;

    public static final int review_cloud_tag_subheading = 2131363755;

    public static final int review_detail_header = 2131363756;

    public static final int review_item_layout = 2131363757;

    public static final int review_linear_tag_header = 2131363758;

    public static final int review_loader = 2131363759;

    public static final int review_option_header_arrow = 2131363760;

    public static final int review_text = 2131363761;

    public static final int reviews_cashback_question_no_review = 2131363762;

    public static final int reviews_cashback_question_title = 2131363763;

    public static final int reviews_cashback_question_write_review_cta = 2131363764;

    public static final int reviews_text = 2131363765;

    public static final int reward_amount = 2131363766;

    public static final int reward_description = 2131363767;

    public static final int reward_icon = 2131363768;

    public static final int reward_image = 2131363769;

    public static final int reward_no_network_view = 2131363770;

    public static final int rewards_fragment_toolbar = 2131363771;

    public static final int rfc822 = 2131363772;

    public static final int ribbon_text_view = 2131363773;

    public static final int rich_content_tag_text_view = 2131363774;

    public static final int right = 2131363775;

    public static final int rightToLeft = 2131363776;

    public static final int right_bottom = 2131363777;

    public static final int right_icon = 2131363778;

    public static final int right_pill = 2131363779;

    public static final int right_pill_image = 2131363780;

    public static final int right_side = 2131363781;

    public static final int right_to_left = 2131363782;

    public static final int right_top = 2131363783;

    public static final int rippleView = 2131363784;

    public static final int rl_address_container = 2131363785;

    public static final int rl_area_chooser = 2131363786;

    public static final int rl_container = 2131363787;

    public static final int rl_content = 2131363788;

    public static final int rl_cta_container = 2131363789;

    public static final int rl_dashed_line = 2131363790;

    public static final int rl_discount_progress_container = 2131363791;

    public static final int rl_discount_progress_text = 2131363792;

    public static final int rl_female_container = 2131363793;

    public static final int rl_gift_card_id = 2131363794;

    public static final int rl_male_container = 2131363795;

    public static final int rl_move_map_nudge_container = 2131363796;

    public static final int rl_pricing_button = 2131363797;

    public static final int rl_review_submit = 2131363798;

    public static final int rl_root = 2131363799;

    public static final int rl_select_card_button = 2131363800;

    public static final int rl_share_profile_container = 2131363801;

    public static final int rl_text_container = 2131363802;

    public static final int rl_update_button_container = 2131363803;

    public static final int rl_verified_container = 2131363804;

    public static final int rl_video_container = 2131363805;

    public static final int rmv_packages = 2131363806;

    public static final int rn_fl_container = 2131363807;

    public static final int rn_frame_file = 2131363808;

    public static final int rn_frame_method = 2131363809;

    /**
     * The rn_redbox_ names sit together at 2131363810 to 2131363816, right after rn_frame_file and
     * rn_frame_method.
     */
    public static final int rn_redbox_dismiss_button = 2131363810;

    public static final int rn_redbox_line_separator = 2131363811;

    public static final int rn_redbox_loading_indicator = 2131363812;

    public static final int rn_redbox_reload_button = 2131363813;

    public static final int rn_redbox_report_button = 2131363814;

    public static final int rn_redbox_report_label = 2131363815;

    public static final int rn_redbox_stack = 2131363816;

    public static final int role = 2131363817;

    public static final int root = 2131363818;

    public static final int root_linear_view = 2131363819;

    public static final int root_view = 2131363820;

    public static final int rotate_scroll_wheel = 2131363821;

    public static final int rounded = 2131363822;

    /**
     * row, row_index_key and row_reverse are 2131363823 to 2131363825, so row plus 1 is not
     * row_reverse. column and column_reverse, by contrast, are adjacent at 2131362240 and
     * 2131362241.
     */
    public static final int row = 2131363823;

    public static final int row_index_key = 2131363824;

    public static final int row_reverse = 2131363825;

    public static final int rsvRating = 2131363826;

    public static final int rsv_rating = 2131363827;

    public static final int rvProviderProfileDetailAboutList = 2131363828;

    public static final int rvProviderProfileDetailReferenceList = 2131363829;

    /**
     * rvReviewsList 2131363830, rv_review 2131363852, rv_reviews 2131363855 and
     * rv_reviews_activity 2131363856 are four constants whose names differ by a letter or a
     * suffix.
     */
    public static final int rvReviewsList = 2131363830;

    public static final int rv_addons = 2131363831;

    public static final int rv_bullet_items = 2131363832;

    public static final int rv_bullets = 2131363833;

    public static final int rv_cancellation_reasons = 2131363834;

    public static final int rv_cancellation_summary = 2131363835;

    public static final int rv_categories = 2131363836;

    public static final int rv_contacts = 2131363837;

    public static final int rv_container = 2131363838;

    public static final int rv_countries_list = 2131363839;

    public static final int rv_dynamic_pricing_section_list = 2131363840;

    public static final int rv_gift_card = 2131363841;

    public static final int rv_gift_cards_footer = 2131363842;

    public static final int rv_history_items = 2131363843;

    public static final int rv_image_carousel = 2131363844;

    public static final int rv_items = 2131363845;

    public static final int rv_location_items = 2131363846;

    public static final int rv_ongoing_items = 2131363847;

    public static final int rv_options = 2131363848;

    public static final int rv_options_secondary = 2131363849;

    public static final int rv_providerProfilePhotoItem_photos = 2131363850;

    public static final int rv_provider_image_container = 2131363851;

    public static final int rv_review = 2131363852;

    public static final int rv_review_subtag_list = 2131363853;

    public static final int rv_review_tag_list = 2131363854;

    public static final int rv_reviews = 2131363855;

    public static final int rv_reviews_activity = 2131363856;

    public static final int rv_safety_items = 2131363857;

    public static final int rv_sticky_carousal = 2131363858;

    public static final int rv_sub_bullets = 2131363859;

    public static final int rv_summary_split = 2131363860;

    public static final int rv_temperature_list = 2131363861;

    public static final int rv_templates = 2131363862;

    public static final int rv_uc_essentials_landing_page = 2131363863;

    public static final int rv_video_container = 2131363864;

    public static final int rv_warranty_content = 2131363865;

    public static final int rv_widgets_container = 2131363866;

    public static final int safety_center_title = 2131363867;

    public static final int satellite = 2131363868;

    public static final int saturday = 2131363869;

    public static final int save_group = 2131363870;

    public static final int save_non_transition_alpha = 2131363871;

    public static final int save_overlay_view = 2131363872;

    public static final int sawtooth = 2131363873;

    public static final int sc_toggle = 2131363874;

    public static final int scale = 2131363875;

    public static final int scale_scroll_wheel = 2131363876;

    public static final int scallop = 2131363877;

    public static final int scrached_card_amount = 2131363878;

    public static final int scrached_card_header = 2131363879;

    public static final int scrached_card_heading_left = 2131363880;

    public static final int scrached_card_heading_right = 2131363881;

    public static final int scrached_card_subheading_left = 2131363882;

    public static final int scrached_card_subheading_right = 2131363883;

    public static final int scratch_card_container = 2131363884;

    public static final int scratch_card_image = 2131363885;

    public static final int scratch_card_image_middle = 2131363886;

    public static final int scratch_card_image_top = 2131363887;

    public static final int scratch_card_layout = 2131363888;

    public static final int scratch_card_left_image = 2131363889;

    public static final int scratch_card_right_image = 2131363890;

    public static final int scratch_card_view = 2131363891;

    public static final int screen = 2131363892;

    /**
     * scrollContainer is 2131363894, two above screen at 2131363892; 2131363893 has no name here.
     */
    public static final int scrollContainer = 2131363894;

    /**
     * scrollIndicatorDown (2131363895) comes before scrollIndicatorUp (2131363896) by spelling, so
     * the order of values does not follow screen direction.
     */
    public static final int scrollIndicatorDown = 2131363895;

    public static final int scrollIndicatorUp = 2131363896;

    public static final int scrollView = 2131363897;

    public static final int scrollable = 2131363898;

    public static final int search = 2131363899;

    public static final int searchBtn = 2131363900;

    public static final int search_badge = 2131363901;

    public static final int search_bar = 2131363902;

    public static final int search_button = 2131363903;

    public static final int search_close_btn = 2131363904;

    public static final int search_container = 2131363905;

    public static final int search_edit_frame = 2131363906;

    public static final int search_go_btn = 2131363907;

    public static final int search_mag_icon = 2131363908;

    public static final int search_plate = 2131363909;

    public static final int search_src_text = 2131363910;

    public static final int search_voice_btn = 2131363911;

    public static final int searchbar_divider = 2131363912;

    public static final int secondary_login_button = 2131363913;

    public static final int seek_bar = 2131363914;

    public static final int select_dialog_listview = 2131363915;

    public static final int select_your_language = 2131363916;

    public static final int selected = 2131363917;

    public static final int selection_type = 2131363918;

    public static final int sender_name_container = 2131363919;

    public static final int sender_name_title_spinner = 2131363920;

    public static final int separator = 2131363921;

    public static final int separator_container = 2131363922;

    public static final int seperator = 2131363923;

    public static final int seperator2 = 2131363924;

    public static final int service_item_add_button = 2131363925;

    public static final int service_item_base_price_text = 2131363926;

    public static final int service_item_body_container = 2131363927;

    public static final int service_item_default_bullet_body = 2131363928;

    public static final int service_item_default_container = 2131363929;

    public static final int service_item_disabled_text = 2131363930;

    public static final int service_item_duration_text = 2131363931;

    public static final int service_item_final_price_text = 2131363932;

    public static final int service_item_header_container = 2131363933;

    public static final int service_item_media_carousel_container_ll = 2131363934;

    public static final int service_item_media_hero_container_fl = 2131363935;

    public static final int service_item_membership_icon = 2131363936;

    public static final int service_item_paid_tag = 2131363937;

    public static final int service_item_price_info_text = 2131363938;

    public static final int service_item_price_layout_ll = 2131363939;

    public static final int service_item_ratings_and_reviews_recycler_view = 2131363940;

    public static final int service_item_subtitle_text_view = 2131363941;

    public static final int service_item_tag_text_view = 2131363942;

    public static final int service_item_title_container = 2131363943;

    public static final int service_item_title_text_view = 2131363944;

    public static final int service_item_tweak_container = 2131363945;

    public static final int service_item_variants_count = 2131363946;

    public static final int service_not_available = 2131363947;

    public static final int service_not_available_cities_text = 2131363948;

    public static final int setting_toolbar = 2131363949;

    public static final int share = 2131363950;

    public static final int sharedValueSet = 2131363951;

    public static final int sharedValueUnset = 2131363952;

    public static final int sheetFrame = 2131363953;

    public static final int shimmer = 2131363954;

    public static final int shimmerAnimation = 2131363955;

    public static final int shimmer_view_container = 2131363956;

    public static final int shortcut = 2131363957;

    public static final int showCustom = 2131363958;

    public static final int showHome = 2131363959;

    public static final int showTitle = 2131363960;

    public static final int sign_up_body_title = 2131363961;

    public static final int sign_up_button = 2131363962;

    public static final int sign_up_importance = 2131363963;

    public static final int sign_up_title = 2131363964;

    public static final int signed_out_state = 2131363965;

    public static final int signup_edit_number_layout = 2131363966;

    public static final int signup_header_navigation = 2131363967;

    public static final int signup_scroll_view = 2131363968;

    public static final int simple_message_frame_layout = 2131363969;

    public static final int simple_message_relative_layout = 2131363970;

    public static final int simple_progress_frame_layout = 2131363971;

    public static final int sin = 2131363972;

    public static final int single_category_container = 2131363973;

    public static final int single_category_text = 2131363974;

    public static final int single_select = 2131363975;

    public static final int single_select_options_list_item_info_list = 2131363976;

    public static final int single_select_options_list_item_radio_button = 2131363977;

    public static final int single_select_toggle_button_container = 2131363978;

    public static final int single_select_toggle_ui = 2131363979;

    /**
     * skeleton_1 to skeleton_3 each take three values (base, _icon, _text), so skeleton_n is
     * skeleton_1 plus 3 times (n minus 1): 2131363980, 2131363983, 2131363986. The pattern stops
     * there. skeleton_4 and skeleton_5 have only _icon and _text, at 2131363989 to 2131363992, a
     * step of two.
     */
    public static final int skeleton_1 = 2131363980;

    public static final int skeleton_1_icon = 2131363981;

    public static final int skeleton_1_text = 2131363982;

    public static final int skeleton_2 = 2131363983;

    public static final int skeleton_2_icon = 2131363984;

    public static final int skeleton_2_text = 2131363985;

    public static final int skeleton_3 = 2131363986;

    public static final int skeleton_3_icon = 2131363987;

    public static final int skeleton_3_text = 2131363988;

    public static final int skeleton_4_icon = 2131363989;

    public static final int skeleton_4_text = 2131363990;

    public static final int skeleton_5_icon = 2131363991;

    public static final int skeleton_5_text = 2131363992;

    public static final int skeleton_button = 2131363993;

    public static final int skeleton_description = 2131363994;

    public static final int skeleton_header = 2131363995;

    public static final int skeleton_header_1 = 2131363996;

    public static final int skeleton_image = 2131363997;

    public static final int skeleton_layout = 2131363998;

    public static final int skeleton_strip_1 = 2131363999;

    public static final int skeleton_strip_2 = 2131364000;

    public static final int skeleton_strip_3 = 2131364001;

    public static final int skeleton_strip_4 = 2131364002;

    public static final int skin_feature_parent_LL = 2131364003;

    public static final int skin_feture_resultText = 2131364004;

    public static final int skip = 2131364005;

    /**
     * skipped is 2131364007 and skip is 2131364005; 2131364006 sits unnamed between them.
     */
    public static final int skipped = 2131364007;

    public static final int sku_arrow_icon = 2131364008;

    public static final int sku_image = 2131364009;

    public static final int sku_subtitle = 2131364010;

    public static final int sku_subtitle_image = 2131364011;

    public static final int sku_title = 2131364012;

    public static final int sl_country_code = 2131364013;

    public static final int sl_country_flag = 2131364014;

    public static final int sl_country_name = 2131364015;

    public static final int slide = 2131364016;

    public static final int slide_over = 2131364017;

    public static final int sliderDots = 2131364018;

    public static final int sliding_tabs = 2131364019;

    public static final int small = 2131364020;

    public static final int snackbar_action = 2131364021;

    public static final int snackbar_text = 2131364022;

    /**
     * software is 2131364025, and snackbar_text before it is 2131364022, so 2131364023 and
     * 2131364024 are unused here.
     */
    public static final int software = 2131364025;

    public static final int solid = 2131364026;

    public static final int south = 2131364027;

    /**
     * space, space_around, space_between, space_evenly and spacer run from 2131364028 to
     * 2131364032. spacer falls inside the same run even though it belongs to none of the space_
     * variants.
     */
    public static final int space = 2131364028;

    public static final int space_around = 2131364029;

    public static final int space_between = 2131364030;

    public static final int space_evenly = 2131364031;

    public static final int spacer = 2131364032;

    public static final int special_booking_fragment_subscription_container = 2131364033;

    public static final int special_booking_fragment_subscription_continue = 2131364034;

    public static final int special_booking_fragment_subscription_heading_tv1 = 2131364035;

    public static final int special_booking_fragment_subscription_learnmore = 2131364036;

    public static final int special_booking_fragment_subscription_sub_header_tv1 = 2131364037;

    public static final int special_booking_fragment_subscription_text_container = 2131364038;

    public static final int special_booking_fragment_subscription_title_tv1 = 2131364039;

    public static final int special_booking_fragment_subscription_v2_container = 2131364040;

    public static final int special_booking_fragment_subscription_v2_continue_container = 2131364041;

    public static final int special_booking_fragment_subscription_v2_learnmore_container = 2131364042;

    public static final int special_effects_controller_view_tag = 2131364043;

    public static final int spherical_gl_surface_view = 2131364044;

    public static final int spinner_container = 2131364045;

    public static final int spline = 2131364046;

    public static final int split_action_bar = 2131364047;

    public static final int spread = 2131364048;

    public static final int spread_inside = 2131364049;

    public static final int spring = 2131364050;

    public static final int square = 2131364051;

    public static final int squareImageView = 2131364052;

    public static final int square_media_image = 2131364053;

    /**
     * src_atop, src_in and src_over are 2131364054 to 2131364056. The similar-sounding multiply
     * and screen lie elsewhere, at 2131363324 and 2131363892.
     */
    public static final int src_atop = 2131364054;

    public static final int src_in = 2131364055;

    public static final int src_over = 2131364056;

    public static final int standard = 2131364057;

    public static final int start = 2131364058;

    public static final int startHorizontal = 2131364059;

    public static final int startToEnd = 2131364060;

    public static final int startVertical = 2131364061;

    public static final int start_date_text = 2131364062;

    public static final int start_gifting_button = 2131364063;

    public static final int start_of = 2131364064;

    public static final int start_trace_button = 2131364065;

    public static final int state_aspect_ratio = 2131364066;

    public static final int state_rotate = 2131364067;

    public static final int state_scale = 2131364068;

    public static final int staticLayout = 2131364069;

    public static final int staticPostLayout = 2131364070;

    public static final int status_bar_latest_event_content = 2131364071;

    public static final int step_number = 2131364072;

    public static final int stepper = 2131364073;

    public static final int steps = 2131364074;

    public static final int sticky_container = 2131364075;

    public static final int stop = 2131364076;

    public static final int stories_slider = 2131364077;

    public static final int stretch = 2131364078;

    public static final int strike_off_price_text = 2131364079;

    public static final int stroke = 2131364080;

    public static final int style_text = 2131364081;

    public static final int sub_heading = 2131364082;

    public static final int sub_title = 2131364083;

    public static final int submenuarrow = 2131364084;

    public static final int submit_area = 2131364085;

    public static final int submit_text = 2131364086;

    public static final int subscribe = 2131364087;

    public static final int subscribed = 2131364088;

    public static final int subscribed_state_nudge_tv = 2131364089;

    public static final int subscription_carousal_item_image = 2131364090;

    public static final int subscription_carousal_item_subtitle = 2131364091;

    public static final int subscription_carousal_item_title = 2131364092;

    public static final int subscription_carousal_offer_container = 2131364093;

    public static final int subscription_carousal_offer_image = 2131364094;

    public static final int subscription_carousal_offer_text = 2131364095;

    public static final int subscription_image_view = 2131364096;

    public static final int subscription_no_internet_view = 2131364097;

    public static final int subscription_purchase_history_item_data_container = 2131364098;

    public static final int subscription_purchase_history_item_data_key = 2131364099;

    public static final int subscription_purchase_history_item_data_value = 2131364100;

    public static final int subscription_purchase_history_item_title = 2131364101;

    public static final int subscription_purchase_history_popup_close = 2131364102;

    public static final int subscription_purchase_history_popup_divider = 2131364103;

    public static final int subscription_purchase_history_popup_list = 2131364104;

    public static final int subscription_purchase_history_popup_title = 2131364105;

    public static final int subscription_view_container = 2131364106;

    public static final int subtag_group = 2131364107;

    public static final int subtext = 2131364108;

    public static final int subtext_group = 2131364109;

    public static final int subtitle = 2131364110;

    public static final int subtitle_support = 2131364111;

    public static final int subtitle_text = 2131364112;

    public static final int subtitle_textview = 2131364113;

    public static final int suffix_text = 2131364114;

    public static final int summary_text_view = 2131364115;

    public static final int sunday = 2131364116;

    /**
     * surface_view is 2131364118, two above sunday at 2131364116, with 2131364117 unnamed.
     */
    public static final int surface_view = 2131364118;

    public static final int svgIcon = 2131364119;

    public static final int svgList = 2131364120;

    public static final int svgName = 2131364121;

    public static final int svg_activity_toolbar = 2131364122;

    public static final int swipe_refresh = 2131364123;

    public static final int switch_cam_btn = 2131364124;

    public static final int tabMode = 2131364125;

    public static final int tab_bookings = 2131364126;

    public static final int tab_help = 2131364127;

    public static final int tab_home = 2131364128;

    public static final int tab_home_decor = 2131364129;

    public static final int tab_home_homes = 2131364130;

    public static final int tab_home_personal = 2131364131;

    public static final int tab_home_rn = 2131364132;

    public static final int tab_icon = 2131364133;

    public static final int tab_iot_devices = 2131364134;

    public static final int tab_item = 2131364135;

    public static final int tab_layout = 2131364136;

    public static final int tab_lottie = 2131364137;

    public static final int tab_luminosity = 2131364138;

    public static final int tab_persistent_cart = 2131364139;

    public static final int tab_profile = 2131364140;

    public static final int tab_rewards = 2131364141;

    public static final int tab_rn_bookings = 2131364142;

    public static final int tab_store = 2131364143;

    public static final int tab_subscription = 2131364144;

    public static final int tab_text = 2131364145;

    public static final int tab_uc_essentials = 2131364146;

    /**
     * The tag_ names fill thirteen consecutive values, 2131364147 to 2131364159, ending right
     * before temp.
     */
    public static final int tag_accessibility_actions = 2131364147;

    public static final int tag_accessibility_clickable_spans = 2131364148;

    public static final int tag_accessibility_heading = 2131364149;

    public static final int tag_accessibility_pane_title = 2131364150;

    public static final int tag_on_apply_window_listener = 2131364151;

    public static final int tag_on_receive_content_listener = 2131364152;

    public static final int tag_on_receive_content_mime_types = 2131364153;

    public static final int tag_screen_reader_focusable = 2131364154;

    public static final int tag_state_description = 2131364155;

    public static final int tag_transition_group = 2131364156;

    public static final int tag_unhandled_key_event_manager = 2131364157;

    public static final int tag_unhandled_key_listeners = 2131364158;

    public static final int tag_window_insets_animation_callback = 2131364159;

    public static final int temp = 2131364160;

    public static final int template_layout = 2131364161;

    public static final int terms_and_condition_points = 2131364162;

    public static final int terrain = 2131364163;

    /**
     * text and text1 to text5 are 2131364164 to 2131364169, so textN is text plus n. text_1, at
     * 2131364192, is a different constant from text1.
     */
    public static final int text = 2131364164;

    public static final int text1 = 2131364165;

    public static final int text2 = 2131364166;

    public static final int text3 = 2131364167;

    public static final int text4 = 2131364168;

    public static final int text5 = 2131364169;

    public static final int textBarrier = 2131364170;

    /**
     * textSpacerNoButtons is 2131364172, with 2131364171 unnamed after textBarrier.
     * textSpacerNoTitle at 2131364173 is then followed by textView at 2131364176, leaving two more
     * unnamed.
     */
    public static final int textSpacerNoButtons = 2131364172;

    public static final int textSpacerNoTitle = 2131364173;

    /**
     * textView through textView6 are 2131364176 to 2131364181, so textViewN is textView plus n
     * minus 1 for n from 2 to 6. text_view, at 2131364213, is a separate constant.
     */
    public static final int textView = 2131364176;

    public static final int textView2 = 2131364177;

    public static final int textView3 = 2131364178;

    public static final int textView4 = 2131364179;

    public static final int textView5 = 2131364180;

    public static final int textView6 = 2131364181;

    public static final int textViewLongText = 2131364182;

    public static final int textView_change_deployment_id = 2131364183;

    public static final int textView_choose_baseurl = 2131364184;

    public static final int textView_desc = 2131364185;

    public static final int textView_projectname = 2131364186;

    public static final int textView_question = 2131364187;

    public static final int textView_subcategory = 2131364188;

    public static final int textView_timer = 2131364189;

    public static final int textView_version = 2131364190;

    public static final int textWatcher = 2131364191;

    public static final int text_1 = 2131364192;

    public static final int text_active = 2131364193;

    /**
     * The text_field_boxes_ names run without a break from 2131364194 to 2131364207.
     */
    public static final int text_field_boxes_bottom = 2131364194;

    public static final int text_field_boxes_clear_button = 2131364195;

    public static final int text_field_boxes_counter = 2131364196;

    public static final int text_field_boxes_editTextLayout = 2131364197;

    public static final int text_field_boxes_end_icon_button = 2131364198;

    public static final int text_field_boxes_helper = 2131364199;

    public static final int text_field_boxes_imageView = 2131364200;

    public static final int text_field_boxes_input_layout = 2131364201;

    public static final int text_field_boxes_label = 2131364202;

    public static final int text_field_boxes_label_space = 2131364203;

    public static final int text_field_boxes_label_space_below = 2131364204;

    public static final int text_field_boxes_panel = 2131364205;

    public static final int text_field_boxes_right_shell = 2131364206;

    public static final int text_field_boxes_upper_panel = 2131364207;

    public static final int text_input_end_icon = 2131364208;

    public static final int text_input_error_icon = 2131364209;

    public static final int text_input_start_icon = 2131364210;

    public static final int text_passive = 2131364211;

    public static final int text_switcher = 2131364212;

    public static final int text_view = 2131364213;

    public static final int text_view_crop = 2131364214;

    public static final int text_view_rotate = 2131364215;

    public static final int text_view_scale = 2131364216;

    public static final int text_view_timer = 2131364217;

    /**
     * The textinput_ names take six consecutive values, 2131364218 to 2131364223. The text_input_
     * icons just above, at 2131364208 to 2131364210, are a different prefix.
     */
    public static final int textinput_counter = 2131364218;

    public static final int textinput_error = 2131364219;

    public static final int textinput_helper_text = 2131364220;

    public static final int textinput_placeholder = 2131364221;

    public static final int textinput_prefix_text = 2131364222;

    public static final int textinput_suffix_text = 2131364223;

    public static final int texture_view = 2131364224;

    public static final int thing_proto = 2131364225;

    public static final int thumbnail = 2131364226;

    public static final int thursday = 2131364227;

    public static final int tick_image = 2131364228;

    public static final int ticketView = 2131364229;

    public static final int time = 2131364230;

    public static final int time_based_pricing_switch = 2131364231;

    public static final int timer_group = 2131364232;

    public static final int timer_icon = 2131364233;

    public static final int timer_layout = 2131364234;

    public static final int timer_text = 2131364235;

    public static final int timestamp = 2131364236;

    public static final int timestamp_linear_layout = 2131364237;

    public static final int timestamp_relative_layout = 2131364238;

    public static final int title = 2131364239;

    public static final int titleDividerNoCustom = 2131364240;

    public static final int title_container = 2131364241;

    public static final int title_subtitle_header_container = 2131364242;

    public static final int title_template = 2131364243;

    public static final int title_text = 2131364244;

    public static final int title_text_view = 2131364245;

    public static final int title_textview = 2131364246;

    public static final int tl_sliding_tabs = 2131364247;

    public static final int tnc = 2131364248;

    public static final int tnc_container = 2131364249;

    public static final int tnc_icon = 2131364250;

    public static final int toc = 2131364251;

    public static final int toggle = 2131364252;

    public static final int toggle_camera = 2131364253;

    public static final int toggle_question_false_text = 2131364254;

    public static final int toggle_question_switch_compat = 2131364255;

    public static final int toggle_question_text = 2131364256;

    public static final int tool_tip = 2131364257;

    public static final int toolbar = 2131364258;

    public static final int toolbarProviderProfileDetails = 2131364259;

    public static final int toolbar_app_bar = 2131364260;

    public static final int toolbar_header_text = 2131364261;

    public static final int toolbar_home_screen = 2131364262;

    public static final int toolbar_search_clear = 2131364263;

    public static final int toolbar_title = 2131364264;

    public static final int toolbar_warranty = 2131364265;

    public static final int tooltip_container = 2131364266;

    public static final int tooltip_text = 2131364267;

    public static final int top = 2131364268;

    public static final int topPanel = 2131364269;

    public static final int top_container = 2131364270;

    public static final int top_divider = 2131364271;

    public static final int top_item_divider = 2131364272;

    public static final int top_item_star = 2131364273;

    public static final int top_part = 2131364274;

    public static final int top_to_bottom = 2131364275;

    public static final int torch = 2131364276;

    public static final int touch_outside = 2131364277;

    public static final int trace_dialog_button = 2131364278;

    public static final int trace_id_input_field_box = 2131364279;

    public static final int trace_input_field_edit_text = 2131364280;

    public static final int transform = 2131364281;

    public static final int transform_origin = 2131364282;

    /**
     * transition_clip is 2131364285 while transform_origin before it is 2131364282, so 2131364283
     * and 2131364284 have no field here.
     */
    public static final int transition_clip = 2131364285;

    public static final int transition_current_scene = 2131364286;

    public static final int transition_image_transform = 2131364287;

    public static final int transition_layout_save = 2131364288;

    public static final int transition_pause_alpha = 2131364289;

    public static final int transition_position = 2131364290;

    public static final int transition_scene_layoutid_cache = 2131364291;

    public static final int transition_transform = 2131364292;

    public static final int trial_subscription_card_container = 2131364293;

    public static final int trial_subscription_card_cta_container = 2131364294;

    public static final int trial_subscription_card_cta_text = 2131364295;

    public static final int trial_subscription_card_image = 2131364296;

    public static final int trial_subscription_card_sub_title_text = 2131364297;

    public static final int trial_subscription_card_timer = 2131364298;

    public static final int trial_subscription_card_title_text = 2131364299;

    public static final int triangle = 2131364300;

    public static final int tuesday = 2131364301;

    public static final int tvAboutExpandableTextDesc = 2131364302;

    public static final int tvAboutExpandableTextTitle = 2131364303;

    public static final int tvAboutImagesTitle = 2131364304;

    public static final int tvAboutTextDesc = 2131364305;

    public static final int tvAboutTextTitle = 2131364306;

    public static final int tvAddress = 2131364307;

    public static final int tvCategories = 2131364308;

    public static final int tvComment = 2131364309;

    public static final int tvCta1 = 2131364310;

    public static final int tvCta2 = 2131364311;

    public static final int tvDate = 2131364312;

    public static final int tvDesc = 2131364313;

    public static final int tvHelpful = 2131364314;

    public static final int tvHygieneRating = 2131364315;

    public static final int tvHygieneRatingLabel = 2131364316;

    public static final int tvJobs = 2131364317;

    public static final int tvJobsLabel = 2131364318;

    public static final int tvMarkText = 2131364319;

    public static final int tvName = 2131364320;

    public static final int tvProviderProfileDetailsHeaderItemTitle = 2131364321;

    public static final int tvProviderProfileDetailsItemDesc = 2131364322;

    public static final int tvProviderProfileDetailsToolbarTitle = 2131364323;

    public static final int tvRating = 2131364324;

    public static final int tvRatingLabel = 2131364325;

    public static final int tvRelationship = 2131364326;

    public static final int tvReviewsTitle = 2131364327;

    public static final int tvSingleLabelText = 2131364328;

    public static final int tvTitle = 2131364329;

    public static final int tvYourLocality = 2131364330;

    public static final int tv_action_main = 2131364331;

    public static final int tv_action_subtext = 2131364332;

    public static final int tv_add = 2131364333;

    public static final int tv_add_symbol = 2131364334;

    public static final int tv_add_text = 2131364335;

    public static final int tv_address = 2131364336;

    public static final int tv_amount = 2131364337;

    public static final int tv_apology_text = 2131364338;

    public static final int tv_banner_text = 2131364339;

    public static final int tv_booking_price = 2131364340;

    public static final int tv_bottom_item_amount = 2131364341;

    public static final int tv_bottom_item_rating = 2131364342;

    public static final int tv_bottom_item_subtitle = 2131364343;

    public static final int tv_bottom_item_title = 2131364344;

    public static final int tv_bullet_text = 2131364345;

    public static final int tv_bullet_title = 2131364346;

    public static final int tv_button_text = 2131364347;

    public static final int tv_cancel = 2131364348;

    public static final int tv_cancellation_text = 2131364349;

    public static final int tv_change_base_url = 2131364350;

    public static final int tv_change_button = 2131364351;

    public static final int tv_chat_counter = 2131364352;

    public static final int tv_checkoutsummary_cartitem_summary_price_container = 2131364353;

    public static final int tv_checkoutsummary_cartitem_summary_price_desc_price = 2131364354;

    public static final int tv_checkoutsummary_cartitem_summary_striked_value = 2131364355;

    public static final int tv_checkoutsummary_cartitem_summary_title = 2131364356;

    public static final int tv_checkoutsummary_cartitem_summary_value = 2131364357;

    public static final int tv_confirm_cancellation = 2131364358;

    public static final int tv_contact_you_text = 2131364359;

    public static final int tv_counter = 2131364360;

    public static final int tv_country_calling_code = 2131364361;

    public static final int tv_country_name = 2131364362;

    public static final int tv_cta = 2131364363;

    public static final int tv_cta_text = 2131364364;

    public static final int tv_current_floor_area = 2131364365;

    public static final int tv_customer_care = 2131364366;

    public static final int tv_delete_address = 2131364367;

    public static final int tv_description = 2131364368;

    public static final int tv_disclaimer_text = 2131364369;

    public static final int tv_discount = 2131364370;

    public static final int tv_dismiss = 2131364371;

    public static final int tv_dismiss_button = 2131364372;

    public static final int tv_done_1 = 2131364373;

    public static final int tv_done_button = 2131364374;

    public static final int tv_edit = 2131364375;

    public static final int tv_edit_address = 2131364376;

    public static final int tv_empty_state_primary = 2131364377;

    public static final int tv_empty_state_secondary = 2131364378;

    public static final int tv_error_message = 2131364379;

    public static final int tv_error_ribbon = 2131364380;

    public static final int tv_female_title = 2131364381;

    public static final int tv_fetch_gps_location = 2131364382;

    public static final int tv_final_key = 2131364383;

    public static final int tv_final_key_value = 2131364384;

    public static final int tv_footer = 2131364385;

    public static final int tv_footer_subtitle = 2131364386;

    public static final int tv_footer_title = 2131364387;

    public static final int tv_free = 2131364388;

    public static final int tv_gift_card_number = 2131364389;

    public static final int tv_gift_card_subtitle = 2131364390;

    public static final int tv_gift_card_title = 2131364391;

    public static final int tv_gift_cta = 2131364392;

    public static final int tv_gifted_by = 2131364393;

    public static final int tv_got_it = 2131364394;

    public static final int tv_guilt_message = 2131364395;

    public static final int tv_header = 2131364396;

    public static final int tv_heading = 2131364397;

    public static final int tv_helper_text = 2131364398;

    public static final int tv_hygiene_helper_good = 2131364399;

    public static final int tv_hygiene_rating_helper_poor = 2131364400;

    public static final int tv_hygiene_rating_subtitle = 2131364401;

    public static final int tv_hygiene_rating_summary = 2131364402;

    public static final int tv_hygiene_rating_title = 2131364403;

    public static final int tv_icon = 2131364404;

    public static final int tv_image = 2131364405;

    public static final int tv_image_title = 2131364406;

    public static final int tv_important_text = 2131364407;

    public static final int tv_info_popup_text = 2131364408;

    public static final int tv_info_text = 2131364409;

    public static final int tv_invalid_installation1 = 2131364410;

    public static final int tv_invalid_installation2 = 2131364411;

    public static final int tv_item_1 = 2131364412;

    public static final int tv_item_2 = 2131364413;

    public static final int tv_item_description = 2131364414;

    public static final int tv_item_name = 2131364415;

    public static final int tv_item_price_view_1 = 2131364416;

    public static final int tv_item_price_view_2 = 2131364417;

    public static final int tv_landmark_continue_text = 2131364418;

    public static final int tv_locality_search_helper_text = 2131364419;

    public static final int tv_location_heading = 2131364420;

    public static final int tv_location_no_result = 2131364421;

    public static final int tv_location_text = 2131364422;

    public static final int tv_login = 2131364423;

    public static final int tv_login_screen_heading = 2131364424;

    public static final int tv_main = 2131364425;

    public static final int tv_male_title = 2131364426;

    public static final int tv_message = 2131364427;

    public static final int tv_mid_item_amount = 2131364428;

    public static final int tv_mid_item_rating = 2131364429;

    public static final int tv_mid_item_subtitle = 2131364430;

    public static final int tv_mid_item_title = 2131364431;

    public static final int tv_min_characters = 2131364432;

    public static final int tv_move_map_nudge = 2131364433;

    public static final int tv_name_indicator = 2131364434;

    public static final int tv_negative_button = 2131364435;

    public static final int tv_negotiable_tag = 2131364436;

    public static final int tv_new_on_uc = 2131364437;

    public static final int tv_no_location_found = 2131364438;

    public static final int tv_non_editable_warning = 2131364439;

    public static final int tv_note = 2131364440;

    public static final int tv_offer = 2131364441;

    public static final int tv_offer_ribbon = 2131364442;

    public static final int tv_ok = 2131364443;

    public static final int tv_okay = 2131364444;

    public static final int tv_old_price = 2131364445;

    public static final int tv_option_budget_text = 2131364446;

    public static final int tv_option_text = 2131364447;

    public static final int tv_option_title = 2131364448;

    public static final int tv_or = 2131364449;

    public static final int tv_original_price = 2131364450;

    public static final int tv_overlay_amount = 2131364451;

    public static final int tv_overlay_gifted_by = 2131364452;

    public static final int tv_overlay_title = 2131364453;

    public static final int tv_page_ready = 2131364454;

    public static final int tv_permissions = 2131364455;

    public static final int tv_positive_button = 2131364456;

    public static final int tv_price_text = 2131364457;

    public static final int tv_primary_cta = 2131364458;

    public static final int tv_project_title = 2131364459;

    public static final int tv_providerProfileAboutItem_title = 2131364460;

    public static final int tv_providerProfilePhotoItem_title = 2131364461;

    public static final int tv_question_description = 2131364462;

    public static final int tv_ratecard = 2131364463;

    public static final int tv_rating = 2131364464;

    public static final int tv_rating_container = 2131364465;

    public static final int tv_rating_star = 2131364466;

    public static final int tv_referral_code = 2131364467;

    public static final int tv_referrals_text = 2131364468;

    public static final int tv_review_cash_back = 2131364469;

    public static final int tv_review_helper_good = 2131364470;

    public static final int tv_review_helper_poor = 2131364471;

    public static final int tv_review_main_tag = 2131364472;

    public static final int tv_review_service = 2131364473;

    public static final int tv_review_subtag = 2131364474;

    public static final int tv_review_subtag_count = 2131364475;

    public static final int tv_review_summary = 2131364476;

    public static final int tv_reviewee_name = 2131364477;

    public static final int tv_reviews = 2131364478;

    public static final int tv_reward_subtitle = 2131364479;

    public static final int tv_reward_title = 2131364480;

    public static final int tv_save_text = 2131364481;

    public static final int tv_secondary_cta = 2131364482;

    public static final int tv_section_description = 2131364483;

    public static final int tv_seekbar_converted_value = 2131364484;

    public static final int tv_seekbar_value = 2131364485;

    public static final int tv_separator = 2131364486;

    public static final int tv_service_update = 2131364487;

    public static final int tv_set_service_location_button = 2131364488;

    public static final int tv_severe_case_text = 2131364489;

    public static final int tv_sold_by = 2131364490;

    public static final int tv_sub_bullet_text = 2131364491;

    public static final int tv_sub_title = 2131364492;

    public static final int tv_submit_button = 2131364493;

    public static final int tv_submit_button_text = 2131364494;

    public static final int tv_subscription_nudge_text = 2131364495;

    public static final int tv_subtext = 2131364496;

    public static final int tv_subtitle = 2131364497;

    public static final int tv_tab_title = 2131364498;

    public static final int tv_tag_item = 2131364499;

    public static final int tv_temperature = 2131364500;

    public static final int tv_terms_and_conditions = 2131364501;

    public static final int tv_text = 2131364502;

    public static final int tv_title = 2131364503;

    public static final int tv_title_image = 2131364504;

    public static final int tv_title_no_results = 2131364505;

    public static final int tv_top_item_amount = 2131364506;

    public static final int tv_top_item_rating = 2131364507;

    public static final int tv_top_item_subtitle = 2131364508;

    public static final int tv_top_item_title = 2131364509;

    public static final int tv_top_picks_title = 2131364510;

    public static final int tv_use_current_location = 2131364511;

    public static final int tv_value = 2131364512;

    public static final int tv_variant_button_text = 2131364513;

    public static final int tv_video_title = 2131364514;

    public static final int tv_view = 2131364515;

    public static final int tv_view_details_button = 2131364516;

    public static final int tv_view_more = 2131364517;

    public static final int tv_warranty_item_description = 2131364518;

    public static final int tv_warranty_item_title = 2131364519;

    /**
     * tv_widgetRatingSpectrum_1 to 5 are 2131364520 to 2131364524, followed by _desc and _rating.
     * rb_widgetRatingSpectrum_rating, at 2131363690, is a different constant from
     * tv_widgetRatingSpectrum_rating at 2131364526.
     */
    public static final int tv_widgetRatingSpectrum_1 = 2131364520;

    public static final int tv_widgetRatingSpectrum_2 = 2131364521;

    public static final int tv_widgetRatingSpectrum_3 = 2131364522;

    public static final int tv_widgetRatingSpectrum_4 = 2131364523;

    public static final int tv_widgetRatingSpectrum_5 = 2131364524;

    public static final int tv_widgetRatingSpectrum_desc = 2131364525;

    public static final int tv_widgetRatingSpectrum_rating = 2131364526;

    public static final int tw_name_title = 2131364527;

    public static final int ucDivider10 = 2131364528;

    public static final int ucFrameLayout = 2131364529;

    /**
     * ucTextView (2131364530) and ucTextView2 (2131364531) differ from UCTextView and UCTextView2
     * near the top only in letter case, yet they sit 2707 higher.
     */
    public static final int ucTextView = 2131364530;

    public static final int ucTextView2 = 2131364531;

    public static final int uc_animation_bulb_view = 2131364532;

    public static final int uc_animation_image_view = 2131364533;

    public static final int uc_calender_view_cta = 2131364534;

    public static final int uc_calender_view_cta_divider = 2131364535;

    public static final int uc_calender_view_selector = 2131364536;

    public static final int uc_cash = 2131364537;

    public static final int uc_cash_amount = 2131364538;

    public static final int uc_cash_description = 2131364539;

    public static final int uc_cash_image = 2131364540;

    public static final int uc_cash_title = 2131364541;

    public static final int uc_divider_with_text_container = 2131364542;

    public static final int uc_divider_with_text_divider = 2131364543;

    public static final int uc_divider_with_text_text = 2131364544;

    public static final int uc_essentials_no_internet_view = 2131364545;

    public static final int uc_essentials_sku_carousel = 2131364546;

    public static final int uc_faq = 2131364547;

    public static final int uc_faq_arrow_icon = 2131364548;

    public static final int uc_faq_recycler_view = 2131364549;

    public static final int uc_faq_title = 2131364550;

    public static final int uc_font_black = 2131364551;

    public static final int uc_font_bold = 2131364552;

    public static final int uc_font_medium = 2131364553;

    public static final int uc_font_regular = 2131364554;

    public static final int uc_info_bottom_sheet_or_dialog_close_button = 2131364555;

    public static final int uc_info_bottom_sheet_or_dialog_cta_container = 2131364556;

    public static final int uc_info_bottom_sheet_or_dialog_primary_cta = 2131364557;

    public static final int uc_info_bottom_sheet_or_dialog_progress_bar = 2131364558;

    public static final int uc_info_bottom_sheet_or_dialog_secondary_cta = 2131364559;

    public static final int uc_info_bottom_sheet_or_dialog_subtitle = 2131364560;

    public static final int uc_info_bottom_sheet_or_dialog_title = 2131364561;

    public static final int uc_info_list_text = 2131364562;

    public static final int uc_ledger = 2131364563;

    public static final int uc_ledger_recycler_view = 2131364564;

    public static final int uc_ledger_title = 2131364565;

    public static final int uc_multiple_category_accept_invite = 2131364566;

    public static final int uc_otp_input = 2131364567;

    public static final int uc_phone_input_layout = 2131364568;

    public static final int uc_referrals = 2131364569;

    public static final int uc_reward_single_category_exp = 2131364570;

    public static final int uc_reward_single_category_sub_text = 2131364571;

    public static final int uc_reward_single_category_text = 2131364572;

    public static final int uc_rewards = 2131364573;

    public static final int uc_rewards_container_1 = 2131364574;

    public static final int uc_rewards_container_2 = 2131364575;

    public static final int uc_rewards_description = 2131364576;

    public static final int uc_rewards_image = 2131364577;

    public static final int uc_rewards_image_2 = 2131364578;

    public static final int uc_rewards_recycler_view = 2131364579;

    public static final int uc_rewards_reward_container = 2131364580;

    public static final int uc_rewards_reward_description = 2131364581;

    public static final int uc_rewards_reward_description_2 = 2131364582;

    public static final int uc_rewards_reward_timer = 2131364583;

    public static final int uc_rewards_reward_timer_icon = 2131364584;

    public static final int uc_rewards_reward_title = 2131364585;

    public static final int uc_rewards_single_category_image = 2131364586;

    public static final int uc_rewards_single_category_timer_icon = 2131364587;

    public static final int uc_rewards_single_category_view = 2131364588;

    public static final int uc_rewards_title = 2131364589;

    /**
     * The triple-category names interleave: _0 is 2131364590, _1 is 2131364591, _1_view
     * 2131364592, _2 2131364593, _2_view 2131364594. So _2 is _1 plus 2, not plus 1. The image_0
     * to image_2 names follow as an unbroken run, 2131364595 to 2131364597.
     */
    public static final int uc_rewards_triple_category_0 = 2131364590;

    public static final int uc_rewards_triple_category_1 = 2131364591;

    public static final int uc_rewards_triple_category_1_view = 2131364592;

    public static final int uc_rewards_triple_category_2 = 2131364593;

    public static final int uc_rewards_triple_category_2_view = 2131364594;

    public static final int uc_rewards_triple_category_image_0 = 2131364595;

    public static final int uc_rewards_triple_category_image_1 = 2131364596;

    public static final int uc_rewards_triple_category_image_2 = 2131364597;

    public static final int uc_rewards_triple_category_image_text = 2131364598;

    public static final int uc_rewards_triple_category_place_holder = 2131364599;

    public static final int uc_rewards_triple_category_third_item = 2131364600;

    public static final int uc_rewards_triple_category_title_0 = 2131364601;

    public static final int uc_rewards_triple_category_title_1 = 2131364602;

    public static final int uc_rewards_triple_category_title_2 = 2131364603;

    /**
     * Each v2 reward category takes four values (base, _image, _tag, _title), so category_n is
     * category_1 plus 4 times (n minus 1): 2131364604, 2131364608, 2131364612.
     * uc_rewards_v2_reward_subtitle and _title follow at 2131364616 and 2131364617.
     */
    public static final int uc_rewards_v2_reward_category_1 = 2131364604;

    public static final int uc_rewards_v2_reward_category_1_image = 2131364605;

    public static final int uc_rewards_v2_reward_category_1_tag = 2131364606;

    public static final int uc_rewards_v2_reward_category_1_title = 2131364607;

    public static final int uc_rewards_v2_reward_category_2 = 2131364608;

    public static final int uc_rewards_v2_reward_category_2_image = 2131364609;

    public static final int uc_rewards_v2_reward_category_2_tag = 2131364610;

    public static final int uc_rewards_v2_reward_category_2_title = 2131364611;

    public static final int uc_rewards_v2_reward_category_3 = 2131364612;

    public static final int uc_rewards_v2_reward_category_3_image = 2131364613;

    public static final int uc_rewards_v2_reward_category_3_tag = 2131364614;

    public static final int uc_rewards_v2_reward_category_3_title = 2131364615;

    public static final int uc_rewards_v2_reward_subtitle = 2131364616;

    public static final int uc_rewards_v2_reward_title = 2131364617;

    public static final int uc_wallet_login = 2131364618;

    public static final int uc_wallet_login_button = 2131364619;

    public static final int uc_web_view_activity_uc_web_view = 2131364620;

    public static final int ucrl_parent_view = 2131364621;

    public static final int ucrop = 2131364622;

    public static final int ucrop_frame = 2131364623;

    public static final int ucrop_photobox = 2131364624;

    public static final int uctv_view_text = 2131364625;

    /**
     * unchecked is 2131364626, more than two thousand above checked at 2131362205, so the two
     * states share no offset.
     */
    public static final int unchecked = 2131364626;

    public static final int uniform = 2131364627;

    public static final int unknown = 2131364628;

    public static final int unlabeled = 2131364629;

    public static final int up = 2131364630;

    public static final int upfront_login_background = 2131364631;

    public static final int upfront_login_bottom_image = 2131364632;

    public static final int upfront_login_container = 2131364633;

    public static final int upfront_login_form = 2131364634;

    public static final int upfront_login_heading = 2131364635;

    public static final int upfront_login_logo = 2131364636;

    public static final int upfront_login_skip_text_view = 2131364637;

    public static final int upfront_login_top_image = 2131364638;

    public static final int upfront_mobile_input = 2131364639;

    public static final int upload_btn = 2131364640;

    public static final int url = 2131364641;

    public static final int useLogo = 2131364642;

    public static final int userControls = 2131364643;

    public static final int usercameraView = 2131364644;

    public static final int utv_desc_layout = 2131364645;

    public static final int vBottomDivider = 2131364646;

    public static final int vDivider = 2131364647;

    public static final int vHygieneRatingContainer = 2131364648;

    public static final int vJobsContainer = 2131364649;

    public static final int vLabelContainer = 2131364650;

    public static final int vProviderProfileDetailFragmentContainer = 2131364651;

    public static final int vRatingContainer = 2131364652;

    public static final int vSingleLabelContainer = 2131364653;

    public static final int vUnderline = 2131364654;

    public static final int v_add_type_add = 2131364655;

    public static final int v_counter = 2131364656;

    public static final int v_divider = 2131364657;

    public static final int v_map_center = 2131364658;

    public static final int v_ok_separator = 2131364659;

    public static final int v_saperator = 2131364660;

    public static final int v_separator = 2131364661;

    public static final int v_vertical_indicator = 2131364662;

    /**
     * The background names _1 to _5 are 2131364663 to 2131364667, and the foreground names _1 to
     * _5 are 2131364668 to 2131364672. Each foreground value is its background value plus 5.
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

    public static final int vaccinated_info_container = 2131364673;

    public static final int vaccinated_text = 2131364674;

    public static final int vaccination_image = 2131364675;

    public static final int verification_code = 2131364676;

    public static final int verifing = 2131364677;

    public static final int version_label = 2131364678;

    /**
     * vertical and vertical_only are 2131364679 and 2131364680, mirroring horizontal and
     * horizontal_only at 2131362847 and 2131362848. The two pairs are far apart, so no offset maps
     * one to the other.
     */
    public static final int vertical = 2131364679;

    public static final int vertical_only = 2131364680;

    public static final int video_buffer = 2131364681;

    public static final int video_decoder_gl_surface_view = 2131364682;

    public static final int video_frame = 2131364683;

    public static final int video_heading = 2131364684;

    public static final int video_loader = 2131364685;

    public static final int video_story = 2131364686;

    public static final int video_sub_heading = 2131364687;

    public static final int video_thumbnail = 2131364688;

    public static final int view = 2131364689;

    public static final int view5 = 2131364690;

    public static final int viewFlipper = 2131364691;

    public static final int view_all_no_internet_view = 2131364692;

    public static final int view_details = 2131364693;

    public static final int view_offset_helper = 2131364694;

    public static final int view_overlay = 2131364695;

    public static final int view_pager = 2131364696;

    public static final int view_tag_instance_handle = 2131364697;

    public static final int view_tag_native_id = 2131364698;

    public static final int view_transition = 2131364699;

    /**
     * The view_tree_ names take four consecutive values, 2131364700 to 2131364703.
     */
    public static final int view_tree_lifecycle_owner = 2131364700;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364701;

    public static final int view_tree_saved_state_registry_owner = 2131364702;

    public static final int view_tree_view_model_store_owner = 2131364703;

    public static final int viewpager = 2131364704;

    public static final int visible = 2131364705;

    public static final int visible_removing_fragment_view_tag = 2131364706;

    public static final int volume_controller = 2131364707;

    public static final int voucher_info_text = 2131364708;

    public static final int voucher_items = 2131364709;

    public static final int voucher_no_internet_view = 2131364710;

    public static final int voucher_time = 2131364711;

    public static final int vp_questions = 2131364712;

    public static final int vp_rate_cards = 2131364713;

    public static final int wallet_discount_strip = 2131364714;

    public static final int wallet_discount_strip_image = 2131364715;

    public static final int wallet_discount_strip_image_placeholder = 2131364716;

    public static final int wallet_discount_strip_subtitle = 2131364717;

    public static final int wallet_discount_strip_title = 2131364718;

    public static final int wallet_dotted_line = 2131364719;

    /**
     * web, web_view, webview and webview1 are 2131364720 to 2131364723, four spellings with four
     * values. The compiler accepts any of them where another is meant.
     */
    public static final int web = 2131364720;

    public static final int web_view = 2131364721;

    public static final int webview = 2131364722;

    public static final int webview1 = 2131364723;

    public static final int webview_activity_toolbar = 2131364724;

    public static final int webview_ok = 2131364725;

    public static final int webview_progress = 2131364726;

    public static final int webview_progress_circular = 2131364727;

    public static final int webview_toolbar = 2131364728;

    public static final int wednesday = 2131364729;

    public static final int week = 2131364730;

    public static final int west = 2131364731;

    public static final int whatsapp_icon = 2131364732;

    public static final int whatsapp_optin_container = 2131364733;

    public static final int whatsapp_permission = 2131364734;

    public static final int whatsapp_permission_layout = 2131364735;

    public static final int whatsapp_permission_text = 2131364736;

    public static final int whatsapp_share = 2131364737;

    public static final int whatsapp_toggle = 2131364738;

    public static final int when_playing = 2131364739;

    public static final int wide = 2131364740;

    public static final int widget_add_button_add_container = 2131364741;

    public static final int widget_add_button_added_container = 2131364742;

    public static final int widget_add_button_added_divider = 2131364743;

    public static final int widget_add_button_added_icon = 2131364744;

    public static final int widget_add_button_added_text = 2131364745;

    public static final int widget_uc_divider = 2131364746;

    public static final int withText = 2131364747;

    public static final int with_icon = 2131364748;

    public static final int withinBounds = 2131364749;

    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse run from 2131364750 to
     * 2131364753, so wrap plus 1 is wrap_content.
     */
    public static final int wrap = 2131364750;

    public static final int wrap_content = 2131364751;

    public static final int wrap_content_constrained = 2131364752;

    public static final int wrap_reverse = 2131364753;

    public static final int wrapper_controls = 2131364754;

    public static final int wrapper_reset_rotate = 2131364755;

    public static final int wrapper_rotate_by_angle = 2131364756;

    public static final int wrapper_states = 2131364757;

    public static final int x_left = 2131364758;

    public static final int x_right = 2131364759;

    public static final int youtube_player = 2131364760;

    public static final int zero_quantity_view = 2131364761;

    /**
     * zoom holds the highest value in the class, 2131364762, which is 2970 above ALL.
     * Integer.MAX_VALUE is 16118885 above it, so adding even one other identifier to it overflows
     * int.
     */
    public static final int zoom = 2131364762;
}
