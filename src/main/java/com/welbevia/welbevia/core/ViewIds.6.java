package com.welbevia.welbevia.core;

import androidx.annotation.IdRes;

// View id constants, from the service item ids through the tv checkout summary ids.
@SuppressWarnings("All")
public final class ViewIds {

    /**
     * Each constant holds the R.id value of the same name, so renaming or deleting that id in a
     * layout or values file stops this class from compiling. That error is what keeps the names
     * here tied to real resources. R is not imported, so it resolves to the R class of this same
     * package.
     */
    @IdRes
    public static final int service_item_base_price_text = R.id.service_item_base_price_text;

    /**
     * These values are assigned by the resource build and can change whenever ids are added or
     * removed. Compare them only within one running build, and never write the integers to storage
     * or send them elsewhere expecting them to mean the same view later.
     */
    @IdRes
    public static final int service_item_body_container = R.id.service_item_body_container;

    /**
     * When R.id fields are final, each constant here is a compile-time constant. The number is
     * then copied into every class that reads it, so code compiled against an older R keeps the
     * old number until it is rebuilt.
     */
    @IdRes
    public static final int service_item_default_bullet_body = R.id.service_item_default_bullet_body;

    /**
     * A constant here can be used as a switch case label only when the R.id field it copies is
     * itself final. Otherwise the compiler rejects the case label, and an if chain is needed
     * instead.
     */
    @IdRes
    public static final int service_item_default_container = R.id.service_item_default_container;

    @IdRes
    public static final int service_item_disabled_text = R.id.service_item_disabled_text;

    @IdRes
    public static final int service_item_duration_text = R.id.service_item_duration_text;

    @IdRes
    public static final int service_item_final_price_text = R.id.service_item_final_price_text;

    @IdRes
    public static final int service_item_header_container = R.id.service_item_header_container;

    @IdRes
    public static final int service_item_media_carousel_container_ll = R.id.service_item_media_carousel_container_ll;

    @IdRes
    public static final int service_item_media_hero_container_fl = R.id.service_item_media_hero_container_fl;

    @IdRes
    public static final int service_item_membership_icon = R.id.service_item_membership_icon;

    @IdRes
    public static final int service_item_paid_tag = R.id.service_item_paid_tag;

    @IdRes
    public static final int service_item_price_info_text = R.id.service_item_price_info_text;

    @IdRes
    public static final int service_item_price_layout_ll = R.id.service_item_price_layout_ll;

    @IdRes
    public static final int service_item_ratings_and_reviews_recycler_view = R.id.service_item_ratings_and_reviews_recycler_view;

    @IdRes
    public static final int service_item_subtitle_text_view = R.id.service_item_subtitle_text_view;

    @IdRes
    public static final int service_item_tag_text_view = R.id.service_item_tag_text_view;

    @IdRes
    public static final int service_item_title_container = R.id.service_item_title_container;

    @IdRes
    public static final int service_item_title_text_view = R.id.service_item_title_text_view;

    @IdRes
    public static final int service_item_tweak_container = R.id.service_item_tweak_container;

    @IdRes
    public static final int service_item_variants_count = R.id.service_item_variants_count;

    @IdRes
    public static final int service_not_available = R.id.service_not_available;

    @IdRes
    public static final int service_not_available_cities_text = R.id.service_not_available_cities_text;

    @IdRes
    public static final int setting_toolbar = R.id.setting_toolbar;

    /**
     * Short names like share, space, start, stop, text, time, title and top are easy to shadow. If
     * these constants are statically imported, a local variable or field with the same name hides
     * the constant without any warning. The code then compiles against the wrong value.
     */
    @IdRes
    public static final int share = R.id.share;

    @IdRes
    public static final int sharedValueSet = R.id.sharedValueSet;

    @IdRes
    public static final int sharedValueUnset = R.id.sharedValueUnset;

    @IdRes
    public static final int sheetFrame = R.id.sheetFrame;

    @IdRes
    public static final int shimmer = R.id.shimmer;

    @IdRes
    public static final int shimmerAnimation = R.id.shimmerAnimation;

    @IdRes
    public static final int shimmer_view_container = R.id.shimmer_view_container;

    @IdRes
    public static final int shortcut = R.id.shortcut;

    @IdRes
    public static final int showCustom = R.id.showCustom;

    @IdRes
    public static final int showHome = R.id.showHome;

    @IdRes
    public static final int showTitle = R.id.showTitle;

    @IdRes
    public static final int sign_up_body_title = R.id.sign_up_body_title;

    @IdRes
    public static final int sign_up_button = R.id.sign_up_button;

    @IdRes
    public static final int sign_up_importance = R.id.sign_up_importance;

    @IdRes
    public static final int sign_up_title = R.id.sign_up_title;

