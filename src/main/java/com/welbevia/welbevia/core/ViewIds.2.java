package com.welbevia.welbevia.core;

/**
 * Holds view and resource IDs from the generated R.id class so callers can refer to them through
 * one type. The file imports nothing, so the unqualified R resolves to the R class of this same
 * package. Each field only copies the int from R.id. Renaming a field does not rename the
 * resource, and renaming the resource breaks the initializer at compile time. Because every field
 * is initialized from an R.id field rather than a literal, these count as compile-time constants
 * only when R.id's fields are. That decides whether they can be used as switch case labels.
 */
public final class ViewIds {

    /**
     * Entries are kept in plain ASCII order of the name, so uppercase letters sort before '_' and
     * '_' sorts before lowercase letters. For example, centerInside comes before center_horizontal
     * because 'I' (73) is less than '_' (95). Insert new IDs at the matching position so
     * duplicates and near-duplicates sit next to each other.
     */
    public static final int centerInside = R.id.centerInside;
    public static final int center_horizontal = R.id.center_horizontal;
    public static final int center_vertical = R.id.center_vertical;
    public static final int cf_back_button = R.id.cf_back_button;
    public static final int chain = R.id.chain;
    public static final int chain2 = R.id.chain2;
    public static final int character_count = R.id.character_count;
    /**
     * checkBox and checkbox on the next line are two separate IDs, because Java and R.id are both
     * case-sensitive. Picking the wrong one looks up a different view, or none in a layout that
     * only declares the other.
     */
    public static final int checkBox = R.id.checkBox;
    public static final int checkbox = R.id.checkbox;
    public static final int checkboxContainer = R.id.checkboxContainer;
    public static final int checkboxText = R.id.checkboxText;
    public static final int checkbox_meat = R.id.checkbox_meat;
    public static final int checked = R.id.checked;
    public static final int checkout_bottom_cta_with_price = R.id.checkout_bottom_cta_with_price;
    public static final int chronometer = R.id.chronometer;
    public static final int circle = R.id.circle;
    public static final int circle_center = R.id.circle_center;
    public static final int circular = R.id.circular;
    public static final int circularProgressIndicator = R.id.circularProgressIndicator;
    public static final int circular_progress_bar = R.id.circular_progress_bar;
    public static final int circular_progress_bar_container = R.id.circular_progress_bar_container;
    public static final int circular_progress_bar_text = R.id.circular_progress_bar_text;
    public static final int civ_image = R.id.civ_image;
    public static final int civ_option_image = R.id.civ_option_image;
    public static final int civ_view_image = R.id.civ_view_image;
    public static final int cl_bottom_item = R.id.cl_bottom_item;
    public static final int cl_happy_hour_toggle_container = R.id.cl_happy_hour_toggle_container;
    public static final int cl_helpcenter_profile_item = R.id.cl_helpcenter_profile_item;
    public static final int cl_mid_item = R.id.cl_mid_item;
    public static final int cl_profile_item = R.id.cl_profile_item;
    public static final int cl_top_item = R.id.cl_top_item;
    public static final int cl_uc_animation_progress_bar = R.id.cl_uc_animation_progress_bar;
    public static final int clear_text = R.id.clear_text;
    public static final int click_relative_layout = R.id.click_relative_layout;
    public static final int clickable = R.id.clickable;
    public static final int clip_horizontal = R.id.clip_horizontal;
    public static final int clip_vertical = R.id.clip_vertical;
    /**
     * R.id also gets entries generated from attribute enum values. So names such as clockwise,
     * counterclockwise and centerInside need not stand for a view tag in any layout. Not every
     * constant in this class is meant for a view lookup.
     */
    public static final int clockwise = R.id.clockwise;
    public static final int close = R.id.close;
    public static final int closeInstructionBtn = R.id.closeInstructionBtn;
    public static final int close_btn = R.id.close_btn;
    public static final int close_setting_btn_skincare = R.id.close_setting_btn_skincare;
    public static final int closest = R.id.closest;
    public static final int cloudflare_blocked = R.id.cloudflare_blocked;
    public static final int collapseActionView = R.id.collapseActionView;
    /**
     * collapsingToolbar and collapsing_toolbar are distinct IDs that differ only in naming style.
     * Each must match the exact android:id used by the layout being searched.
     */
    public static final int collapsingToolbar = R.id.collapsingToolbar;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int column = R.id.column;
    public static final int column_reverse = R.id.column_reverse;
    /**
     * The com_facebook_ IDs come from the Facebook SDK's own layouts, merged into this app's R.id
     * under the same names. Keeping the names unchanged is what lets the SDK's views and any
     * overriding layout agree on them.
     */
    public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;
    public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;
    public static final int com_facebook_device_auth_instructions = R.id.com_facebook_device_auth_instructions;
    public static final int com_facebook_fragment_container = R.id.com_facebook_fragment_container;
    public static final int com_facebook_login_fragment_progress_bar = R.id.com_facebook_login_fragment_progress_bar;
    public static final int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;
    public static final int com_facebook_smart_instructions_or = R.id.com_facebook_smart_instructions_or;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = R.id.com_facebook_tooltip_bubble_view_bottom_pointer;
    public static final int com_facebook_tooltip_bubble_view_text_body = R.id.com_facebook_tooltip_bubble_view_text_body;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = R.id.com_facebook_tooltip_bubble_view_top_pointer;
    public static final int comma = R.id.comma;
    public static final int comment = R.id.comment;
    public static final int compress = R.id.compress;
    public static final int concern_image_LL = R.id.concern_image_LL;
    public static final int confetti_left = R.id.confetti_left;
    public static final int confetti_right = R.id.confetti_right;
    public static final int confirm_button = R.id.confirm_button;
    public static final int confirmation_code = R.id.confirmation_code;
    public static final int constraint = R.id.constraint;
    /**
     * constraintLayout2, constraintLayout3 and constraint_layout are three different IDs. The
     * numeric suffix is part of the name, not an index into a group.
     */
    public static final int constraintLayout2 = R.id.constraintLayout2;
    public static final int constraintLayout3 = R.id.constraintLayout3;
    public static final int constraint_layout = R.id.constraint_layout;
    public static final int contact = R.id.contact;
    public static final int contact_image = R.id.contact_image;
    public static final int contact_image_layout = R.id.contact_image_layout;
    public static final int contact_name = R.id.contact_name;
    public static final int contact_number = R.id.contact_number;
    public static final int contact_share = R.id.contact_share;
    public static final int container = R.id.container;
    public static final int containerViewPager = R.id.containerViewPager;
    public static final int container_selected = R.id.container_selected;
    public static final int content = R.id.content;
    /**
     * contentLayout and content_layout are distinct IDs despite the same words, and so are content
     * and contentPanel nearby. A lookup only succeeds against the exact spelling the layout
     * declares.
     */
    public static final int contentLayout = R.id.contentLayout;
    /**
     * contentPanel, customPanel, decor_content_parent and expanded_menu are names used inside
     * AppCompat's own layouts. Layouts that override those must keep these IDs for the library to
     * find its children.
     */
    public static final int contentPanel = R.id.contentPanel;
    public static final int content_layout = R.id.content_layout;
    public static final int content_relative_layout = R.id.content_relative_layout;
    public static final int content_webView = R.id.content_webView;
    public static final int context_msg = R.id.context_msg;
    public static final int context_msg_txt = R.id.context_msg_txt;
    public static final int contiguous = R.id.contiguous;
    public static final int continue_button = R.id.continue_button;
    public static final int continue_with_payment_button = R.id.continue_with_payment_button;
    public static final int continue_with_payment_button_container = R.id.continue_with_payment_button_container;
    public static final int continue_with_payment_button_container_loader = R.id.continue_with_payment_button_container_loader;
    public static final int continuousVelocity = R.id.continuousVelocity;
    public static final int controls_shadow = R.id.controls_shadow;
    public static final int controls_wrapper = R.id.controls_wrapper;
    public static final int coordinator = R.id.coordinator;
    public static final int cornered = R.id.cornered;
    public static final int cos = R.id.cos;
    public static final int counter_and_price_container = R.id.counter_and_price_container;
    public static final int counter_text = R.id.counter_text;
    public static final int counterclockwise = R.id.counterclockwise;
    public static final int country_code = R.id.country_code;
    public static final int country_item = R.id.country_item;
    public static final int country_select_divider = R.id.country_select_divider;
    public static final int country_select_recycler_view = R.id.country_select_recycler_view;
    public static final int country_select_title = R.id.country_select_title;
    public static final int cover_button1 = R.id.cover_button1;
    public static final int cover_button2 = R.id.cover_button2;
    public static final int cover_image = R.id.cover_image;
    public static final int cover_image_container = R.id.cover_image_container;
    public static final int cover_image_relative_layout = R.id.cover_image_relative_layout;
    public static final int cover_linear_layout = R.id.cover_linear_layout;
    public static final int cover_message = R.id.cover_message;
    public static final int cover_relative_layout = R.id.cover_relative_layout;
    public static final int cover_title = R.id.cover_title;
    public static final int cradle = R.id.cradle;
    public static final int crossText = R.id.crossText;
    public static final int ct_info_box = R.id.ct_info_box;
    public static final int cta = R.id.cta;
    public static final int ctaBaseContainer = R.id.ctaBaseContainer;
    public static final int cta_barrier = R.id.cta_barrier;
    public static final int cta_base_quote_call_pro = R.id.cta_base_quote_call_pro;
    public static final int cta_base_quote_container = R.id.cta_base_quote_container;
    public static final int cta_base_quote_interested_flow_container = R.id.cta_base_quote_interested_flow_container;
    public static final int cta_base_quote_text = R.id.cta_base_quote_text;
    public static final int cta_base_show_interest_or_quote = R.id.cta_base_show_interest_or_quote;
    public static final int cta_base_show_interest_or_quote_primary_text = R.id.cta_base_show_interest_or_quote_primary_text;
    public static final int cta_base_show_interest_or_quote_secondary_text = R.id.cta_base_show_interest_or_quote_secondary_text;
    public static final int cta_base_whatsapp_chat = R.id.cta_base_whatsapp_chat;
    public static final int cta_book_now = R.id.cta_book_now;
    public static final int cta_button_1 = R.id.cta_button_1;
    public static final int cta_button_2 = R.id.cta_button_2;
    public static final int cta_button_3 = R.id.cta_button_3;
    public static final int cta_container = R.id.cta_container;
    public static final int cta_divider = R.id.cta_divider;
    public static final int cta_linear_layout = R.id.cta_linear_layout;
    public static final int cta_negative = R.id.cta_negative;
    public static final int cta_positive = R.id.cta_positive;
    public static final int cta_primary = R.id.cta_primary;
    public static final int cta_progress_bar = R.id.cta_progress_bar;
    public static final int cta_referral = R.id.cta_referral;
    public static final int cta_secondary = R.id.cta_secondary;
    public static final int cta_shimmer = R.id.cta_shimmer;
    public static final int cta_text = R.id.cta_text;
    public static final int cta_warranty = R.id.cta_warranty;
    public static final int currentState = R.id.currentState;
    public static final int current_language = R.id.current_language;
    public static final int current_location = R.id.current_location;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int custom_progress = R.id.custom_progress;
    public static final int cut = R.id.cut;
    public static final int cv_bottom_item = R.id.cv_bottom_item;
    public static final int cv_gift_card = R.id.cv_gift_card;
    public static final int cv_header_image = R.id.cv_header_image;
    public static final int cv_image = R.id.cv_image;
    public static final int cv_item_image = R.id.cv_item_image;
    public static final int cv_main_image = R.id.cv_main_image;
    public static final int cv_mid_item = R.id.cv_mid_item;
    public static final int cv_option_container = R.id.cv_option_container;
    public static final int cv_overlay_amount = R.id.cv_overlay_amount;
    public static final int cv_overlay_service = R.id.cv_overlay_service;
    public static final int cv_provider_image = R.id.cv_provider_image;
    public static final int cv_referral_layout = R.id.cv_referral_layout;
    public static final int cv_referrals_image = R.id.cv_referrals_image;
    public static final int cv_subtitle = R.id.cv_subtitle;
    public static final int cv_thumb_image = R.id.cv_thumb_image;
    public static final int cv_title = R.id.cv_title;
    public static final int cv_top_item = R.id.cv_top_item;
    public static final int cv_top_picks_icon = R.id.cv_top_picks_icon;
    public static final int cv_video_thumbnail = R.id.cv_video_thumbnail;
    public static final int dark = R.id.dark;
    public static final int dash = R.id.dash;
    public static final int dataBinding = R.id.dataBinding;
    public static final int date = R.id.date;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int decorated_disabled = R.id.decorated_disabled;
    public static final int decrement_icon = R.id.decrement_icon;
    public static final int deeplink_progress_bar = R.id.deeplink_progress_bar;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int defaults = R.id.defaults;
    public static final int delete_account = R.id.delete_account;
    public static final int delete_account_icon = R.id.delete_account_icon;
    public static final int delete_account_text = R.id.delete_account_text;
    public static final int deltaRelative = R.id.deltaRelative;
    public static final int demote_common_words = R.id.demote_common_words;
    public static final int demote_rfc822_hostnames = R.id.demote_rfc822_hostnames;
    public static final int depth = R.id.depth;
    public static final int desc_text_view_1 = R.id.desc_text_view_1;
    public static final int desc_text_view_2 = R.id.desc_text_view_2;
    public static final int description = R.id.description;
    public static final int description_2_group = R.id.description_2_group;
    public static final int description_group = R.id.description_group;
    public static final int description_icon = R.id.description_icon;
    /**
     * The design_ IDs are used by Material Components layouts, such as the bottom sheet and
     * navigation view. An overriding layout must keep them for those widgets to locate their
     * parts.
     */
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int dev_settings_recycler_view = R.id.dev_settings_recycler_view;
    public static final int dev_settings_toolbar = R.id.dev_settings_toolbar;
    public static final int dialog_button = R.id.dialog_button;
    public static final int dialog_cancel_counter_text = R.id.dialog_cancel_counter_text;
    public static final int dialog_cancel_cross = R.id.dialog_cancel_cross;
    public static final int dialog_cancel_edit_text = R.id.dialog_cancel_edit_text;
    public static final int dialog_cancel_submit = R.id.dialog_cancel_submit;
    public static final int dialog_cancel_submit_text_view = R.id.dialog_cancel_submit_text_view;
    public static final int dialog_cancel_text = R.id.dialog_cancel_text;
    public static final int dialog_info_cta_container = R.id.dialog_info_cta_container;
    public static final int dialog_uc_info_cta1 = R.id.dialog_uc_info_cta1;
    public static final int dialog_uc_info_cta2 = R.id.dialog_uc_info_cta2;
    public static final int dialog_uc_info_description = R.id.dialog_uc_info_description;
    public static final int dialog_uc_info_title = R.id.dialog_uc_info_title;
    public static final int dialog_view = R.id.dialog_view;
    public static final int disableHome = R.id.disableHome;
    public static final int disabled = R.id.disabled;
    public static final int discount_progress = R.id.discount_progress;
    public static final int discovery_carousel_item_progress_info_container = R.id.discovery_carousel_item_progress_info_container;
    public static final int discovery_carousel_item_progress_info_text = R.id.discovery_carousel_item_progress_info_text;
    public static final int discovery_carousel_item_progress_info_value = R.id.discovery_carousel_item_progress_info_value;
    public static final int discovery_image_item_progress_info_container = R.id.discovery_image_item_progress_info_container;
    public static final int discovery_image_item_progress_info_text = R.id.discovery_image_item_progress_info_text;
    public static final int discovery_image_item_progress_info_value = R.id.discovery_image_item_progress_info_value;
    public static final int discovery_locality_info_icon = R.id.discovery_locality_info_icon;
    public static final int discovery_locality_info_text = R.id.discovery_locality_info_text;
    public static final int discovery_offer_item_container = R.id.discovery_offer_item_container;
    public static final int discovery_offer_item_divider = R.id.discovery_offer_item_divider;
    public static final int discovery_offer_item_image = R.id.discovery_offer_item_image;
    public static final int discovery_offer_item_offer_text = R.id.discovery_offer_item_offer_text;
    public static final int discovery_offer_item_offer_timer = R.id.discovery_offer_item_offer_timer;
    public static final int discovery_offer_item_progress_info_text = R.id.discovery_offer_item_progress_info_text;
    public static final int discovery_offer_item_progress_info_value = R.id.discovery_offer_item_progress_info_value;
    public static final int discovery_offer_item_text = R.id.discovery_offer_item_text;
    public static final int discovery_offer_item_text_container = R.id.discovery_offer_item_text_container;
    public static final int disjoint = R.id.disjoint;
    public static final int display_always = R.id.display_always;
    public static final int div_view = R.id.div_view;
    public static final int divider = R.id.divider;
    /**
     * divider1 and divider_1 are separate IDs, and the same holds for the 2 and 3 variants. Under
     * the ordering rule the underscored forms sort after divider3, because '_' (95) is greater
     * than '3' (51).
     */
    public static final int divider1 = R.id.divider1;
    public static final int divider2 = R.id.divider2;
    public static final int divider3 = R.id.divider3;
    public static final int divider_1 = R.id.divider_1;
    public static final int divider_2 = R.id.divider_2;
    public static final int divider_3 = R.id.divider_3;
    public static final int divider_barrier = R.id.divider_barrier;
    public static final int divider_bullets = R.id.divider_bullets;
    public static final int divider_description = R.id.divider_description;
    public static final int divider_imageView_subcategory = R.id.divider_imageView_subcategory;
    public static final int done = R.id.done;
    public static final int done_button = R.id.done_button;
    public static final int dont_allow_pro_to_call = R.id.dont_allow_pro_to_call;
    public static final int dot = R.id.dot;
    public static final int dottex_seperator_bottom = R.id.dottex_seperator_bottom;
    public static final int dottex_seperator_to1 = R.id.dottex_seperator_to1;
    public static final int dottex_seperator_top = R.id.dottex_seperator_top;
    public static final int dragAnticlockwise = R.id.dragAnticlockwise;
    public static final int dragClockwise = R.id.dragClockwise;
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int drop_down_spinner = R.id.drop_down_spinner;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int east = R.id.east;
    public static final int edge = R.id.edge;
    /**
     * editText_baseurl sorts before edit_details_header because 'T' (84) is less than '_' (95).
     * Mixed camel and snake names interleave this way throughout the list.
     */
    public static final int editText_baseurl = R.id.editText_baseurl;
    public static final int editText_deployment_id = R.id.editText_deployment_id;
    public static final int editText_type_text = R.id.editText_type_text;
    public static final int editText_type_text_layout = R.id.editText_type_text_layout;
    public static final int edit_details_header = R.id.edit_details_header;
    public static final int edit_number_text = R.id.edit_number_text;
    public static final int edit_profile_container = R.id.edit_profile_container;
    public static final int edit_profile_email_container = R.id.edit_profile_email_container;
    public static final int edit_profile_email_text = R.id.edit_profile_email_text;
    public static final int edit_profile_name_text = R.id.edit_profile_name_text;
    public static final int edit_profile_otp_fragment_container = R.id.edit_profile_otp_fragment_container;
    public static final int edit_profile_phone_container = R.id.edit_profile_phone_container;
    public static final int edit_profile_phone_isd_code_text = R.id.edit_profile_phone_isd_code_text;
    public static final int edit_profile_phone_text = R.id.edit_profile_phone_text;
    public static final int edit_profile_update_button = R.id.edit_profile_update_button;
    public static final int edit_query = R.id.edit_query;
    public static final int edit_text_id = R.id.edit_text_id;
    public static final int editable_items = R.id.editable_items;
    public static final int elastic = R.id.elastic;
    public static final int email = R.id.email;
    public static final int email_content = R.id.email_content;
    public static final int email_cta = R.id.email_cta;
    public static final int email_error_field = R.id.email_error_field;
    public static final int email_input = R.id.email_input;
    public static final int email_sheet = R.id.email_sheet;
    public static final int email_skip = R.id.email_skip;
    public static final int email_title = R.id.email_title;
    public static final int email_underline = R.id.email_underline;
    public static final int embed = R.id.embed;
    public static final int empty_state = R.id.empty_state;
    public static final int empty_state_button = R.id.empty_state_button;
    public static final int empty_state_button_text = R.id.empty_state_button_text;
    public static final int empty_state_image = R.id.empty_state_image;
    public static final int empty_state_title = R.id.empty_state_title;
    public static final int enabled = R.id.enabled;
    public static final int end = R.id.end;
    /**
     * endToStart sorts before end_of by the same rule ('T' before '_'). endToStart is one of the
     * names that can come from an attribute value rather than a view.
     */
    public static final int endToStart = R.id.endToStart;
    public static final int end_of = R.id.end_of;
    public static final int end_padder = R.id.end_padder;
    public static final int end_trace_button = R.id.end_trace_button;
    public static final int enterlocation = R.id.enterlocation;
    public static final int entire_view = R.id.entire_view;
    public static final int err_des = R.id.err_des;
    public static final int err_title = R.id.err_title;
    public static final int error_banner_strip = R.id.error_banner_strip;
    public static final int error_message = R.id.error_message;
    public static final int error_state = R.id.error_state;
    public static final int error_strip_text = R.id.error_strip_text;
    public static final int error_subtitle = R.id.error_subtitle;
    public static final int error_text = R.id.error_text;
    public static final int error_text_icon = R.id.error_text_icon;
    public static final int error_text_layout = R.id.error_text_layout;
    public static final int error_title = R.id.error_title;
    public static final int escape = R.id.escape;
    public static final int estimated_price_disclaimer_text_view = R.id.estimated_price_disclaimer_text_view;
    public static final int estimated_price_text_view = R.id.estimated_price_text_view;
    public static final int et_cancellation_reason = R.id.et_cancellation_reason;
    public static final int et_debug_number = R.id.et_debug_number;
    public static final int et_gift_card_number = R.id.et_gift_card_number;
    public static final int et_gift_card_pin = R.id.et_gift_card_pin;
    public static final int et_house_no = R.id.et_house_no;
    public static final int et_location = R.id.et_location;
    public static final int et_message_container = R.id.et_message_container;
    public static final int et_recipient_email = R.id.et_recipient_email;
    public static final int et_recipient_name = R.id.et_recipient_name;
    public static final int et_recipient_number = R.id.et_recipient_number;
    public static final int et_review_add_photo = R.id.et_review_add_photo;
    public static final int et_review_add_photo_text = R.id.et_review_add_photo_text;
    public static final int et_review_detail = R.id.et_review_detail;
    public static final int et_search = R.id.et_search;
    public static final int et_sender_name = R.id.et_sender_name;
    /**
     * The exo_ IDs are the names ExoPlayer's UI looks up inside its player and control layouts. A
     * custom player or controller layout has to reuse these exact IDs for the player to bind the
     * matching controls. Controls whose ID is absent are simply not bound.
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
     * exo_ffwd and exo_ffwd_with_amount are separate IDs, as are exo_rew and exo_rew_with_amount.
     * A layout binds whichever name it declares.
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
    /**
     * exo_play, exo_pause and exo_play_pause are three distinct IDs. A layout may declare the
     * separate buttons or the combined one, and each is bound only under its own name.
     */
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
    /**
     * expand_activities_button and default_activity_button, at its position earlier in the list,
     * are also IDs used by AppCompat layouts. Keep them unchanged alongside the other library
     * names.
     */
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expand_button = R.id.expand_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int extra_benefit_coupon_code = R.id.extra_benefit_coupon_code;
    public static final int extra_benefit_coupon_code_copy = R.id.extra_benefit_coupon_code_copy;
    public static final int extra_benefit_coupon_code_text = R.id.extra_benefit_coupon_code_text;
    public static final int extra_benefit_item_divider = R.id.extra_benefit_item_divider;
    public static final int extra_benefit_item_expiration = R.id.extra_benefit_item_expiration;
    public static final int extra_benefit_item_how_to_avail = R.id.extra_benefit_item_how_to_avail;
    public static final int extra_benefit_item_message = R.id.extra_benefit_item_message;
    public static final int extra_benefit_item_price = R.id.extra_benefit_item_price;
    public static final int extra_benefit_item_price_free = R.id.extra_benefit_item_price_free;
    public static final int extra_benefit_item_title = R.id.extra_benefit_item_title;
    public static final int extra_benefit_popup_close = R.id.extra_benefit_popup_close;
    public static final int extra_benefit_popup_divider = R.id.extra_benefit_popup_divider;
    public static final int extra_benefit_popup_list = R.id.extra_benefit_popup_list;
    public static final int extra_benefit_popup_title = R.id.extra_benefit_popup_title;
    public static final int extra_benefits_recycler_view = R.id.extra_benefits_recycler_view;
    public static final int face_outline = R.id.face_outline;
    public static final int face_outline1 = R.id.face_outline1;
    public static final int fade = R.id.fade;
    public static final int faq = R.id.faq;
    public static final int faq_list = R.id.faq_list;
    public static final int faq_widget_container = R.id.faq_widget_container;
    public static final int featureImageView = R.id.featureImageView;
    public static final int feature_skin_names = R.id.feature_skin_names;
    public static final int fetched = R.id.fetched;
    public static final int fetching = R.id.fetching;
    public static final int fetchingLocationAnimation = R.id.fetchingLocationAnimation;
    public static final int fill = R.id.fill;
    public static final int fill_horizontal = R.id.fill_horizontal;
    public static final int fill_vertical = R.id.fill_vertical;
    public static final int filled = R.id.filled;
    /**
     * The filter_screen_ IDs share one long prefix. Only their suffixes tell them apart, so copy
     * the full name when looking one up.
     */
    public static final int filter_screen_multi_select_compound_button = R.id.filter_screen_multi_select_compound_button;
    public static final int filter_screen_range_card_range_info_text = R.id.filter_screen_range_card_range_info_text;
    public static final int filter_screen_range_card_range_seekbar = R.id.filter_screen_range_card_range_seekbar;
    public static final int filter_screen_range_card_range_suffix_text = R.id.filter_screen_range_card_range_suffix_text;
    public static final int filter_screen_range_card_range_value_text = R.id.filter_screen_range_card_range_value_text;
    public static final int filter_screen_range_card_range_value_text_first_line = R.id.filter_screen_range_card_range_value_text_first_line;
    public static final int filter_screen_select_card_filter_container = R.id.filter_screen_select_card_filter_container;
    public static final int filter_screen_select_card_item_list = R.id.filter_screen_select_card_item_list;
    public static final int filter_screen_sort_item_snippet_view = R.id.filter_screen_sort_item_snippet_view;
}
