package com.braderia.ucpaymentmodule;

/**
 * Holds int identifiers as public static final fields, ranging from 2131361793 to 2131364751 and
 * declared in ascending value order, which mostly matches ASCII name order with uppercase names
 * first. Each field except web has a literal initializer, making it a compile-time constant that
 * javac copies into classes using it, so those classes keep an old number until they are
 * recompiled. web is assigned in the static block instead and is read at run time.
 */
public final class UcPaymentViewIds {
  /**
   * The six uppercase names come first because ASCII uppercase sorts before lowercase, and their
   * values, 2131361793 to 2131361820, are the smallest in the class.
   */
  public static final int ALT = 2131361793;

  public static final int CTRL = 2131361799;

  public static final int FUNCTION = 2131361802;

  public static final int META = 2131361810;

  public static final int SHIFT = 2131361815;

  public static final int SYM = 2131361820;

  public static final int accessibility_action_clickable_span = 2131361837;

  /**
   * Thirty-two fields, _0 through _31, take the contiguous values 2131361841 to 2131361872 in
   * string order of their suffixes, not numeric order. A suffix therefore cannot be added to a
   * base: _10 is 2131361843, the third value.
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
   * This is the string ordering at work: _2 follows _19, so its value 2131361853 is one above
   * _19's 2131361852 and ten above _10's 2131361843.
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

  public static final int accessibility_custom_action_9 = 2131361872;

  /**
   * action0 precedes action_bar because the digit 0 sorts before the underscore. action_bar and
   * its six action_bar_ companions take the consecutive values 2131361884 to 2131361890.
   */
  public static final int action0 = 2131361880;

  public static final int action_bar = 2131361884;

  public static final int action_bar_activity_content = 2131361885;

  public static final int action_bar_container = 2131361886;

  public static final int action_bar_root = 2131361887;

  public static final int action_bar_spinner = 2131361888;

  public static final int action_bar_subtitle = 2131361889;

  public static final int action_bar_title = 2131361890;

  public static final int action_container = 2131361896;

  public static final int action_context_bar = 2131361897;

  public static final int action_divider = 2131361898;

  public static final int action_image = 2131361899;

  public static final int action_menu_divider = 2131361900;

  public static final int action_menu_presenter = 2131361901;

  public static final int action_mode_bar = 2131361902;

  public static final int action_mode_bar_stub = 2131361903;

  public static final int action_mode_close_button = 2131361904;

  public static final int action_text = 2131361906;

  /**
   * actions follows every action_ name because s sorts after the underscore, and its value
   * 2131361907 is one above action_text's.
   */
  public static final int actions = 2131361907;

  public static final int activity_chooser_view_content = 2131361908;

  public static final int add = 2131361935;

  public static final int adjust_height = 2131361947;

  public static final int adjust_width = 2131361948;

  public static final int alertTitle = 2131361964;

  public static final int all = 2131361966;

  public static final int always = 2131361972;

  public static final int async = 2131362010;

  public static final int auto = 2131362015;

  public static final int beginning = 2131362060;

  public static final int blocking = 2131362066;

  public static final int bottom = 2131362075;

  /**
   * The five browser_actions_ fields hold the consecutive values 2131362113 to 2131362117.
   */
  public static final int browser_actions_header_text = 2131362113;

  public static final int browser_actions_menu_item_icon = 2131362114;

  public static final int browser_actions_menu_item_text = 2131362115;

  public static final int browser_actions_menu_items = 2131362116;

  public static final int browser_actions_menu_view = 2131362117;

  public static final int buttonPanel = 2131362149;

  public static final int cancel_action = 2131362165;

  public static final int center = 2131362190;

  public static final int center_horizontal = 2131362193;

  public static final int center_vertical = 2131362194;

  public static final int checkbox = 2131362201;

  public static final int checked = 2131362205;

  public static final int chronometer = 2131362207;

  public static final int clip_horizontal = 2131362228;

  public static final int clip_vertical = 2131362229;

  public static final int collapseActionView = 2131362237;

  public static final int content = 2131362273;

  public static final int contentPanel = 2131362275;

  public static final int custom = 2131362342;

  public static final int customPanel = 2131362343;

  public static final int dark = 2131362365;

  public static final int decor_content_parent = 2131362372;

  public static final int default_activity_button = 2131362376;

  public static final int dialog_button = 2131362399;

  public static final int disableHome = 2131362414;

  public static final int edit_query = 2131362488;

  public static final int end = 2131362508;

  public static final int end_padder = 2131362511;

  public static final int expand_activities_button = 2131362597;

  public static final int expanded_menu = 2131362599;

  public static final int fill = 2131362626;

  public static final int fill_horizontal = 2131362627;

  public static final int fill_vertical = 2131362628;

