/*
 * Republishes Android view resource identifiers from the generated R.id class as public static
 * final int fields of a single holder class, so callers can write ViewIds.name where they would
 * otherwise write R.id.name. Each field takes the value of the R.id member with exactly the same
 * name; the class has no methods, no mutable state and no field that reads another field of this
 * class. Because each value is a copy, a field can only change when R.id itself changes and this
 * class is compiled again. The unqualified reference to R with no imports means R is resolved from
 * this same package.
 */
package org.elrilin.btbplibrary;

/**
 * The class is final, so nothing can subclass it, but with no declared constructor Java still
 * supplies a public no-argument one, so instances can be created even though they carry no state.
 * Every member is static, so code reaches these values through the class name rather than through
 * an instance. If the R.id members are not compile-time constants, the JVM sets these fields
 * during class initialization, the first time one of them is read. Class initialization then makes
 * the values visible to every thread without further synchronization.
 */
public final class ViewIds
{
    /**
     * The value is whatever int R.id.FoundationButton holds. If that member is a compile-time
     * constant, javac copies its number straight into this field and into any caller that reads
     * ViewIds.FoundationButton. A caller compiled against an older resource set can then keep an
     * outdated number until it is rebuilt. If the R.id member is not a constant, this field is
     * read from R once, at class initialization, and callers always see the current value.
     */
    public static final int FoundationButton = R.id.FoundationButton;
    /**
     * Whether a field here counts as a Java constant variable depends entirely on its R.id source.
     * It can be a case label in a switch only when the matching R.id member is itself final and
     * initialized with a constant expression. Otherwise the compiler rejects it as a case label,
     * and the usual alternative is a chain of if/else tests comparing with ==.
     */
    public static final int accept_layout = R.id.accept_layout;
    public static final int autoCapture_on_txt_LL = R.id.autoCapture_on_txt_LL;
    public static final int auto_cap_mode_txt = R.id.auto_cap_mode_txt;
    public static final int auto_capture_control_layout = R.id.auto_capture_control_layout;
    public static final int auto_capture_txt = R.id.auto_capture_txt;
    /**
     * An upper-case name such as BOTTOM_END is kept exactly as it appears in R.id, because the
     * right-hand side has to name an existing member or the class will not compile. Renaming the
     * left-hand field alone still compiles here, but it breaks every caller that uses the old
     * field name.
     */
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    public static final int box = R.id.box;
    public static final int button_layout = R.id.button_layout;
    public static final int cam_btn = R.id.cam_btn;
    public static final int capture_button = R.id.capture_button;
    public static final int capture_node_sw = R.id.capture_node_sw;
    public static final int closeInstructionBtn = R.id.closeInstructionBtn;
    /**
     * The right-hand side of each line is what ties this class to the resource set. If the
     * matching resource id is dropped from the project's resources, the R.id member no longer
     * exists. Compilation then fails on this line rather than producing a wrong value at run time.
     */
    public static final int err_des = R.id.err_des;
    public static final int err_title = R.id.err_title;
    public static final int face_outline = R.id.face_outline;
    public static final int face_outline1 = R.id.face_outline1;
    public static final int featureImageView = R.id.featureImageView;
    public static final int gallery_Btn = R.id.gallery_Btn;
    public static final int gallery_button = R.id.gallery_button;
    public static final int instruction1_img = R.id.instruction1_img;
    public static final int instruction1_txt = R.id.instruction1_txt;
    public static final int instruction2_img = R.id.instruction2_img;
    public static final int instruction2_txt = R.id.instruction2_txt;
    public static final int instruction3_img = R.id.instruction3_img;
    public static final int instruction3_txt = R.id.instruction3_txt;
    public static final int instruction4_img = R.id.instruction4_img;
    public static final int instruction4_txt = R.id.instruction4_txt;
    public static final int instructionGridView = R.id.instructionGridView;
    public static final int instruction_layout_parentRL = R.id.instruction_layout_parentRL;
    public static final int instruction_title_txt = R.id.instruction_title_txt;
    public static final int lipSticButton = R.id.lipSticButton;
    public static final int lipstic_recycler_View = R.id.lipstic_recycler_View;
    public static final int lipstickFoundationSection = R.id.lipstickFoundationSection;
    public static final int manual_cap_mode_txt = R.id.manual_cap_mode_txt;
    /**
     * The value is still an int view resource id, even though the name is written like a flag
     * constant. The field type is int, so nothing in Java stops code from mixing it up with other
     * ints. Only the R.id source decides what number this field holds.
     */
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    public static final int notification2 = R.id.notification2;
    public static final int notification3 = R.id.notification3;
    public static final int notification_position = R.id.notification_position;
    public static final int on_txt = R.id.on_txt;
    /**
     * preview and preview_image are separate R.id members, so they get separate fields. Neither
     * field is derived from the other. Changing one resource id has no effect on the other field.
     */
    public static final int preview = R.id.preview;
    public static final int preview_image = R.id.preview_image;
    public static final int rejection_des = R.id.rejection_des;
    public static final int retake_btn = R.id.retake_btn;
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static final int switch_cam_btn = R.id.switch_cam_btn;
    public static final int toggle_camera = R.id.toggle_camera;
    public static final int TOP_END = R.id.TOP_END;
    public static final int TOP_START = R.id.TOP_START;
    public static final int upload_btn = R.id.upload_btn;
    public static final int userControls = R.id.userControls;
    public static final int usercameraView = R.id.usercameraView;
    /**
     * From here on, the fields follow the same one-to-one pattern as the lines above. Adding a new
     * id means writing one more line of the form name = R.id.name. Java does not depend on the
     * order of these declarations, because no initializer refers to another field of this class.
     */
    public static final int accelerate = R.id.accelerate;
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The numbered custom-action fields run from _0 to _31, which makes 32 in total, and they are
     * listed in text order rather than numeric order. Text order places _10 through _19 directly
     * after _1 and before _2. So to find _2, look just after _19, and to find _4, look just after
     * _31.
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
    /**
     * accessibility_custom_action_2 sits between _19 and _20 because the names compare character
     * by character: "2" comes after "19" since '2' is greater than '1'. Any new number in this
     * series has to be placed by the same text rule to stay with its neighbours.
     */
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
     * action0 and the actionDown, actionDownUp and actionUp fields come before action_bar in this
     * listing. All of them are still plain copies of R.id members with the same names. Their
     * position in the list has no effect on their values.
     */
    public static final int action0 = R.id.action0;
    public static final int actionDown = R.id.actionDown;
    public static final int actionDownUp = R.id.actionDownUp;
    public static final int actionUp = R.id.actionUp;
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
    public static final int add = R.id.add;
    public static final int alertTitle = R.id.alertTitle;
    public static final int aligned = R.id.aligned;
    public static final int allStates = R.id.allStates;
    public static final int analysisResultImage = R.id.analysisResultImage;
    public static final int animateToEnd = R.id.animateToEnd;
    public static final int animateToStart = R.id.animateToStart;
    public static final int antiClockwise = R.id.antiClockwise;
    public static final int anticipate = R.id.anticipate;
    public static final int arc = R.id.arc;
    public static final int asConfigured = R.id.asConfigured;
    public static final int async = R.id.async;
    /**
     * Short general names like auto, center, end or fill are still resource ids copied from R.id,
     * not enum values or flags defined by this class. Code that compares them should compare ints
     * with ==.
     */
    public static final int auto = R.id.auto;
    public static final int autoComplete = R.id.autoComplete;
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;
    public static final int barrier = R.id.barrier;
    public static final int baseline = R.id.baseline;
    public static final int bestChoice = R.id.bestChoice;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int bottom_buttons = R.id.bottom_buttons;
    public static final int bounce = R.id.bounce;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int callMeasure = R.id.callMeasure;
    public static final int cam_view = R.id.cam_view;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    /**
     * canel_imgView is spelled exactly as the R.id member it copies. Changing only the field name
     * leaves the value unchanged but breaks every caller that uses this name. Changing only the
     * R.id reference fails to compile unless a member with the new name exists.
     */
    public static final int canel_imgView = R.id.canel_imgView;
    public static final int captureSettingRL = R.id.captureSettingRL;
    public static final int carryVelocity = R.id.carryVelocity;
    public static final int center = R.id.center;
    public static final int centerCrop = R.id.centerCrop;
    public static final int centerInside = R.id.centerInside;
    public static final int chain = R.id.chain;
    public static final int chain2 = R.id.chain2;
    public static final int checkbox = R.id.checkbox;
    public static final int checked = R.id.checked;
    public static final int chronometer = R.id.chronometer;
    public static final int circle_center = R.id.circle_center;
    public static final int clear_text = R.id.clear_text;
    public static final int clockwise = R.id.clockwise;
    public static final int close_setting_btn_skincare = R.id.close_setting_btn_skincare;
    public static final int closest = R.id.closest;
    public static final int compress = R.id.compress;
    public static final int concern_image_LL = R.id.concern_image_LL;
    public static final int confirm_button = R.id.confirm_button;
    public static final int constraint = R.id.constraint;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int contiguous = R.id.contiguous;
    public static final int continuousVelocity = R.id.continuousVelocity;
    public static final int coordinator = R.id.coordinator;
    public static final int cos = R.id.cos;
    public static final int counterclockwise = R.id.counterclockwise;
    public static final int cradle = R.id.cradle;
    public static final int currentState = R.id.currentState;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int cut = R.id.cut;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int deltaRelative = R.id.deltaRelative;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int dialog_button = R.id.dialog_button;
    public static final int disjoint = R.id.disjoint;
    public static final int dragAnticlockwise = R.id.dragAnticlockwise;
    public static final int dragClockwise = R.id.dragClockwise;
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int east = R.id.east;
    public static final int edit_query = R.id.edit_query;
    public static final int elastic = R.id.elastic;
    public static final int embed = R.id.embed;
    public static final int end = R.id.end;
    public static final int endToStart = R.id.endToStart;
    public static final int end_padder = R.id.end_padder;
    public static final int entire_view = R.id.entire_view;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fade = R.id.fade;
    public static final int feature_skin_names = R.id.feature_skin_names;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    public static final int fitCenter = R.id.fitCenter;
    public static final int fitEnd = R.id.fitEnd;
    public static final int fitStart = R.id.fitStart;
    public static final int fitXY = R.id.fitXY;
    public static final int fixed = R.id.fixed;
    public static final int flip = R.id.flip;
    public static final int floating = R.id.floating;
    public static final int forever = R.id.forever;
    public static final int foundationBtnParentRL = R.id.foundationBtnParentRL;
    public static final int foundation_recycler_View = R.id.foundation_recycler_View;
    /**
     * Fields whose names end in _tag are ints like all the rest. This class does nothing beyond
     * holding their values; any use as view-tag keys happens in code that reads them elsewhere.
     */
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int frost = R.id.frost;
    public static final int fullscreen_header = R.id.fullscreen_header;
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int gone = R.id.gone;
    public static final int group_divider = R.id.group_divider;
    public static final int header_title = R.id.header_title;
    public static final int home = R.id.home;
    public static final int honorRequest = R.id.honorRequest;
    public static final int horizontal_only = R.id.horizontal_only;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int ignore = R.id.ignore;
    public static final int ignoreRequest = R.id.ignoreRequest;
    public static final int image = R.id.image;
    public static final int immediateStop = R.id.immediateStop;
    public static final int included = R.id.included;
    public static final int indeterminate = R.id.indeterminate;
    public static final int info = R.id.info;
    public static final int instructionImage = R.id.instructionImage;
    public static final int instruction_string = R.id.instruction_string;
    public static final int invisible = R.id.invisible;
    public static final int inward = R.id.inward;
    public static final int italic = R.id.italic;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int labeled = R.id.labeled;
    public static final int layout = R.id.layout;
    public static final int left = R.id.left;
    public static final int leftToRight = R.id.leftToRight;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int linear = R.id.linear;
    public static final int lipstickBtnParentRL = R.id.lipstickBtnParentRL;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    /**
     * m3_side_sheet is an ordinary field like its neighbours despite its prefix. Its value is
     * whatever R.id.m3_side_sheet holds when this class is compiled or initialized, as explained
     * at the FoundationButton field.
     */
    public static final int m3_side_sheet = R.id.m3_side_sheet;
    public static final int marquee = R.id.marquee;
    public static final int masked = R.id.masked;
    public static final int match_constraint = R.id.match_constraint;
    public static final int match_parent = R.id.match_parent;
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
    public static final int message = R.id.message;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    public static final int motion_base = R.id.motion_base;
    /**
     * The mtrl_ entries form a long run, but each line is still independent. Removing one of them
     * only affects callers that name that field; the others keep their values.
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
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    public static final int multiply = R.id.multiply;
    public static final int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;
    public static final int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;
    public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
    public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
    public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;
    public static final int neverCompleteToStart = R.id.neverCompleteToStart;
    public static final int noState = R.id.noState;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int north = R.id.north;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int off = R.id.off;
    public static final int on = R.id.on;
    public static final int outline = R.id.outline;
    public static final int outward = R.id.outward;
    public static final int overshoot = R.id.overshoot;
    public static final int packed = R.id.packed;
    public static final int parallax = R.id.parallax;
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int password_toggle = R.id.password_toggle;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    public static final int pb_loading = R.id.pb_loading;
    public static final int pb_severity = R.id.pb_severity;
    public static final int percent = R.id.percent;
    public static final int pin = R.id.pin;
    public static final int position = R.id.position;
    public static final int postLayout = R.id.postLayout;
    /**
     * preivew_buttons matches R.id.preivew_buttons letter for letter. Correcting the spelling on
     * one side only either breaks compilation or breaks callers, so both sides and all uses have
     * to change together.
     */
    public static final int preivew_buttons = R.id.preivew_buttons;
    public static final int pressed = R.id.pressed;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int rectangles = R.id.rectangles;
    public static final int recyclerView_layout = R.id.recyclerView_layout;
    public static final int retake_txt = R.id.retake_txt;
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    public static final int right = R.id.right;
    public static final int rightToLeft = R.id.rightToLeft;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int rounded = R.id.rounded;
    public static final int row_index_key = R.id.row_index_key;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int sawtooth = R.id.sawtooth;
    public static final int scale = R.id.scale;
    public static final int screen = R.id.screen;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollable = R.id.scrollable;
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
    public static final int selected = R.id.selected;
    public static final int selection_type = R.id.selection_type;
    public static final int sharedValueSet = R.id.sharedValueSet;
    public static final int sharedValueUnset = R.id.sharedValueUnset;
    public static final int shortcut = R.id.shortcut;
    public static final int sin = R.id.sin;
    public static final int skin_feature_parent_LL = R.id.skin_feature_parent_LL;
    /**
     * skin_feture_resultText follows the same rule: the right side must name an R.id member that
     * exists. The field name is what callers use.
     */
    public static final int skin_feture_resultText = R.id.skin_feture_resultText;
    public static final int skipped = R.id.skipped;
    public static final int slide = R.id.slide;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int south = R.id.south;
    public static final int spacer = R.id.spacer;
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    public static final int spline = R.id.spline;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int spring = R.id.spring;
    public static final int square = R.id.square;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startToEnd = R.id.startToEnd;
    public static final int startVertical = R.id.startVertical;
    public static final int staticLayout = R.id.staticLayout;
    public static final int staticPostLayout = R.id.staticPostLayout;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int stop = R.id.stop;
    public static final int stretch = R.id.stretch;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int tabMode = R.id.tabMode;
    /**
     * The tag_ fields are int copies like every other field here. They are declared static final,
     * so the fields themselves cannot be reassigned after class initialization, whatever the code
     * that reads them does with the values.
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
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
    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_error_icon = R.id.text_input_error_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int title_template = R.id.title_template;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int touch_outside = R.id.touch_outside;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int triangle = R.id.triangle;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    public static final int vertical_only = R.id.vertical_only;
    public static final int viewFlipper = R.id.viewFlipper;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int view_transition = R.id.view_transition;
    /**
     * The view_tree_ fields are int copies like all the rest. Their names match the R.id members
     * they read, and they are not otherwise related to one another.
     */
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    public static final int visible = R.id.visible;
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    public static final int west = R.id.west;
    public static final int with_icon = R.id.with_icon;
    public static final int withinBounds = R.id.withinBounds;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    public static final int wrap_content_constrained = R.id.wrap_content_constrained;
    /**
     * x_left and x_right end the list. A new field can go anywhere in the class body, because
     * nothing in Java depends on this position.
     */
    public static final int x_left = R.id.x_left;
    /**
     * As the last field, x_right is initialized last when the class loads. That order only matters
     * for fields whose values are read from R at run time, since no initializer here reads another
     * field of this class.
     */
    public static final int x_right = R.id.x_right;
}