    @IdRes
    public static final int signed_out_state = R.id.signed_out_state;

    @IdRes
    public static final int signup_edit_number_layout = R.id.signup_edit_number_layout;

    @IdRes
    public static final int signup_header_navigation = R.id.signup_header_navigation;

    @IdRes
    public static final int signup_scroll_view = R.id.signup_scroll_view;

    @IdRes
    public static final int simple_message_frame_layout = R.id.simple_message_frame_layout;

    @IdRes
    public static final int simple_message_relative_layout = R.id.simple_message_relative_layout;

    @IdRes
    public static final int simple_progress_frame_layout = R.id.simple_progress_frame_layout;

    @IdRes
    public static final int sin = R.id.sin;

    @IdRes
    public static final int single_category_container = R.id.single_category_container;

    @IdRes
    public static final int single_category_text = R.id.single_category_text;

    @IdRes
    public static final int single_select = R.id.single_select;

    @IdRes
    public static final int single_select_options_list_item_info_list = R.id.single_select_options_list_item_info_list;

    @IdRes
    public static final int single_select_options_list_item_radio_button = R.id.single_select_options_list_item_radio_button;

    @IdRes
    public static final int single_select_toggle_button_container = R.id.single_select_toggle_button_container;

    @IdRes
    public static final int single_select_toggle_ui = R.id.single_select_toggle_ui;

    /**
     * The numbered skeleton ids are separate resources, not an indexed range. skeleton_2 is not
     * skeleton_1 plus one, so loops must list the constants explicitly instead of doing arithmetic
     * on them.
     */
    @IdRes
    public static final int skeleton_1 = R.id.skeleton_1;

    @IdRes
    public static final int skeleton_1_icon = R.id.skeleton_1_icon;

    @IdRes
    public static final int skeleton_1_text = R.id.skeleton_1_text;

    @IdRes
    public static final int skeleton_2 = R.id.skeleton_2;

    @IdRes
    public static final int skeleton_2_icon = R.id.skeleton_2_icon;

    @IdRes
    public static final int skeleton_2_text = R.id.skeleton_2_text;

    @IdRes
    public static final int skeleton_3 = R.id.skeleton_3;

    @IdRes
    public static final int skeleton_3_icon = R.id.skeleton_3_icon;

    @IdRes
    public static final int skeleton_3_text = R.id.skeleton_3_text;

    @IdRes
    public static final int skeleton_4_icon = R.id.skeleton_4_icon;

    @IdRes
    public static final int skeleton_4_text = R.id.skeleton_4_text;

    @IdRes
    public static final int skeleton_5_icon = R.id.skeleton_5_icon;

    @IdRes
    public static final int skeleton_5_text = R.id.skeleton_5_text;

    @IdRes
    public static final int skeleton_button = R.id.skeleton_button;

    @IdRes
    public static final int skeleton_description = R.id.skeleton_description;

    @IdRes
    public static final int skeleton_header = R.id.skeleton_header;

    @IdRes
    public static final int skeleton_header_1 = R.id.skeleton_header_1;

    @IdRes
    public static final int skeleton_image = R.id.skeleton_image;

    @IdRes
    public static final int skeleton_layout = R.id.skeleton_layout;

    @IdRes
    public static final int skeleton_strip_1 = R.id.skeleton_strip_1;

    @IdRes
    public static final int skeleton_strip_2 = R.id.skeleton_strip_2;

    @IdRes
    public static final int skeleton_strip_3 = R.id.skeleton_strip_3;

    @IdRes
    public static final int skeleton_strip_4 = R.id.skeleton_strip_4;

    @IdRes
    public static final int skin_feature_parent_LL = R.id.skin_feature_parent_LL;

    @IdRes
    public static final int skin_feture_resultText = R.id.skin_feture_resultText;

    @IdRes
    public static final int skip = R.id.skip;

    @IdRes
    public static final int skipped = R.id.skipped;

    @IdRes
    public static final int sku_arrow_icon = R.id.sku_arrow_icon;

    @IdRes
    public static final int sku_image = R.id.sku_image;

    @IdRes
    public static final int sku_subtitle = R.id.sku_subtitle;

    @IdRes
    public static final int sku_subtitle_image = R.id.sku_subtitle_image;

    @IdRes
    public static final int sku_title = R.id.sku_title;

    @IdRes
    public static final int sl_country_code = R.id.sl_country_code;

    @IdRes
    public static final int sl_country_flag = R.id.sl_country_flag;

    @IdRes
    public static final int sl_country_name = R.id.sl_country_name;

    @IdRes
    public static final int slide = R.id.slide;

    @IdRes
    public static final int slide_over = R.id.slide_over;

    @IdRes
    public static final int sliderDots = R.id.sliderDots;