  public static final int forever = 2131362694;

  public static final int group_divider = 2131362742;

  public static final int home = 2131362780;

  public static final int homeAsUp = 2131362781;

  public static final int icon = 2131362869;

  public static final int icon_group = 2131362878;

  public static final int icon_only = 2131362881;

  public static final int ifRoom = 2131362885;

  public static final int image = 2131362888;

  public static final int info = 2131362933;

  public static final int italic = 2131362998;

  /**
   * This field breaks the name order. Its value 2131363074 lies between italic's 2131362998 and
   * left's 2131363100, and declarations follow value order, so its place comes from its value.
   */
  public static final int dortarix_browser_view = 2131363074;

  public static final int left = 2131363100;

  public static final int light = 2131363109;

  public static final int line1 = 2131363111;

  public static final int line3 = 2131363112;

  public static final int listMode = 2131363122;

  public static final int list_item = 2131363123;

  public static final int media_actions = 2131363269;

  public static final int message = 2131363278;

  public static final int middle = 2131363285;

  public static final int multiply = 2131363324;

  public static final int never = 2131363354;

  public static final int none = 2131363372;

  public static final int normal = 2131363374;

  /**
   * The three notification_ fields are not contiguous: notification_background is 2131363378, and
   * the two notification_main_column fields take 2131363385 and 2131363386.
   */
  public static final int notification_background = 2131363378;

  public static final int notification_main_column = 2131363385;

  public static final int notification_main_column_container = 2131363386;

  public static final int off = 2131363414;

  public static final int on = 2131363423;

  public static final int parentPanel = 2131363519;

  public static final int progress_circular = 2131363623;

  public static final int progress_horizontal = 2131363624;

  public static final int radio = 2131363655;

  public static final int right = 2131363775;

  public static final int right_icon = 2131363778;

  public static final int right_side = 2131363781;

  public static final int screen = 2131363892;

  public static final int scrollIndicatorDown = 2131363895;

  public static final int scrollIndicatorUp = 2131363896;

  public static final int scrollView = 2131363897;

  /**
   * Ten search_ fields run from 2131363901 to 2131363911, with 2131363905 unused between
   * search_close_btn and search_edit_frame, so neighbouring values are not always one apart.
   */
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

  public static final int shortcut = 2131363957;

  public static final int showCustom = 2131363958;

  public static final int showHome = 2131363959;

  public static final int showTitle = 2131363960;

  public static final int spacer = 2131364032;

  public static final int split_action_bar = 2131364047;

  public static final int src_atop = 2131364054;

  public static final int src_in = 2131364055;

  public static final int src_over = 2131364056;

  public static final int standard = 2131364057;

  public static final int start = 2131364058;

  public static final int status_bar_latest_event_content = 2131364071;

  public static final int submenuarrow = 2131364084;

  public static final int submit_area = 2131364085;

  public static final int tabMode = 2131364125;

  /**
   * Eight tag_ fields span 2131364147 to 2131364158, with gaps after tag_accessibility_pane_title
   * (2131364150 to 2131364154) and after tag_screen_reader_focusable (2131364154 to 2131364156).
   */
  public static final int tag_accessibility_actions = 2131364147;

  public static final int tag_accessibility_clickable_spans = 2131364148;

  public static final int tag_accessibility_heading = 2131364149;

  public static final int tag_accessibility_pane_title = 2131364150;

  public static final int tag_screen_reader_focusable = 2131364154;

  public static final int tag_transition_group = 2131364156;

  public static final int tag_unhandled_key_event_manager = 2131364157;

  public static final int tag_unhandled_key_listeners = 2131364158;

  public static final int text = 2131364164;

  public static final int text2 = 2131364166;

  public static final int textSpacerNoButtons = 2131364172;

  public static final int textSpacerNoTitle = 2131364173;

  public static final int time = 2131364230;

  public static final int title = 2131364239;

  public static final int titleDividerNoCustom = 2131364240;

  public static final int title_template = 2131364243;

  public static final int top = 2131364268;

  public static final int topPanel = 2131364269;

  public static final int unchecked = 2131364626;

  public static final int uniform = 2131364627;

  public static final int up = 2131364630;

  public static final int useLogo = 2131364642;

  /**
   * This field has no initializer and is assigned in the static block, so unlike the other fields
   * it is not a compile-time constant. It cannot be a switch case label, and classes using it read
   * its current value at run time.
   */
  public static final int web;

  public static final int wide = 2131364740;

  public static final int withText = 2131364747;

  /**
   * Holds the largest value in the class, 2131364751.
   */
  public static final int wrap_content = 2131364751;

  static {
    // Runs once at class initialization; 2131364720 keeps the ascending order between useLogo's
    // 2131364642 and wide's 2131364740.
    web = 2131364720;
  }
}
