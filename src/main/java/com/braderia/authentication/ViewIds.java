/*
 * Exposes Android view and resource ID integers through a single final holder class, so callers in
 * this package can write ViewIds.name instead of reaching into the generated resource class. Each
 * public static final int field copies the field of the same name from R.id. Because R is used
 * without an import, it resolves to the R class of this same package. The class has no methods and
 * no mutable state: every value is set once when the class initializes and cannot be reassigned.
 * Field names keep the exact spelling and case of their R.id counterparts.
 */
package com.braderia.authentication;

/**
 * Holds only static fields, so no instance is ever needed to read an ID. Being final, the class
 * cannot be subclassed to add or hide entries. Adding a field is safe only if R.id already has a
 * member of exactly that name. Otherwise this file fails to compile at the new line. Renaming or
 * deleting an ID in the resources breaks the matching line here in the same way.
 */
public final class ViewIds {
  /**
   * The four Item-prefixed IDs open the list ahead of the all-capitals block, so the listing is
   * not one single alphabetical run. Each is an R.id integer like every other field here.
   * Comparing a clicked view's ID with one of them must use ==, since these are primitive ints and
   * not objects.
   */
  public static final int ItemAnonymous = R.id.ItemAnonymous;
  public static final int ItemMr = R.id.ItemMr;
  public static final int ItemMrs = R.id.ItemMrs;
  public static final int ItemMx = R.id.ItemMx;
  /**
   * Java identifiers are case-sensitive, so this all-capitals ALL and the lowercase all further
   * down are two separate fields reading two separate R.id members. A caller who types ViewIds.ALL
   * gets R.id.ALL, never R.id.all. This file does not establish whether the two carry equal
   * values, so code must not treat them as interchangeable. The same holds for NONE and none.
   */
  public static final int ALL = R.id.ALL;
  public static final int ALT = R.id.ALT;
  /**
   * ARGB_8888 and RGB_565 share their names with Bitmap.Config constants but are plain int
   * resource IDs here. Passing one where a Bitmap.Config is expected is a compile error, not a
   * silent conversion. Calling findViewById with one of them looks up a view, not a pixel format.
   */
  public static final int ARGB_8888 = R.id.ARGB_8888;
  /**
   * BOTTOM_END, BOTTOM_START, TOP_END and TOP_START are resource ID integers, not layout gravity
   * flags. OR-ing two of them produces a number with no meaning as a position. The result is just
   * a combination of two unrelated IDs.
   */
  public static final int BOTTOM_END = R.id.BOTTOM_END;
  public static final int BOTTOM_START = R.id.BOTTOM_START;
  /**
   * CTRL sits with ALT, FUNCTION, META, SHIFT and SYM as a set of all-capitals modifier-style
   * names. All of them are R.id values rather than KeyEvent meta-state masks. Testing them against
   * a key event's meta state therefore checks arbitrary bits, not modifier keys.
   */
  public static final int CTRL = R.id.CTRL;
  /**
   * DESTINATION and SOURCE are paired names in this block, but each is an independent R.id value.
   * Nothing in this class links one to the other or fixes any order between them.
   */
  public static final int DESTINATION = R.id.DESTINATION;
  public static final int FUNCTION = R.id.FUNCTION;
  public static final int META = R.id.META;
  /**
   * NONE and NO_DEBUG are distinct fields despite the shared prefix. NONE is also distinct from
   * the lowercase none declared later, because case alone makes them separate identifiers.
   */
  public static final int NONE = R.id.NONE;
  public static final int NO_DEBUG = R.id.NO_DEBUG;
  public static final int RGB_565 = R.id.RGB_565;
  public static final int SHIFT = R.id.SHIFT;
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS form one group of capitalised names. Each holds its own
   * R.id integer, and the class defines no relation among the three values.
   */
  public static final int SHOW_ALL = R.id.SHOW_ALL;
  public static final int SHOW_PATH = R.id.SHOW_PATH;
  public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
  public static final int SOURCE = R.id.SOURCE;
  public static final int SYM = R.id.SYM;
  public static final int TOP_END = R.id.TOP_END;
  public static final int TOP_START = R.id.TOP_START;
  /**
   * This capitalised block, Accelerate through Male, precedes the lowercase entries. Accelerate,
   * Decelerate and Linear each have a lowercase twin later in the file (accelerate, decelerate,
   * linear) that reads a different R.id member. Mixing up the case silently selects the other ID
   * rather than failing to compile, so check the capital letter when choosing between them.
   */
  public static final int Accelerate = R.id.Accelerate;
  public static final int AccelerateDecelerate = R.id.AccelerateDecelerate;
  public static final int Decelerate = R.id.Decelerate;
  /**
   * Female and Male are capitalised here. No lowercase twin of either name appears anywhere in
   * this class.
   */
  public static final int Female = R.id.Female;
  public static final int Linear = R.id.Linear;
  public static final int Male = R.id.Male;
  /**
   * The lowercase entries start here and run in mostly alphabetical order to the end of the class.
   * Underscored and camelCase names are interleaved by their letters. New fields are easiest to
   * locate later if they are placed at their alphabetical position.
   */
  public static final int accelerate = R.id.accelerate;
  /**
   * The value expression continues on the next line, starting with the dot. Java allows
   * whitespace, including a line break, around the member-access dot, so R.id and
   * .accessibility_action_clickable_span still form one qualified name. The same wrapping recurs
   * throughout the file wherever a name is long.
   */
  public static final int accessibility_action_clickable_span = R.id
      .accessibility_action_clickable_span;
  public static final int accessibility_actions = R.id.accessibility_actions;
  public static final int accessibility_collection = R.id.accessibility_collection;
  public static final int accessibility_collection_item = R.id.accessibility_collection_item;
  /**
   * Thirty-two numbered custom-action IDs follow, suffixes 0 through 31, one field per line. They
   * are ordered as text, not as numbers: _1 is followed by _10 through _19, then _2, then _20
   * through _29, then _3, _30, _31 and _4 through _9. Code that needs action n must name the field
   * for n directly. Relying on declaration order or reflection order would pick the wrong ID, for
   * example treating the third declared field (_10) as action 2.
   */
  public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
  public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
  public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
  public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
  public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
  public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
  public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
  public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
  public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
  public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
  public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
  public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
  public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
  public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
  public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
  public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
  public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
  public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
  public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
  public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
  public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
  public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
  public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
  public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
  public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
  public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
  public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
  public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
  public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
  public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
  public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
  public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
  /**
   * The accessibility_ entries without a number, hint through value, come after the numbered run.
   * They come after it only because their letters sort after "custom".
   * accessibility_state_expanded is a separate field from accessibility_state and reads its own
   * R.id member.
   */
  public static final int accessibility_hint = R.id.accessibility_hint;
  public static final int accessibility_label = R.id.accessibility_label;
  public static final int accessibility_links = R.id.accessibility_links;
  public static final int accessibility_role = R.id.accessibility_role;
  public static final int accessibility_state = R.id.accessibility_state;
  public static final int accessibility_state_expanded = R.id.accessibility_state_expanded;
  public static final int accessibility_value = R.id.accessibility_value;
  /**
   * The action-prefixed block covers action0 and the action_bar, action_menu and action_mode
   * families. action0 uses no underscore, so it sorts ahead of action_bar. A search for "action_"
   * alone will not find it.
   */
  public static final int action0 = R.id.action0;
  public static final int action_bar = R.id.action_bar;
  public static final int action_bar_activity_content = R.id.action_bar_activity_content;
  public static final int action_bar_container = R.id.action_bar_container;
  public static final int action_bar_root = R.id.action_bar_root;
  public static final int action_bar_spinner = R.id.action_bar_spinner;
  public static final int action_bar_subtitle = R.id.action_bar_subtitle;
  public static final int action_bar_title = R.id.action_bar_title;
  public static final int action_container = R.id.action_container;
  public static final int action_context_bar = R.id.action_context_bar;
  public static final int action_divider = R.id.action_divider;
  public static final int action_image = R.id.action_image;
  public static final int action_menu_divider = R.id.action_menu_divider;
  public static final int action_menu_presenter = R.id.action_menu_presenter;
  public static final int action_mode_bar = R.id.action_mode_bar;
  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
  public static final int action_mode_close_button = R.id.action_mode_close_button;
  public static final int action_text = R.id.action_text;
  public static final int actions = R.id.actions;
  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
  /**
   * add and added are two independent IDs, as are adjust_height and adjust_width. Adjacent names
   * here share nothing beyond spelling, and each line reads its own R.id member.
   */
  public static final int add = R.id.add;
  public static final int added = R.id.added;
  public static final int adjust_height = R.id.adjust_height;
  public static final int adjust_width = R.id.adjust_width;
  public static final int alertTitle = R.id.alertTitle;
  public static final int aligned = R.id.aligned;
  public static final int all = R.id.all;
  public static final int always = R.id.always;
  public static final int animateToEnd = R.id.animateToEnd;
  public static final int animateToStart = R.id.animateToStart;
  public static final int arc = R.id.arc;
  public static final int asConfigured = R.id.asConfigured;
  public static final int async = R.id.async;
  /**
   * The auth-prefixed fields cover the back icon and the header navigation, with its back button
   * and title. The back button and title names extend auth_header_navigation, but the container
   * and its parts are separate ints. Holding the container ID gives no way to derive the child IDs
   * from it.
   */
  public static final int auth_frags_back_icon = R.id.auth_frags_back_icon;
  public static final int auth_header_navigation = R.id.auth_header_navigation;
  public static final int auth_header_navigation_back_button = R.id
      .auth_header_navigation_back_button;
  public static final int auth_header_navigation_title = R.id.auth_header_navigation_title;
  /**
   * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart are four separate fields. The
   * camelCase suffixes sort after the bare word auto.
   */
  public static final int auto = R.id.auto;
  public static final int autoComplete = R.id.autoComplete;
  public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
  public static final int autoCompleteToStart = R.id.autoCompleteToStart;
  /**
   * Four autofill_inline_suggestion IDs cover the end icon, start icon, subtitle and title. Three
   * of the declarations wrap after R.id and one does not; the wrapping is purely layout and does
   * not change the value read.
   */
  public static final int autofill_inline_suggestion_end_icon = R.id
      .autofill_inline_suggestion_end_icon;
  public static final int autofill_inline_suggestion_start_icon = R.id
      .autofill_inline_suggestion_start_icon;
  public static final int autofill_inline_suggestion_subtitle = R.id
      .autofill_inline_suggestion_subtitle;
  public static final int autofill_inline_suggestion_title = R.id.autofill_inline_suggestion_title;
  public static final int automatic = R.id.automatic;
  public static final int back = R.id.back;
  public static final int baseline = R.id.baseline;
  public static final int beginning = R.id.beginning;
  public static final int blocking = R.id.blocking;
  public static final int bottom = R.id.bottom;
  /**
   * bottom_otp_container and bottom_sheet_container both follow the plain bottom entry. As with
   * every entry, sharing a prefix says nothing about the views being nested.
   */
  public static final int bottom_otp_container = R.id.bottom_otp_container;
  public static final int bottom_sheet_container = R.id.bottom_sheet_container;
  public static final int bounce = R.id.bounce;
  public static final int box_count = R.id.box_count;
  /**
   * The browser_actions group holds five IDs: the header text, the menu item icon and text, the
   * items list and the menu view. Each is read individually from R.id.
   */
  public static final int browser_actions_header_text = R.id.browser_actions_header_text;
  public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
  public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
  public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
  public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
  public static final int bt_left = R.id.bt_left;
  public static final int bt_right = R.id.bt_right;
  public static final int but_rp = R.id.but_rp;
  public static final int button = R.id.button;
  public static final int buttonDivider = R.id.buttonDivider;
  public static final int buttonPanel = R.id.buttonPanel;
  /**
   * button_loader_view is a field of its own, apart from button, buttonDivider and buttonPanel
   * above it. Underscore and camelCase spellings sort by letter, which is why buttonDivider
   * precedes button_loader_view.
   */
  public static final int button_loader_view = R.id.button_loader_view;
  public static final int cancel_action = R.id.cancel_action;
  public static final int cancel_button = R.id.cancel_button;
  /**
   * catalyst_redbox_title is the only catalyst-prefixed entry. The other redbox IDs use the
   * rn_redbox prefix and appear further down the file.
   */
  public static final int catalyst_redbox_title = R.id.catalyst_redbox_title;
  public static final int center = R.id.center;
  public static final int centerCrop = R.id.centerCrop;
  public static final int centerInside = R.id.centerInside;
  public static final int center_horizontal = R.id.center_horizontal;
  public static final int center_vertical = R.id.center_vertical;
  public static final int chain = R.id.chain;
  public static final int checkbox = R.id.checkbox;
  /**
   * checkbox_meat follows checkbox and precedes checked. All three are unrelated ints.
   */
  public static final int checkbox_meat = R.id.checkbox_meat;
  public static final int checked = R.id.checked;
  public static final int chronometer = R.id.chronometer;
  public static final int circle = R.id.circle;
  public static final int circle_center = R.id.circle_center;
  public static final int circular = R.id.circular;
  public static final int clear_text = R.id.clear_text;
  public static final int clip_horizontal = R.id.clip_horizontal;
  public static final int clip_vertical = R.id.clip_vertical;
  public static final int clockwise = R.id.clockwise;
  public static final int close_btn = R.id.close_btn;
  public static final int collapseActionView = R.id.collapseActionView;
  /**
   * The com_facebook-prefixed IDs run through the tooltip bubble pointers and text body. Several
   * wrap after R.id because of their length. They are exposed here like every other entry, with no
   * special handling.
   */
  public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;
  public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;
  public static final int com_facebook_device_auth_instructions = R.id
      .com_facebook_device_auth_instructions;
  public static final int com_facebook_fragment_container = R.id.com_facebook_fragment_container;
  public static final int com_facebook_login_fragment_progress_bar = R.id
      .com_facebook_login_fragment_progress_bar;
  public static final int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;
  public static final int com_facebook_smart_instructions_or = R.id.com_facebook_smart_instructions_or;
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = R.id
      .com_facebook_tooltip_bubble_view_bottom_pointer;
  public static final int com_facebook_tooltip_bubble_view_text_body = R.id
      .com_facebook_tooltip_bubble_view_text_body;
  public static final int com_facebook_tooltip_bubble_view_top_pointer = R.id
      .com_facebook_tooltip_bubble_view_top_pointer;
  public static final int compress = R.id.compress;
  public static final int confirm_button = R.id.confirm_button;
  /**
   * confirmation_code and the later verification_code are distinct fields with distinct R.id
   * sources. This class does not tie either one to any other ID.
   */
  public static final int confirmation_code = R.id.confirmation_code;
  public static final int container = R.id.container;
  public static final int content = R.id.content;
  public static final int contentLayout = R.id.contentLayout;
  public static final int contentPanel = R.id.contentPanel;
  public static final int contiguous = R.id.contiguous;
  public static final int controls_shadow = R.id.controls_shadow;
  public static final int controls_wrapper = R.id.controls_wrapper;
  public static final int coordinator = R.id.coordinator;
  public static final int cornered = R.id.cornered;
  public static final int cos = R.id.cos;
  public static final int counterclockwise = R.id.counterclockwise;
  /**
   * The country group holds the item and the select divider, recycler view and title. The
   * sl_country fields for code, flag and name are declared separately under the sl prefix, well
   * below this group.
   */
  public static final int country_item = R.id.country_item;
  public static final int country_select_divider = R.id.country_select_divider;
  public static final int country_select_recycler_view = R.id.country_select_recycler_view;
  public static final int country_select_title = R.id.country_select_title;
  public static final int cradle = R.id.cradle;
  /**
   * current_language and current_location are adjacent only alphabetically. They read unrelated
   * R.id members.
   */
  public static final int current_language = R.id.current_language;
  public static final int current_location = R.id.current_location;
  public static final int custom = R.id.custom;
  public static final int customPanel = R.id.customPanel;
  public static final int cut = R.id.cut;
  public static final int cv_video_thumbnail = R.id.cv_video_thumbnail;
  public static final int dark = R.id.dark;
  public static final int dash = R.id.dash;
  public static final int date_picker_actions = R.id.date_picker_actions;
  public static final int decelerate = R.id.decelerate;
  public static final int decelerateAndComplete = R.id.decelerateAndComplete;
  public static final int decor_content_parent = R.id.decor_content_parent;
  public static final int deeplink_progress_bar = R.id.deeplink_progress_bar;
  public static final int default_activity_button = R.id.default_activity_button;
  public static final int deltaRelative = R.id.deltaRelative;
  public static final int depth = R.id.depth;
  public static final int design_bottom_sheet = R.id.design_bottom_sheet;
  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
  public static final int design_menu_item_text = R.id.design_menu_item_text;
  public static final int design_navigation_view = R.id.design_navigation_view;
  public static final int dialog_button = R.id.dialog_button;
  public static final int disableHome = R.id.disableHome;
  public static final int disabled = R.id.disabled;
  public static final int disjoint = R.id.disjoint;
  public static final int display_always = R.id.display_always;
  /**
   * divider1, divider2 and divider3 are separately numbered fields. No array or loop builds them,
   * so each must be named individually.
   */
  public static final int divider1 = R.id.divider1;
  public static final int divider2 = R.id.divider2;
  public static final int divider3 = R.id.divider3;
  /**
   * The six drag direction IDs, Down, End, Left, Right, Start and Up, each hold their own integer.
   * Nothing in this class maps one direction to its opposite.
   */
  public static final int dragDown = R.id.dragDown;
  public static final int dragEnd = R.id.dragEnd;
  public static final int dragLeft = R.id.dragLeft;
  public static final int dragRight = R.id.dragRight;
  public static final int dragStart = R.id.dragStart;
  public static final int dragUp = R.id.dragUp;
  public static final int dropdown_menu = R.id.dropdown_menu;
  /**
   * easeIn, easeInOut and easeOut are resource IDs that share their names with easing curves. Here
   * they are only integers and carry no timing behaviour.
   */
  public static final int easeIn = R.id.easeIn;
  public static final int easeInOut = R.id.easeInOut;
  public static final int easeOut = R.id.easeOut;
  public static final int edge = R.id.edge;
  /**
   * edit_number_text, edit_query and edit_text_id sit together because they share the edit prefix.
   * Each is an independent ID.
   */
  public static final int edit_number_text = R.id.edit_number_text;
  public static final int edit_query = R.id.edit_query;
  public static final int edit_text_id = R.id.edit_text_id;
  public static final int elastic = R.id.elastic;
  /**
   * email_error_field and email_input are a pair of fields. The matching name_error_field and
   * name_input appear later, under the letter n.
   */
  public static final int email_error_field = R.id.email_error_field;
  public static final int email_input = R.id.email_input;
  public static final int embed = R.id.embed;
  public static final int enabled = R.id.enabled;
  public static final int end = R.id.end;
  public static final int endToStart = R.id.endToStart;
  public static final int end_padder = R.id.end_padder;
  public static final int end_trace_button = R.id.end_trace_button;
  /**
   * The error group covers the banner strip, strip text, error text, its icon and its layout. The
   * five entries are separate ints with no containment relation recorded here.
   */
  public static final int error_banner_strip = R.id.error_banner_strip;
  public static final int error_strip_text = R.id.error_strip_text;
  public static final int error_text = R.id.error_text;
  public static final int error_text_icon = R.id.error_text_icon;
  public static final int error_text_layout = R.id.error_text_layout;
  public static final int escape = R.id.escape;
  /**
   * Fifty exo-prefixed IDs follow, one per line through exo_vr. They cover the playback controls,
   * the overlays, the settings list and the track selection view. The play, pause and play_pause
   * fields are three different IDs, so a check for one does not match a view carrying another.
   */
  public static final int exo_ad_overlay = R.id.exo_ad_overlay;
  public static final int exo_artwork = R.id.exo_artwork;
  public static final int exo_audio_track = R.id.exo_audio_track;
  public static final int exo_basic_controls = R.id.exo_basic_controls;
  public static final int exo_bottom_bar = R.id.exo_bottom_bar;
  public static final int exo_buffering = R.id.exo_buffering;
  public static final int exo_center_controls = R.id.exo_center_controls;
  public static final int exo_check = R.id.exo_check;
  public static final int exo_content_frame = R.id.exo_content_frame;
  public static final int exo_controller = R.id.exo_controller;
  public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
  public static final int exo_controls_background = R.id.exo_controls_background;
  public static final int exo_duration = R.id.exo_duration;
  public static final int exo_error_message = R.id.exo_error_message;
  public static final int exo_extra_controls = R.id.exo_extra_controls;
  public static final int exo_extra_controls_scroll_view = R.id.exo_extra_controls_scroll_view;
  /**
   * exo_ffwd and exo_ffwd_with_amount are separate IDs, as are exo_rew and exo_rew_with_amount
   * further down. The _with_amount suffix marks a different R.id member, not a variant of the same
   * one.
   */
  public static final int exo_ffwd = R.id.exo_ffwd;
  public static final int exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;
  public static final int exo_fullscreen = R.id.exo_fullscreen;
  public static final int exo_icon = R.id.exo_icon;
  public static final int exo_main_text = R.id.exo_main_text;
  public static final int exo_minimal_controls = R.id.exo_minimal_controls;
  public static final int exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;
  public static final int exo_next = R.id.exo_next;
  public static final int exo_overflow_hide = R.id.exo_overflow_hide;
  public static final int exo_overflow_show = R.id.exo_overflow_show;
  public static final int exo_overlay = R.id.exo_overlay;
  public static final int exo_pause = R.id.exo_pause;
  public static final int exo_play = R.id.exo_play;
  public static final int exo_play_pause = R.id.exo_play_pause;
  public static final int exo_play_pause_container = R.id.exo_play_pause_container;
  public static final int exo_playback_speed = R.id.exo_playback_speed;
  public static final int exo_position = R.id.exo_position;
  public static final int exo_prev = R.id.exo_prev;
  public static final int exo_progress = R.id.exo_progress;
  public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;
  public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
  public static final int exo_rew = R.id.exo_rew;
  public static final int exo_rew_with_amount = R.id.exo_rew_with_amount;
  public static final int exo_settings = R.id.exo_settings;
  public static final int exo_settings_listview = R.id.exo_settings_listview;
  public static final int exo_shuffle = R.id.exo_shuffle;
  public static final int exo_shutter = R.id.exo_shutter;
  public static final int exo_sub_text = R.id.exo_sub_text;
  public static final int exo_subtitle = R.id.exo_subtitle;
  public static final int exo_subtitles = R.id.exo_subtitles;
  public static final int exo_text = R.id.exo_text;
  public static final int exo_time = R.id.exo_time;
  public static final int exo_track_selection_view = R.id.exo_track_selection_view;
  public static final int exo_vr = R.id.exo_vr;
  public static final int expand_activities_button = R.id.expand_activities_button;
  public static final int expanded_menu = R.id.expanded_menu;
  public static final int fade = R.id.fade;
  public static final int fill = R.id.fill;
  public static final int fill_horizontal = R.id.fill_horizontal;
  public static final int fill_vertical = R.id.fill_vertical;
  public static final int filled = R.id.filled;
  public static final int fit = R.id.fit;
  /**
   * The fit-prefixed fields share names with image scale types but are resource integers here.
   * They cannot be handed to an ImageView as a ScaleType without a mapping that this class does
   * not provide.
   */
  public static final int fitBottomStart = R.id.fitBottomStart;
  public static final int fitCenter = R.id.fitCenter;
  public static final int fitEnd = R.id.fitEnd;
  public static final int fitStart = R.id.fitStart;
  public static final int fitXY = R.id.fitXY;
  public static final int fixed = R.id.fixed;
  public static final int fixed_height = R.id.fixed_height;
  public static final int fixed_width = R.id.fixed_width;
  public static final int flip = R.id.flip;
  public static final int flipped = R.id.flipped;
  public static final int floating = R.id.floating;
  public static final int flow = R.id.flow;
  public static final int focusCrop = R.id.focusCrop;
  /**
   * footer_button_layout and the entries after it continue the alphabetical order. forever and
   * fps_text sort after footer because the letters r and p follow o.
   */
  public static final int footer_button_layout = R.id.footer_button_layout;
  public static final int forever = R.id.forever;
  public static final int fps_text = R.id.fps_text;
  /**
   * fragment_container_view and fragment_container_view_tag are two different IDs. The _tag one is
   * not derived from the view ID.
   */
  public static final int fragment_container_view = R.id.fragment_container_view;
  public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
  public static final int front = R.id.front;
  public static final int fullscreen_header = R.id.fullscreen_header;
  /**
   * gender_change_primary_cta and gender_select_title form the gender group. Both are ordinary
   * R.id values.
   */
  public static final int gender_change_primary_cta = R.id.gender_change_primary_cta;
  public static final int gender_select_title = R.id.gender_select_title;
  public static final int ghost_view = R.id.ghost_view;
  public static final int ghost_view_holder = R.id.ghost_view_holder;
  public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
  public static final int gone = R.id.gone;
  public static final int group_divider = R.id.group_divider;
  /**
   * guideline and guideline2 differ only by the numeric suffix. Each reads its own R.id member.
   */
  public static final int guideline = R.id.guideline;
  public static final int guideline2 = R.id.guideline2;
  public static final int hardware = R.id.hardware;
  public static final int header_title = R.id.header_title;
  public static final int hide_ime_id = R.id.hide_ime_id;
  public static final int home = R.id.home;
  public static final int homeAsUp = R.id.homeAsUp;
  public static final int honorRequest = R.id.honorRequest;
  public static final int horizontal = R.id.horizontal;
  public static final int hybrid = R.id.hybrid;
  /**
   * ib_overlay is named with a short prefix that this class uses as is. It is simply the R.id
   * member of the same name.
   */
  public static final int ib_overlay = R.id.ib_overlay;
  public static final int icon = R.id.icon;
  public static final int icon_group = R.id.icon_group;
  public static final int icon_only = R.id.icon_only;
  public static final int ifRoom = R.id.ifRoom;
  public static final int ignore = R.id.ignore;
  public static final int ignoreRequest = R.id.ignoreRequest;
  public static final int image = R.id.image;
  /**
   * The image_view entries cover crop, logo and the state aspect-ratio, rotate and scale views.
   * The image_view_state fields are distinct from the state_aspect_ratio, state_rotate and
   * state_scale fields declared later.
   */
  public static final int image_story = R.id.image_story;
  public static final int image_view_crop = R.id.image_view_crop;
  public static final int image_view_logo = R.id.image_view_logo;
  public static final int image_view_state_aspect_ratio = R.id.image_view_state_aspect_ratio;
  public static final int image_view_state_rotate = R.id.image_view_state_rotate;
  public static final int image_view_state_scale = R.id.image_view_state_scale;
  public static final int indeterminate = R.id.indeterminate;
  public static final int info = R.id.info;
  public static final int info_text = R.id.info_text;
  public static final int inline = R.id.inline;
  /**
   * Seven input_field IDs cover the dropdown, edit text, left container, linear layout, separator,
   * start image and tag. All are independent integers that happen to share one prefix.
   */
  public static final int input_field_dropdown = R.id.input_field_dropdown;
  public static final int input_field_edit_text = R.id.input_field_edit_text;
  public static final int input_field_left_container = R.id.input_field_left_container;
  public static final int input_field_linear_layout = R.id.input_field_linear_layout;
  public static final int input_field_separator = R.id.input_field_separator;
  public static final int input_field_start_image = R.id.input_field_start_image;
  public static final int input_field_tag = R.id.input_field_tag;
  public static final int invalidate_transform = R.id.invalidate_transform;
  public static final int invisible = R.id.invisible;
  public static final int inward = R.id.inward;
  public static final int italic = R.id.italic;
  public static final int item_touch_helper_previous_elevation = R.id
      .item_touch_helper_previous_elevation;
  /**
   * The iv-prefixed fields hold image, mute, and the react video play and thumbnail IDs. They are
   * kept under their R.id names unchanged.
   */
  public static final int iv_image = R.id.iv_image;
  public static final int iv_mute = R.id.iv_mute;
  public static final int iv_react_video_play = R.id.iv_react_video_play;
  public static final int iv_react_video_thumbnail = R.id.iv_react_video_thumbnail;
  public static final int jumpToEnd = R.id.jumpToEnd;
  public static final int jumpToStart = R.id.jumpToStart;
  /**
   * dortarix_browser_view sits between jumpToStart and labeled rather than under the letter d.
   * Anyone scanning the d entries will not find it there.
   */
  public static final int dortarix_browser_view = R.id.dortarix_browser_view;
  public static final int labeled = R.id.labeled;
  public static final int labelled_by = R.id.labelled_by;
  /**
   * The language group spans languageChangeLogo through language_to_be_changed. languageChangeLogo
   * is camelCase, so it sorts ahead of the underscored language_ names.
   */
  public static final int languageChangeLogo = R.id.languageChangeLogo;
  public static final int language_bottom_sheet_primary_cta = R.id.language_bottom_sheet_primary_cta;
  public static final int language_change_button = R.id.language_change_button;
  public static final int language_select = R.id.language_select;
  public static final int language_select_text = R.id.language_select_text;
  public static final int language_to_be_changed = R.id.language_to_be_changed;
  public static final int large = R.id.large;
  public static final int layout = R.id.layout;
  public static final int layout_aspect_ratio = R.id.layout_aspect_ratio;
  public static final int layout_rotate_wheel = R.id.layout_rotate_wheel;
  public static final int layout_scale_wheel = R.id.layout_scale_wheel;
  /**
   * left, leftToRight, left_bottom and left_top are four separate IDs. Their right-side
   * counterparts appear under the letter r.
   */
  public static final int left = R.id.left;
  public static final int leftToRight = R.id.leftToRight;
  public static final int left_bottom = R.id.left_bottom;
  public static final int left_top = R.id.left_top;
  public static final int legacy = R.id.legacy;
  public static final int light = R.id.light;
  public static final int line1 = R.id.line1;
  public static final int line3 = R.id.line3;
  public static final int linear = R.id.linear;
  public static final int listMode = R.id.listMode;
  public static final int list_item = R.id.list_item;
  public static final int loader = R.id.loader;
  public static final int loaderAnimation = R.id.loaderAnimation;
  public static final int locked_card_info = R.id.locked_card_info;
  /**
   * login_Button_separator keeps a capital B inside its name. Java's case sensitivity means
   * login_button_separator would be a different identifier, and this class has no field by that
   * name.
   */
  public static final int login_Button_separator = R.id.login_Button_separator;
  public static final int login_header_navigation = R.id.login_header_navigation;
  public static final int login_info_text = R.id.login_info_text;
  public static final int login_mobile_number_error_layout = R.id.login_mobile_number_error_layout;
  /**
   * login_otp_item_1 through login_otp_item_4 are four numbered fields. They are distinct from
   * otp_item_1 through otp_item_4 declared later, and choosing between the two sets depends on
   * which layout defines the views.
   */
  public static final int login_otp_item_1 = R.id.login_otp_item_1;
  public static final int login_otp_item_2 = R.id.login_otp_item_2;
  public static final int login_otp_item_3 = R.id.login_otp_item_3;
  public static final int login_otp_item_4 = R.id.login_otp_item_4;
  public static final int login_otp_phone_number = R.id.login_otp_phone_number;
  public static final int login_otp_title = R.id.login_otp_title;
  public static final int long_list_renderer = R.id.long_list_renderer;
  public static final int lottie_layer_name = R.id.lottie_layer_name;
  /**
   * m3_side_sheet begins with a digit after the m. It sorts before map_marker because digits
   * precede letters.
   */
  public static final int m3_side_sheet = R.id.m3_side_sheet;
  public static final int map_marker = R.id.map_marker;
  public static final int map_view = R.id.map_view;
  public static final int map_view_container = R.id.map_view_container;
  public static final int marquee = R.id.marquee;
  public static final int masked = R.id.masked;
  public static final int master_login_field = R.id.master_login_field;
  public static final int match_parent = R.id.match_parent;
  /**
   * The material_clock, material_hour, material_minute and material_timepicker entries make up
   * this block. The am and pm period buttons and the period toggle are three separate IDs.
   */
  public static final int material_clock_display = R.id.material_clock_display;
  public static final int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;
  public static final int material_clock_face = R.id.material_clock_face;
  public static final int material_clock_hand = R.id.material_clock_hand;
  public static final int material_clock_level = R.id.material_clock_level;
  public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;
  public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
  public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;
  public static final int material_hour_text_input = R.id.material_hour_text_input;
  public static final int material_hour_tv = R.id.material_hour_tv;
  public static final int material_label = R.id.material_label;
  public static final int material_minute_text_input = R.id.material_minute_text_input;
  public static final int material_minute_tv = R.id.material_minute_tv;
  public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;
  public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
  public static final int material_timepicker_container = R.id.material_timepicker_container;
  public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
  public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
  public static final int material_timepicker_view = R.id.material_timepicker_view;
  public static final int material_value_index = R.id.material_value_index;
  public static final int matrix = R.id.matrix;
  public static final int media_actions = R.id.media_actions;
  public static final int media_controller_compat_view_tag = R.id.media_controller_compat_view_tag;
  public static final int menu_crop = R.id.menu_crop;
  public static final int menu_loader = R.id.menu_loader;
  public static final int message = R.id.message;
  public static final int messenger_send_button = R.id.messenger_send_button;
  public static final int middle = R.id.middle;
  public static final int mini = R.id.mini;
  public static final int mobile_number_input = R.id.mobile_number_input;
  public static final int mobile_number_login_fields_container = R.id.mobile_number_login_fields_container;
  /**
   * The month group covers the grid, the navigation bar and its fragment toggle, next and previous
   * controls, and the title. Each of the six is independent.
   */
  public static final int month_grid = R.id.month_grid;
  public static final int month_navigation_bar = R.id.month_navigation_bar;
  public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
  public static final int month_navigation_next = R.id.month_navigation_next;
  public static final int month_navigation_previous = R.id.month_navigation_previous;
  public static final int month_title = R.id.month_title;
  public static final int motion_base = R.id.motion_base;
  /**
   * The mtrl-prefixed entries run through mtrl_view_tag_bottom_padding. They include calendar
   * frames, picker headers and the text input IDs for a single date and a range start and end.
   * Where a name wraps, the line break sits after R.id and is only formatting.
   */
  public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
  public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
  public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
  public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
  public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
  public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
  public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
  public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
  public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
  public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
  public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
  public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
  public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
  public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
  public static final int mtrl_picker_header = R.id.mtrl_picker_header;
  public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
  public static final int mtrl_picker_header_title_and_selection = R.id
      .mtrl_picker_header_title_and_selection;
  public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
  public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
  public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
  public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
  public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
  public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
  public static final int multi_select = R.id.multi_select;
  public static final int multiply = R.id.multiply;
  /**
   * name_error_field and name_input mirror the email pair above in naming. Each is still read on
   * its own from R.id.
   */
  public static final int name_error_field = R.id.name_error_field;
  public static final int name_input = R.id.name_input;
  /**
   * The navigation_bar_item group covers the active indicator, icon container, icon view, labels
   * group, and the large and small label views. navigation_header_container follows as a separate
   * entry.
   */
  public static final int navigation_bar_item_active_indicator_view = R.id
      .navigation_bar_item_active_indicator_view;
  public static final int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;
  public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
  public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
  public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
  public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
  public static final int navigation_header_container = R.id.navigation_header_container;
  /**
   * never and never_display are distinct fields. The same applies to the nearby none and normal.
   */
  public static final int never = R.id.never;
  public static final int never_display = R.id.never_display;
  public static final int no_effect = R.id.no_effect;
  public static final int none = R.id.none;
  public static final int normal = R.id.normal;
  public static final int notification_background = R.id.notification_background;
  public static final int notification_main_column = R.id.notification_main_column;
  public static final int notification_main_column_container = R.id.notification_main_column_container;
  public static final int off = R.id.off;
  public static final int on = R.id.on;
  public static final int open_graph = R.id.open_graph;
  /**
   * The open_search_view fields, together with open_search_bar_text_view, cover the search
   * surface's background, buttons, containers, text field, scrim, prefix, status bar spacer and
   * toolbars. Every one is a standalone ID.
   */
  public static final int open_search_bar_text_view = R.id.open_search_bar_text_view;
  public static final int open_search_view_background = R.id.open_search_view_background;
  public static final int open_search_view_clear_button = R.id.open_search_view_clear_button;
  public static final int open_search_view_content_container = R.id.open_search_view_content_container;
  public static final int open_search_view_divider = R.id.open_search_view_divider;
  public static final int open_search_view_dummy_toolbar = R.id.open_search_view_dummy_toolbar;
  public static final int open_search_view_edit_text = R.id.open_search_view_edit_text;
  public static final int open_search_view_header_container = R.id.open_search_view_header_container;
  public static final int open_search_view_root = R.id.open_search_view_root;
  public static final int open_search_view_scrim = R.id.open_search_view_scrim;
  public static final int open_search_view_search_prefix = R.id.open_search_view_search_prefix;
  public static final int open_search_view_status_bar_spacer = R.id.open_search_view_status_bar_spacer;
  public static final int open_search_view_toolbar = R.id.open_search_view_toolbar;
  public static final int open_search_view_toolbar_container = R.id.open_search_view_toolbar_container;
  /**
   * The otp group covers otp, the button layout, otp_editText, the edit number layout, the header
   * navigation, four numbered items and otp_layout. otp_editText keeps its camelCase tail, unlike
   * its underscored neighbours.
   */
  public static final int otp = R.id.otp;
  public static final int otp_button_layout = R.id.otp_button_layout;
  public static final int otp_editText = R.id.otp_editText;
  public static final int otp_edit_number_layout = R.id.otp_edit_number_layout;
  public static final int otp_header_navigation = R.id.otp_header_navigation;
  public static final int otp_item_1 = R.id.otp_item_1;
  public static final int otp_item_2 = R.id.otp_item_2;
  public static final int otp_item_3 = R.id.otp_item_3;
  public static final int otp_item_4 = R.id.otp_item_4;
  public static final int otp_layout = R.id.otp_layout;
  public static final int outline = R.id.outline;
  public static final int outward = R.id.outward;
  public static final int packed = R.id.packed;
  public static final int page = R.id.page;
  public static final int parallax = R.id.parallax;
  public static final int parent = R.id.parent;
  public static final int parentPanel = R.id.parentPanel;
  public static final int parentRelative = R.id.parentRelative;
  public static final int parent_matrix = R.id.parent_matrix;
  public static final int password_toggle = R.id.password_toggle;
  public static final int path = R.id.path;
  public static final int pathRelative = R.id.pathRelative;
  public static final int percent = R.id.percent;
  public static final int picker_month = R.id.picker_month;
  public static final int picker_year = R.id.picker_year;
  public static final int pin = R.id.pin;
  /**
   * The place_autocomplete group covers the clear and search buttons, primary and secondary
   * prediction text, progress, search input and separator. The two prediction lines wrap after R
   * rather than after R.id, which Java also accepts.
   */
  public static final int place_autocomplete_clear_button = R.id.place_autocomplete_clear_button;
  public static final int place_autocomplete_powered_by_google = R.id.place_autocomplete_powered_by_google;
  public static final int place_autocomplete_prediction_primary_text = R
      .id.place_autocomplete_prediction_primary_text;
  public static final int place_autocomplete_prediction_secondary_text = R
      .id.place_autocomplete_prediction_secondary_text;
  public static final int place_autocomplete_progress = R.id.place_autocomplete_progress;
  public static final int place_autocomplete_search_button = R.id.place_autocomplete_search_button;
  public static final int place_autocomplete_search_input = R.id.place_autocomplete_search_input;
  public static final int place_autocomplete_separator = R.id.place_autocomplete_separator;
  public static final int play_button = R.id.play_button;
  public static final int pointToDevText = R.id.pointToDevText;
  public static final int pointer_events = R.id.pointer_events;
  public static final int position = R.id.position;
  public static final int postLayout = R.id.postLayout;
  public static final int pressed = R.id.pressed;
  /**
   * primary_button_text and primary_login_button are separate fields. primary_login_button is not
   * derived from the button text ID.
   */
  public static final int primary_button_text = R.id.primary_button_text;
  public static final int primary_login_button = R.id.primary_login_button;
  /**
   * The progress group holds six IDs: bar, circular, horizontal, indicator, ring and text. Each is
   * read individually.
   */
  public static final int progress_bar = R.id.progress_bar;
  public static final int progress_circular = R.id.progress_circular;
  public static final int progress_horizontal = R.id.progress_horizontal;
  public static final int progress_indicator = R.id.progress_indicator;
  public static final int progress_ring = R.id.progress_ring;
  public static final int progress_text = R.id.progress_text;
  public static final int promotionText = R.id.promotionText;
  public static final int radio = R.id.radio;
  public static final int radioButton = R.id.radioButton;
  public static final int radioInnerCircle = R.id.radioInnerCircle;
  public static final int radioOuterCircle = R.id.radioOuterCircle;
  public static final int radio_icon = R.id.radio_icon;
  public static final int radio_text = R.id.radio_text;
  public static final int radio_text_subtitle = R.id.radio_text_subtitle;
  /**
   * react_test_id is listed here, while the view_tag and iv_react fields elsewhere are separate
   * IDs. No field in this class refers to another field.
   */
  public static final int react_test_id = R.id.react_test_id;
  public static final int rectangle = R.id.rectangle;
  public static final int rectangles = R.id.rectangles;
  public static final int redEye = R.id.redEye;
  public static final int report_drawn = R.id.report_drawn;
  /**
   * resend_otp is a lone ID and is not part of the otp group under the letter o. Alphabetical
   * placement puts it among restart and reverse.
   */
  public static final int resend_otp = R.id.resend_otp;
  public static final int restart = R.id.restart;
  public static final int reverse = R.id.reverse;
  public static final int reverseSawtooth = R.id.reverseSawtooth;
  public static final int right = R.id.right;
  public static final int rightToLeft = R.id.rightToLeft;
  public static final int right_bottom = R.id.right_bottom;
  public static final int right_icon = R.id.right_icon;
  public static final int right_side = R.id.right_side;
  public static final int right_top = R.id.right_top;
  /**
   * The rn-prefixed entries cover the fl container, the frame file and method, and eight redbox
   * controls and labels. Each maps by identical name to its R.id member.
   */
  public static final int rn_fl_container = R.id.rn_fl_container;
  public static final int rn_frame_file = R.id.rn_frame_file;
  public static final int rn_frame_method = R.id.rn_frame_method;
  public static final int rn_redbox_dismiss_button = R.id.rn_redbox_dismiss_button;
  public static final int rn_redbox_line_separator = R.id.rn_redbox_line_separator;
  public static final int rn_redbox_loading_indicator = R.id.rn_redbox_loading_indicator;
  public static final int rn_redbox_reload_button = R.id.rn_redbox_reload_button;
  public static final int rn_redbox_report_button = R.id.rn_redbox_report_button;
  public static final int rn_redbox_report_label = R.id.rn_redbox_report_label;
  public static final int rn_redbox_stack = R.id.rn_redbox_stack;
  public static final int role = R.id.role;
  /**
   * rotate_scroll_wheel and scale_scroll_wheel are separate from layout_rotate_wheel and
   * layout_scale_wheel declared under l. The names share words but the IDs are independent.
   */
  public static final int rotate_scroll_wheel = R.id.rotate_scroll_wheel;
  public static final int rounded = R.id.rounded;
  public static final int row_index_key = R.id.row_index_key;
  public static final int rv_video_container = R.id.rv_video_container;
  public static final int satellite = R.id.satellite;
  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
  public static final int save_overlay_view = R.id.save_overlay_view;
  public static final int sawtooth = R.id.sawtooth;
  public static final int scale = R.id.scale;
  public static final int scale_scroll_wheel = R.id.scale_scroll_wheel;
  public static final int scallop = R.id.scallop;
  /**
   * The four scratch_card fields, image, image_top, layout and view, are declared together. As
   * with every group, grouping here reflects spelling only.
   */
  public static final int scratch_card_image = R.id.scratch_card_image;
  public static final int scratch_card_image_top = R.id.scratch_card_image_top;
  public static final int scratch_card_layout = R.id.scratch_card_layout;
  public static final int scratch_card_view = R.id.scratch_card_view;
  public static final int screen = R.id.screen;
  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
  public static final int scrollView = R.id.scrollView;
  public static final int scrollable = R.id.scrollable;
  /**
   * The search group covers badge, bar, button, close, edit frame, go, magnifier icon, plate,
   * source text and voice. These are distinct from the open_search_view fields above.
   */
  public static final int search_badge = R.id.search_badge;
  public static final int search_bar = R.id.search_bar;
  public static final int search_button = R.id.search_button;
  public static final int search_close_btn = R.id.search_close_btn;
  public static final int search_edit_frame = R.id.search_edit_frame;
  public static final int search_go_btn = R.id.search_go_btn;
  public static final int search_mag_icon = R.id.search_mag_icon;
  public static final int search_plate = R.id.search_plate;
  public static final int search_src_text = R.id.search_src_text;
  public static final int search_voice_btn = R.id.search_voice_btn;
  public static final int select_dialog_listview = R.id.select_dialog_listview;
  public static final int select_your_language = R.id.select_your_language;
  public static final int selected = R.id.selected;
  public static final int selection_type = R.id.selection_type;
  public static final int sheetFrame = R.id.sheetFrame;
  public static final int shimmerAnimation = R.id.shimmerAnimation;
  public static final int shortcut = R.id.shortcut;
  public static final int showCustom = R.id.showCustom;
  public static final int showHome = R.id.showHome;
  public static final int showTitle = R.id.showTitle;
  /**
   * Two spellings coexist: sign_up_body_title, sign_up_button, sign_up_importance and
   * sign_up_title, beside signup_edit_number_layout, signup_header_navigation and
   * signup_scroll_view. A text search for one spelling does not find the other, so check both when
   * tracing a screen.
   */
  public static final int sign_up_body_title = R.id.sign_up_body_title;
  public static final int sign_up_button = R.id.sign_up_button;
  public static final int sign_up_importance = R.id.sign_up_importance;
  public static final int sign_up_title = R.id.sign_up_title;
  public static final int signup_edit_number_layout = R.id.signup_edit_number_layout;
  public static final int signup_header_navigation = R.id.signup_header_navigation;
  public static final int signup_scroll_view = R.id.signup_scroll_view;
  public static final int sin = R.id.sin;
  public static final int single_select = R.id.single_select;
  /**
   * sl_country_code, sl_country_flag and sl_country_name are kept under their R.id names without
   * expansion. They are ints unrelated to the country group above.
   */
  public static final int sl_country_code = R.id.sl_country_code;
  public static final int sl_country_flag = R.id.sl_country_flag;
  public static final int sl_country_name = R.id.sl_country_name;
  public static final int slide = R.id.slide;
  public static final int slide_over = R.id.slide_over;
  public static final int small = R.id.small;
  public static final int snackbar_action = R.id.snackbar_action;
  public static final int snackbar_text = R.id.snackbar_text;
  public static final int software = R.id.software;
  public static final int solid = R.id.solid;
  public static final int spacer = R.id.spacer;
  /**
   * special_effects_controller_view_tag wraps after R.id, and so do several later tag and
   * view_tree names. The wrapped form reads exactly the same member as a one-line form would.
   */
  public static final int special_effects_controller_view_tag = R.id
      .special_effects_controller_view_tag;
  public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;
  public static final int spline = R.id.spline;
  public static final int split_action_bar = R.id.split_action_bar;
  public static final int spread = R.id.spread;
  public static final int spread_inside = R.id.spread_inside;
  public static final int square = R.id.square;
  public static final int src_atop = R.id.src_atop;
  public static final int src_in = R.id.src_in;
  public static final int src_over = R.id.src_over;
  public static final int standard = R.id.standard;
  /**
   * start, startHorizontal, startToEnd, startVertical and start_trace_button are five IDs.
   * start_trace_button pairs by name with end_trace_button further up, but nothing links their
   * values.
   */
  public static final int start = R.id.start;
  public static final int startHorizontal = R.id.startHorizontal;
  public static final int startToEnd = R.id.startToEnd;
  public static final int startVertical = R.id.startVertical;
  public static final int start_trace_button = R.id.start_trace_button;
  /**
   * state_aspect_ratio, state_rotate and state_scale are separate from the image_view_state IDs
   * declared earlier. Code that expects one set cannot substitute the other.
   */
  public static final int state_aspect_ratio = R.id.state_aspect_ratio;
  public static final int state_rotate = R.id.state_rotate;
  public static final int state_scale = R.id.state_scale;
  public static final int staticLayout = R.id.staticLayout;
  public static final int staticPostLayout = R.id.staticPostLayout;
  public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
  public static final int stepper = R.id.stepper;
  public static final int stop = R.id.stop;
  public static final int stories_slider = R.id.stories_slider;
  public static final int stretch = R.id.stretch;
  public static final int stroke = R.id.stroke;
  public static final int submenuarrow = R.id.submenuarrow;
  public static final int submit_area = R.id.submit_area;
  public static final int subscribe = R.id.subscribe;
  public static final int subscribed = R.id.subscribed;
  public static final int surface_view = R.id.surface_view;
  public static final int tabMode = R.id.tabMode;
  /**
   * The tag-prefixed fields run from tag_accessibility_actions through
   * tag_window_insets_animation_callback. In this class they are plain integers with no behaviour
   * attached.
   */
  public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
  public static final int tag_accessibility_clickable_spans = R.id
      .tag_accessibility_clickable_spans;
  public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
  public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
  public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
  public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
  public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
  public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
  public static final int tag_state_description = R.id.tag_state_description;
  public static final int tag_transition_group = R.id.tag_transition_group;
  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
  public static final int tag_window_insets_animation_callback = R.id
      .tag_window_insets_animation_callback;
  public static final int terrain = R.id.terrain;
  /**
   * text and text1 through text5 are six separate fields. There is no indexed access, so the
   * fourth must be named as text4.
   */
  public static final int text = R.id.text;
  public static final int text1 = R.id.text1;
  public static final int text2 = R.id.text2;
  public static final int text3 = R.id.text3;
  public static final int text4 = R.id.text4;
  public static final int text5 = R.id.text5;
  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
  /**
   * The text_input icons for end, error and start, and the textinput fields for counter, error,
   * helper, placeholder, prefix and suffix, use two spellings of the prefix. textinput_error and
   * text_input_error_icon are therefore unrelated identifiers.
   */
  public static final int text_input_end_icon = R.id.text_input_end_icon;
  public static final int text_input_error_icon = R.id.text_input_error_icon;
  public static final int text_input_start_icon = R.id.text_input_start_icon;
  /**
   * text_view_crop, text_view_rotate, text_view_scale and text_view_timer share the text_view
   * prefix. Each reads its own R.id member.
   */
  public static final int text_view_crop = R.id.text_view_crop;
  public static final int text_view_rotate = R.id.text_view_rotate;
  public static final int text_view_scale = R.id.text_view_scale;
  public static final int text_view_timer = R.id.text_view_timer;
  public static final int textinput_counter = R.id.textinput_counter;
  public static final int textinput_error = R.id.textinput_error;
  public static final int textinput_helper_text = R.id.textinput_helper_text;
  public static final int textinput_placeholder = R.id.textinput_placeholder;
  public static final int textinput_prefix_text = R.id.textinput_prefix_text;
  public static final int textinput_suffix_text = R.id.textinput_suffix_text;
  public static final int texture_view = R.id.texture_view;
  public static final int thumbnail = R.id.thumbnail;
  public static final int time = R.id.time;
  public static final int title = R.id.title;
  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
  public static final int title_template = R.id.title_template;
  public static final int toggle = R.id.toggle;
  public static final int tool_tip = R.id.tool_tip;
  public static final int toolbar = R.id.toolbar;
  public static final int toolbar_title = R.id.toolbar_title;
  public static final int tooltip_text = R.id.tooltip_text;
  public static final int top = R.id.top;
  public static final int topPanel = R.id.topPanel;
  public static final int torch = R.id.torch;
  public static final int touch_outside = R.id.touch_outside;
  /**
   * trace_dialog_button, trace_id_input_field_box and trace_input_field_edit_text are three
   * fields. Their names do not follow one pattern, so each must be written exactly as declared.
   */
  public static final int trace_dialog_button = R.id.trace_dialog_button;
  public static final int trace_id_input_field_box = R.id.trace_id_input_field_box;
  public static final int trace_input_field_edit_text = R.id.trace_input_field_edit_text;
  public static final int transform = R.id.transform;
  public static final int transform_origin = R.id.transform_origin;
  /**
   * The transition-prefixed fields cover clip, current scene, image transform, layout save, pause
   * alpha, position, scene layout-id cache and transform. They are distinct from the standalone
   * transform and transform_origin just above.
   */
  public static final int transition_clip = R.id.transition_clip;
  public static final int transition_current_scene = R.id.transition_current_scene;
  public static final int transition_image_transform = R.id.transition_image_transform;
  public static final int transition_layout_save = R.id.transition_layout_save;
  public static final int transition_pause_alpha = R.id.transition_pause_alpha;
  public static final int transition_position = R.id.transition_position;
  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
  public static final int transition_transform = R.id.transition_transform;
  public static final int triangle = R.id.triangle;
  /**
   * The tv-prefixed fields change_base_url, image_title, message, permissions and title are kept
   * under their R.id names. tv_title is a separate ID from title and toolbar_title.
   */
  public static final int tv_change_base_url = R.id.tv_change_base_url;
  public static final int tv_image_title = R.id.tv_image_title;
  public static final int tv_message = R.id.tv_message;
  public static final int tv_permissions = R.id.tv_permissions;
  public static final int tv_title = R.id.tv_title;
  /**
   * uc_font_black, uc_font_bold, uc_font_medium and uc_font_regular are declared before ucrop,
   * ucrop_frame and ucrop_photobox. The underscore after uc sorts ahead of the letter r.
   */
  public static final int uc_font_black = R.id.uc_font_black;
  public static final int uc_font_bold = R.id.uc_font_bold;
  public static final int uc_font_medium = R.id.uc_font_medium;
  public static final int uc_font_regular = R.id.uc_font_regular;
  public static final int ucrop = R.id.ucrop;
  public static final int ucrop_frame = R.id.ucrop_frame;
  public static final int ucrop_photobox = R.id.ucrop_photobox;
  public static final int unchecked = R.id.unchecked;
  public static final int uniform = R.id.uniform;
  public static final int unknown = R.id.unknown;
  public static final int unlabeled = R.id.unlabeled;
  public static final int up = R.id.up;
  /**
   * Seven upfront_login fields cover the bottom image, container, form, heading, logo, skip text
   * view and top image. None of them is derived from upfront_login_container.
   */
  public static final int upfront_login_bottom_image = R.id.upfront_login_bottom_image;
  public static final int upfront_login_container = R.id.upfront_login_container;
  public static final int upfront_login_form = R.id.upfront_login_form;
  public static final int upfront_login_heading = R.id.upfront_login_heading;
  public static final int upfront_login_logo = R.id.upfront_login_logo;
  public static final int upfront_login_skip_text_view = R.id.upfront_login_skip_text_view;
  public static final int upfront_login_top_image = R.id.upfront_login_top_image;
  public static final int useLogo = R.id.useLogo;
  /**
   * verification_code and verifing keep their spellings exactly as R.id declares them. Referring
   * to a differently spelled name fails to compile.
   */
  public static final int verification_code = R.id.verification_code;
  public static final int verifing = R.id.verifing;
  public static final int vertical = R.id.vertical;
  public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
  public static final int video_story = R.id.video_story;
  public static final int view_offset_helper = R.id.view_offset_helper;
  public static final int view_overlay = R.id.view_overlay;
  /**
   * view_tag_instance_handle and view_tag_native_id are followed by the four view_tree owner IDs
   * for lifecycle, back-pressed dispatcher, saved-state registry and view-model store. Two of them
   * wrap after R, with .id on the next line.
   */
  public static final int view_tag_instance_handle = R.id.view_tag_instance_handle;
  public static final int view_tag_native_id = R.id.view_tag_native_id;
  public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
  public static final int view_tree_on_back_pressed_dispatcher_owner = R
      .id.view_tree_on_back_pressed_dispatcher_owner;
  public static final int view_tree_saved_state_registry_owner = R
      .id.view_tree_saved_state_registry_owner;
  public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
  public static final int visible = R.id.visible;
  /**
   * visible_removing_fragment_view_tag is distinct from visible just above. It reads its own R.id
   * member, and its declaration wraps after R.id.
   */
  public static final int visible_removing_fragment_view_tag = R.id
      .visible_removing_fragment_view_tag;
  public static final int web = R.id.web;
  public static final int when_playing = R.id.when_playing;
  public static final int wide = R.id.wide;
  public static final int withText = R.id.withText;
  public static final int with_icon = R.id.with_icon;
  public static final int withinBounds = R.id.withinBounds;
  public static final int wrap = R.id.wrap;
  public static final int wrap_content = R.id.wrap_content;
  /**
   * The wrapper group covers controls, reset_rotate, rotate_by_angle and states. Zoom closes the
   * class. Its placement after wrapper_states follows the alphabetical order kept through the
   * lowercase run.
   */
  public static final int wrapper_controls = R.id.wrapper_controls;
  public static final int wrapper_reset_rotate = R.id.wrapper_reset_rotate;
  public static final int wrapper_rotate_by_angle = R.id.wrapper_rotate_by_angle;
  public static final int wrapper_states = R.id.wrapper_states;
  public static final int zoom = R.id.zoom;
}