    @IdRes
    public static final int sliding_tabs = R.id.sliding_tabs;

    @IdRes
    public static final int small = R.id.small;

    @IdRes
    public static final int snackbar_action = R.id.snackbar_action;

    @IdRes
    public static final int snackbar_text = R.id.snackbar_text;

    @IdRes
    public static final int software = R.id.software;

    @IdRes
    public static final int solid = R.id.solid;

    @IdRes
    public static final int south = R.id.south;

    @IdRes
    public static final int space = R.id.space;

    @IdRes
    public static final int space_around = R.id.space_around;

    @IdRes
    public static final int space_between = R.id.space_between;

    @IdRes
    public static final int space_evenly = R.id.space_evenly;

    @IdRes
    public static final int spacer = R.id.spacer;

    @IdRes
    public static final int special_booking_fragment_subscription_container = R.id.special_booking_fragment_subscription_container;

    @IdRes
    public static final int special_booking_fragment_subscription_continue = R.id.special_booking_fragment_subscription_continue;

    @IdRes
    public static final int special_booking_fragment_subscription_heading_tv1 = R.id.special_booking_fragment_subscription_heading_tv1;

    @IdRes
    public static final int special_booking_fragment_subscription_learnmore = R.id.special_booking_fragment_subscription_learnmore;

    @IdRes
    public static final int special_booking_fragment_subscription_sub_header_tv1 = R.id.special_booking_fragment_subscription_sub_header_tv1;

    @IdRes
    public static final int special_booking_fragment_subscription_text_container = R.id.special_booking_fragment_subscription_text_container;

    @IdRes
    public static final int special_booking_fragment_subscription_title_tv1 = R.id.special_booking_fragment_subscription_title_tv1;

    @IdRes
    public static final int special_booking_fragment_subscription_v2_container = R.id.special_booking_fragment_subscription_v2_container;

    @IdRes
    public static final int special_booking_fragment_subscription_v2_continue_container = R.id.special_booking_fragment_subscription_v2_continue_container;

    @IdRes
    public static final int special_booking_fragment_subscription_v2_learnmore_container = R.id.special_booking_fragment_subscription_v2_learnmore_container;

    @IdRes
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

    @IdRes
    public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;

    @IdRes
    public static final int spinner_container = R.id.spinner_container;

    @IdRes
    public static final int spline = R.id.spline;

    @IdRes
    public static final int split_action_bar = R.id.split_action_bar;

    @IdRes
    public static final int spread = R.id.spread;

    @IdRes
    public static final int spread_inside = R.id.spread_inside;

    @IdRes
    public static final int spring = R.id.spring;

    @IdRes
    public static final int square = R.id.square;

    @IdRes
    public static final int squareImageView = R.id.squareImageView;

    @IdRes
    public static final int square_media_image = R.id.square_media_image;

    @IdRes
    public static final int src_atop = R.id.src_atop;

    @IdRes
    public static final int src_in = R.id.src_in;

    @IdRes
    public static final int src_over = R.id.src_over;

    @IdRes
    public static final int standard = R.id.standard;

    @IdRes
    public static final int start = R.id.start;

    @IdRes
    public static final int startHorizontal = R.id.startHorizontal;

    @IdRes
    public static final int startToEnd = R.id.startToEnd;

    @IdRes
    public static final int startVertical = R.id.startVertical;

    @IdRes
    public static final int start_date_text = R.id.start_date_text;

    @IdRes
    public static final int start_gifting_button = R.id.start_gifting_button;

    @IdRes
    public static final int start_of = R.id.start_of;

    @IdRes
    public static final int start_trace_button = R.id.start_trace_button;

    @IdRes
    public static final int state_aspect_ratio = R.id.state_aspect_ratio;

    @IdRes
    public static final int state_rotate = R.id.state_rotate;

    @IdRes
    public static final int state_scale = R.id.state_scale;

    @IdRes
    public static final int staticLayout = R.id.staticLayout;

    @IdRes
    public static final int staticPostLayout = R.id.staticPostLayout;

    @IdRes
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

    @IdRes
    public static final int step_number = R.id.step_number;

    @IdRes
    public static final int stepper = R.id.stepper;

    @IdRes
    public static final int steps = R.id.steps;

    @IdRes
    public static final int sticky_container = R.id.sticky_container;

    @IdRes
    public static final int stop = R.id.stop;

    @IdRes
    public static final int stories_slider = R.id.stories_slider;

    @IdRes
    public static final int stretch = R.id.stretch;

    @IdRes
    public static final int strike_off_price_text = R.id.strike_off_price_text;

    @IdRes
    public static final int stroke = R.id.stroke;

    @IdRes
    public static final int style_text = R.id.style_text;

    @IdRes
    public static final int sub_heading = R.id.sub_heading;

    @IdRes
    public static final int sub_title = R.id.sub_title;

    @IdRes
    public static final int submenuarrow = R.id.submenuarrow;

    @IdRes
    public static final int submit_area = R.id.submit_area;

    @IdRes
    public static final int submit_text = R.id.submit_text;

    @IdRes
    public static final int subscribe = R.id.subscribe;

    @IdRes
    public static final int subscribed = R.id.subscribed;

    @IdRes
    public static final int subscribed_state_nudge_tv = R.id.subscribed_state_nudge_tv;

    @IdRes
    public static final int subscription_carousal_item_image = R.id.subscription_carousal_item_image;

    @IdRes
    public static final int subscription_carousal_item_subtitle = R.id.subscription_carousal_item_subtitle;

    @IdRes
    public static final int subscription_carousal_item_title = R.id.subscription_carousal_item_title;

    @IdRes
    public static final int subscription_carousal_offer_container = R.id.subscription_carousal_offer_container;

    @IdRes
    public static final int subscription_carousal_offer_image = R.id.subscription_carousal_offer_image;

    @IdRes
    public static final int subscription_carousal_offer_text = R.id.subscription_carousal_offer_text;

    @IdRes
    public static final int subscription_image_view = R.id.subscription_image_view;

    @IdRes
    public static final int subscription_no_internet_view = R.id.subscription_no_internet_view;

    @IdRes
    public static final int subscription_purchase_history_item_data_container = R.id.subscription_purchase_history_item_data_container;

    @IdRes
    public static final int subscription_purchase_history_item_data_key = R.id.subscription_purchase_history_item_data_key;

    @IdRes
    public static final int subscription_purchase_history_item_data_value = R.id.subscription_purchase_history_item_data_value;

    @IdRes
    public static final int subscription_purchase_history_item_title = R.id.subscription_purchase_history_item_title;

    @IdRes
    public static final int subscription_purchase_history_popup_close = R.id.subscription_purchase_history_popup_close;

    @IdRes
    public static final int subscription_purchase_history_popup_divider = R.id.subscription_purchase_history_popup_divider;

    @IdRes
    public static final int subscription_purchase_history_popup_list = R.id.subscription_purchase_history_popup_list;

    @IdRes
    public static final int subscription_purchase_history_popup_title = R.id.subscription_purchase_history_popup_title;

    @IdRes
    public static final int subscription_view_container = R.id.subscription_view_container;

    @IdRes
    public static final int subtag_group = R.id.subtag_group;

    @IdRes
    public static final int subtext = R.id.subtext;

    @IdRes
    public static final int subtext_group = R.id.subtext_group;

    /**
     * subtitle, subtitle_support, subtitle_text and subtitle_textview are four distinct ids.
     * Choosing the wrong one still compiles and still passes lint, but the lookup returns null or
     * a different view. Check the layout before picking one.
     */
    @IdRes
    public static final int subtitle = R.id.subtitle;

    @IdRes
    public static final int subtitle_support = R.id.subtitle_support;

    @IdRes
    public static final int subtitle_text = R.id.subtitle_text;

    @IdRes
    public static final int subtitle_textview = R.id.subtitle_textview;

    @IdRes
    public static final int suffix_text = R.id.suffix_text;

    @IdRes
    public static final int summary_text_view = R.id.summary_text_view;

    @IdRes
    public static final int sunday = R.id.sunday;

    @IdRes
    public static final int surface_view = R.id.surface_view;

    @IdRes
    public static final int svgIcon = R.id.svgIcon;

    @IdRes
    public static final int svgList = R.id.svgList;

    @IdRes
    public static final int svgName = R.id.svgName;

    @IdRes
    public static final int svg_activity_toolbar = R.id.svg_activity_toolbar;

    @IdRes
    public static final int swipe_refresh = R.id.swipe_refresh;

    @IdRes
    public static final int switch_cam_btn = R.id.switch_cam_btn;

    @IdRes
    public static final int tabMode = R.id.tabMode;

    @IdRes
    public static final int tab_bookings = R.id.tab_bookings;

    @IdRes
    public static final int tab_help = R.id.tab_help;

    @IdRes
    public static final int tab_home = R.id.tab_home;

    @IdRes
    public static final int tab_home_decor = R.id.tab_home_decor;

    @IdRes
    public static final int tab_home_homes = R.id.tab_home_homes;

    @IdRes
    public static final int tab_home_personal = R.id.tab_home_personal;

    @IdRes
    public static final int tab_home_rn = R.id.tab_home_rn;

    @IdRes
    public static final int tab_icon = R.id.tab_icon;

    @IdRes
    public static final int tab_iot_devices = R.id.tab_iot_devices;

    @IdRes
    public static final int tab_item = R.id.tab_item;

    @IdRes
    public static final int tab_layout = R.id.tab_layout;

    @IdRes
    public static final int tab_lottie = R.id.tab_lottie;

    @IdRes
    public static final int tab_luminosity = R.id.tab_luminosity;

    @IdRes
    public static final int tab_persistent_cart = R.id.tab_persistent_cart;

    @IdRes
    public static final int tab_profile = R.id.tab_profile;

    @IdRes
    public static final int tab_rewards = R.id.tab_rewards;

    @IdRes
    public static final int tab_rn_bookings = R.id.tab_rn_bookings;

    @IdRes
    public static final int tab_store = R.id.tab_store;

    @IdRes
    public static final int tab_subscription = R.id.tab_subscription;

    @IdRes
    public static final int tab_text = R.id.tab_text;

    @IdRes
    public static final int tab_uc_essentials = R.id.tab_uc_essentials;

    /**
     * Any of these ids used as the key in View.setTag(int, Object) meets the platform rule that
     * such keys be resource ids. A plain int literal used as that key throws
     * IllegalArgumentException.
     */
    @IdRes
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

    @IdRes
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

    @IdRes
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

    @IdRes
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

    @IdRes
    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

    @IdRes
    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

    @IdRes
    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

    @IdRes
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

    @IdRes
    public static final int tag_state_description = R.id.tag_state_description;

    @IdRes
    public static final int tag_transition_group = R.id.tag_transition_group;

    @IdRes
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    @IdRes
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    @IdRes
    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

    @IdRes
    public static final int temp = R.id.temp;

    @IdRes
    public static final int template_layout = R.id.template_layout;

    @IdRes
    public static final int terms_and_condition_points = R.id.terms_and_condition_points;

    @IdRes
    public static final int terrain = R.id.terrain;

    /**
     * text, text1 through text5, text_1, text_view, textView and textView2 through textView6 are
     * all different ids. text1 and text_1 in particular differ only by the underscore and point at
     * separate resources.
     */
    @IdRes
    public static final int text = R.id.text;

    @IdRes
    public static final int text1 = R.id.text1;

    @IdRes
    public static final int text2 = R.id.text2;

    @IdRes
    public static final int text3 = R.id.text3;

    @IdRes
    public static final int text4 = R.id.text4;

    @IdRes
    public static final int text5 = R.id.text5;

    @IdRes
    public static final int textBarrier = R.id.textBarrier;

    @IdRes
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

    @IdRes
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

    /**
     * textView and text_view are different constants with different values, even though only the
     * separator differs.
     */
    @IdRes
    public static final int textView = R.id.textView;

    @IdRes
    public static final int textView2 = R.id.textView2;

    @IdRes
    public static final int textView3 = R.id.textView3;

    @IdRes
    public static final int textView4 = R.id.textView4;

    @IdRes
    public static final int textView5 = R.id.textView5;

    @IdRes
    public static final int textView6 = R.id.textView6;

    @IdRes
    public static final int textViewLongText = R.id.textViewLongText;

    @IdRes
    public static final int textView_change_deployment_id = R.id.textView_change_deployment_id;

    @IdRes
    public static final int textView_choose_baseurl = R.id.textView_choose_baseurl;

    @IdRes
    public static final int textView_desc = R.id.textView_desc;

    @IdRes
    public static final int textView_projectname = R.id.textView_projectname;

    @IdRes
    public static final int textView_question = R.id.textView_question;

    @IdRes
    public static final int textView_subcategory = R.id.textView_subcategory;

    @IdRes
    public static final int textView_timer = R.id.textView_timer;

    @IdRes
    public static final int textView_version = R.id.textView_version;

    @IdRes
    public static final int textWatcher = R.id.textWatcher;

    @IdRes
    public static final int text_1 = R.id.text_1;

    @IdRes
    public static final int text_active = R.id.text_active;

    @IdRes
    public static final int text_field_boxes_bottom = R.id.text_field_boxes_bottom;

    @IdRes
    public static final int text_field_boxes_clear_button = R.id.text_field_boxes_clear_button;

    @IdRes
    public static final int text_field_boxes_counter = R.id.text_field_boxes_counter;

    @IdRes
    public static final int text_field_boxes_editTextLayout = R.id.text_field_boxes_editTextLayout;

    @IdRes
    public static final int text_field_boxes_end_icon_button = R.id.text_field_boxes_end_icon_button;

    @IdRes
    public static final int text_field_boxes_helper = R.id.text_field_boxes_helper;

    @IdRes
    public static final int text_field_boxes_imageView = R.id.text_field_boxes_imageView;

    @IdRes
    public static final int text_field_boxes_input_layout = R.id.text_field_boxes_input_layout;

    @IdRes
    public static final int text_field_boxes_label = R.id.text_field_boxes_label;

    @IdRes
    public static final int text_field_boxes_label_space = R.id.text_field_boxes_label_space;

    @IdRes
    public static final int text_field_boxes_label_space_below = R.id.text_field_boxes_label_space_below;

    @IdRes
    public static final int text_field_boxes_panel = R.id.text_field_boxes_panel;

    @IdRes
    public static final int text_field_boxes_right_shell = R.id.text_field_boxes_right_shell;

    @IdRes
    public static final int text_field_boxes_upper_panel = R.id.text_field_boxes_upper_panel;

    @IdRes
    public static final int text_input_end_icon = R.id.text_input_end_icon;

    @IdRes
    public static final int text_input_error_icon = R.id.text_input_error_icon;

    @IdRes
    public static final int text_input_start_icon = R.id.text_input_start_icon;

    @IdRes
    public static final int text_passive = R.id.text_passive;

    @IdRes
    public static final int text_switcher = R.id.text_switcher;

    @IdRes
    public static final int text_view = R.id.text_view;

    @IdRes
    public static final int text_view_crop = R.id.text_view_crop;

    @IdRes
    public static final int text_view_rotate = R.id.text_view_rotate;

    @IdRes
    public static final int text_view_scale = R.id.text_view_scale;

    @IdRes
    public static final int text_view_timer = R.id.text_view_timer;

    @IdRes
    public static final int textinput_counter = R.id.textinput_counter;

    @IdRes
    public static final int textinput_error = R.id.textinput_error;

    @IdRes
    public static final int textinput_helper_text = R.id.textinput_helper_text;

    @IdRes
    public static final int textinput_placeholder = R.id.textinput_placeholder;

    @IdRes
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;

    @IdRes
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;

    @IdRes
    public static final int texture_view = R.id.texture_view;

    @IdRes
    public static final int thing_proto = R.id.thing_proto;

    @IdRes
    public static final int thumbnail = R.id.thumbnail;

    @IdRes
    public static final int thursday = R.id.thursday;

    @IdRes
    public static final int tick_image = R.id.tick_image;

    @IdRes
    public static final int ticketView = R.id.ticketView;

    @IdRes
    public static final int time = R.id.time;

    @IdRes
    public static final int time_based_pricing_switch = R.id.time_based_pricing_switch;

    @IdRes
    public static final int timer_group = R.id.timer_group;

    @IdRes
    public static final int timer_icon = R.id.timer_icon;

    @IdRes
    public static final int timer_layout = R.id.timer_layout;

    @IdRes
    public static final int timer_text = R.id.timer_text;

    @IdRes
    public static final int timestamp = R.id.timestamp;

    @IdRes
    public static final int timestamp_linear_layout = R.id.timestamp_linear_layout;

    @IdRes
    public static final int timestamp_relative_layout = R.id.timestamp_relative_layout;

    /**
     * title, title_text, title_text_view and title_textview are separate ids, and none of them
     * stands in for another. A layout that declares only one of them gives null for lookups of the
     * others.
     */
    @IdRes
    public static final int title = R.id.title;

    @IdRes
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

    @IdRes
    public static final int title_container = R.id.title_container;

    @IdRes
    public static final int title_subtitle_header_container = R.id.title_subtitle_header_container;

    @IdRes
    public static final int title_template = R.id.title_template;

    @IdRes
    public static final int title_text = R.id.title_text;

    @IdRes
    public static final int title_text_view = R.id.title_text_view;

    @IdRes
    public static final int title_textview = R.id.title_textview;

    @IdRes
    public static final int tl_sliding_tabs = R.id.tl_sliding_tabs;

    @IdRes
    public static final int tnc = R.id.tnc;

    @IdRes
    public static final int tnc_container = R.id.tnc_container;

    @IdRes
    public static final int tnc_icon = R.id.tnc_icon;

    @IdRes
    public static final int toc = R.id.toc;

    @IdRes
    public static final int toggle = R.id.toggle;

    @IdRes
    public static final int toggle_camera = R.id.toggle_camera;

    @IdRes
    public static final int toggle_question_false_text = R.id.toggle_question_false_text;

    @IdRes
    public static final int toggle_question_switch_compat = R.id.toggle_question_switch_compat;

    @IdRes
    public static final int toggle_question_text = R.id.toggle_question_text;

    @IdRes
    public static final int tool_tip = R.id.tool_tip;

    /**
     * toolbar and the other toolbar ids are unrelated integers. A screen that declares
     * toolbar_title but not toolbar gets null from a lookup of toolbar.
     */
    @IdRes
    public static final int toolbar = R.id.toolbar;

    @IdRes
    public static final int toolbarProviderProfileDetails = R.id.toolbarProviderProfileDetails;

    @IdRes
    public static final int toolbar_app_bar = R.id.toolbar_app_bar;

    @IdRes
    public static final int toolbar_header_text = R.id.toolbar_header_text;

    @IdRes
    public static final int toolbar_home_screen = R.id.toolbar_home_screen;

    @IdRes
    public static final int toolbar_search_clear = R.id.toolbar_search_clear;

    @IdRes
    public static final int toolbar_title = R.id.toolbar_title;

    @IdRes
    public static final int toolbar_warranty = R.id.toolbar_warranty;

    @IdRes
    public static final int tooltip_container = R.id.tooltip_container;

    @IdRes
    public static final int tooltip_text = R.id.tooltip_text;

    @IdRes
    public static final int top = R.id.top;

    @IdRes
    public static final int topPanel = R.id.topPanel;

    @IdRes
    public static final int top_container = R.id.top_container;

    @IdRes
    public static final int top_divider = R.id.top_divider;

    @IdRes
    public static final int top_item_divider = R.id.top_item_divider;

    @IdRes
    public static final int top_item_star = R.id.top_item_star;

    @IdRes
    public static final int top_part = R.id.top_part;

    @IdRes
    public static final int top_to_bottom = R.id.top_to_bottom;

    @IdRes
    public static final int torch = R.id.torch;

    @IdRes
    public static final int touch_outside = R.id.touch_outside;

    @IdRes
    public static final int trace_dialog_button = R.id.trace_dialog_button;

    @IdRes
    public static final int trace_id_input_field_box = R.id.trace_id_input_field_box;

    @IdRes
    public static final int trace_input_field_edit_text = R.id.trace_input_field_edit_text;

    @IdRes
    public static final int transform = R.id.transform;

    @IdRes
    public static final int transform_origin = R.id.transform_origin;

    @IdRes
    public static final int transition_clip = R.id.transition_clip;

    @IdRes
    public static final int transition_current_scene = R.id.transition_current_scene;

    @IdRes
    public static final int transition_image_transform = R.id.transition_image_transform;

    @IdRes
    public static final int transition_layout_save = R.id.transition_layout_save;

    @IdRes
    public static final int transition_pause_alpha = R.id.transition_pause_alpha;

    @IdRes
    public static final int transition_position = R.id.transition_position;

    @IdRes
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

    @IdRes
    public static final int transition_transform = R.id.transition_transform;

    @IdRes
    public static final int trial_subscription_card_container = R.id.trial_subscription_card_container;

    @IdRes
    public static final int trial_subscription_card_cta_container = R.id.trial_subscription_card_cta_container;

    @IdRes
    public static final int trial_subscription_card_cta_text = R.id.trial_subscription_card_cta_text;

    @IdRes
    public static final int trial_subscription_card_image = R.id.trial_subscription_card_image;

    @IdRes
    public static final int trial_subscription_card_sub_title_text = R.id.trial_subscription_card_sub_title_text;

    @IdRes
    public static final int trial_subscription_card_timer = R.id.trial_subscription_card_timer;

    @IdRes
    public static final int trial_subscription_card_title_text = R.id.trial_subscription_card_title_text;

    @IdRes
    public static final int triangle = R.id.triangle;

    @IdRes
    public static final int tuesday = R.id.tuesday;

    /**
     * Fields are sorted by name in plain character-code order, where uppercase letters come before
     * the underscore and the underscore comes before lowercase letters. That is why
     * tvAboutExpandableTextDesc sorts before tv_action_main: 'A' (65) is lower than '_' (95).
     * Likewise tabMode precedes tab_bookings.
     */
    @IdRes
    public static final int tvAboutExpandableTextDesc = R.id.tvAboutExpandableTextDesc;

    @IdRes
    public static final int tvAboutExpandableTextTitle = R.id.tvAboutExpandableTextTitle;

    @IdRes
    public static final int tvAboutImagesTitle = R.id.tvAboutImagesTitle;

    @IdRes
    public static final int tvAboutTextDesc = R.id.tvAboutTextDesc;

    @IdRes
    public static final int tvAboutTextTitle = R.id.tvAboutTextTitle;

    @IdRes
    public static final int tvAddress = R.id.tvAddress;

    @IdRes
    public static final int tvCategories = R.id.tvCategories;

    @IdRes
    public static final int tvComment = R.id.tvComment;

    @IdRes
    public static final int tvCta1 = R.id.tvCta1;

    @IdRes
    public static final int tvCta2 = R.id.tvCta2;

    @IdRes
    public static final int tvDate = R.id.tvDate;

    @IdRes
    public static final int tvDesc = R.id.tvDesc;

    @IdRes
    public static final int tvHelpful = R.id.tvHelpful;

    @IdRes
    public static final int tvHygieneRating = R.id.tvHygieneRating;

    @IdRes
    public static final int tvHygieneRatingLabel = R.id.tvHygieneRatingLabel;

    @IdRes
    public static final int tvJobs = R.id.tvJobs;

    @IdRes
    public static final int tvJobsLabel = R.id.tvJobsLabel;

    @IdRes
    public static final int tvMarkText = R.id.tvMarkText;

    @IdRes
    public static final int tvName = R.id.tvName;

    @IdRes
    public static final int tvProviderProfileDetailsHeaderItemTitle = R.id.tvProviderProfileDetailsHeaderItemTitle;

    @IdRes
    public static final int tvProviderProfileDetailsItemDesc = R.id.tvProviderProfileDetailsItemDesc;

    @IdRes
    public static final int tvProviderProfileDetailsToolbarTitle = R.id.tvProviderProfileDetailsToolbarTitle;

    @IdRes
    public static final int tvRating = R.id.tvRating;

    @IdRes
    public static final int tvRatingLabel = R.id.tvRatingLabel;

    @IdRes
    public static final int tvRelationship = R.id.tvRelationship;

    @IdRes
    public static final int tvReviewsTitle = R.id.tvReviewsTitle;

    @IdRes
    public static final int tvSingleLabelText = R.id.tvSingleLabelText;

    @IdRes
    public static final int tvTitle = R.id.tvTitle;

    @IdRes
    public static final int tvYourLocality = R.id.tvYourLocality;

    @IdRes
    public static final int tv_action_main = R.id.tv_action_main;

    @IdRes
    public static final int tv_action_subtext = R.id.tv_action_subtext;

    @IdRes
    public static final int tv_add = R.id.tv_add;

    @IdRes
    public static final int tv_add_symbol = R.id.tv_add_symbol;

    @IdRes
    public static final int tv_add_text = R.id.tv_add_text;

    @IdRes
    public static final int tv_address = R.id.tv_address;

    @IdRes
    public static final int tv_amount = R.id.tv_amount;

    @IdRes
    public static final int tv_apology_text = R.id.tv_apology_text;

    @IdRes
    public static final int tv_banner_text = R.id.tv_banner_text;

    @IdRes
    public static final int tv_booking_price = R.id.tv_booking_price;

    @IdRes
    public static final int tv_bottom_item_amount = R.id.tv_bottom_item_amount;

    @IdRes
    public static final int tv_bottom_item_rating = R.id.tv_bottom_item_rating;

    @IdRes
    public static final int tv_bottom_item_subtitle = R.id.tv_bottom_item_subtitle;

    @IdRes
    public static final int tv_bottom_item_title = R.id.tv_bottom_item_title;

    @IdRes
    public static final int tv_bullet_text = R.id.tv_bullet_text;

    @IdRes
    public static final int tv_bullet_title = R.id.tv_bullet_title;

    @IdRes
    public static final int tv_button_text = R.id.tv_button_text;

    @IdRes
    public static final int tv_cancel = R.id.tv_cancel;

    @IdRes
    public static final int tv_cancellation_text = R.id.tv_cancellation_text;

    @IdRes
    public static final int tv_change_base_url = R.id.tv_change_base_url;

    @IdRes
    public static final int tv_change_button = R.id.tv_change_button;

    @IdRes
    public static final int tv_chat_counter = R.id.tv_chat_counter;

    /**
     * These tv_checkoutsummary ids end the range named in the class comment. An added id that
     * sorts outside service_item_base_price_text through tv_checkoutsummary_cartitem_summary_value
     * makes that comment wrong unless the comment is updated too.
     */
    @IdRes
    public static final int tv_checkoutsummary_cartitem_summary_price_container = R.id.tv_checkoutsummary_cartitem_summary_price_container;

    @IdRes
    public static final int tv_checkoutsummary_cartitem_summary_price_desc_price = R.id.tv_checkoutsummary_cartitem_summary_price_desc_price;

    @IdRes
    public static final int tv_checkoutsummary_cartitem_summary_striked_value = R.id.tv_checkoutsummary_cartitem_summary_striked_value;

    @IdRes
    public static final int tv_checkoutsummary_cartitem_summary_title = R.id.tv_checkoutsummary_cartitem_summary_title;

    /**
     * A new constant goes at its sorted position, for example textView2, then textViewLongText,
     * then textView_change_deployment_id, because '2' (50) is lower than 'L' (76), which is lower
     * than '_' (95). A name added twice fails to compile, and the sorted order puts a near match
     * right next to it so it is easy to spot.
     */
    @IdRes
    public static final int tv_checkoutsummary_cartitem_summary_value = R.id.tv_checkoutsummary_cartitem_summary_value;

}
