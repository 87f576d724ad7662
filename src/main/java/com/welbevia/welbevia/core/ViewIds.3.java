package com.welbevia.welbevia.core;

/**
 * Static view-id constants.
 */
public final class ViewIds {
  /**
   * Each field copies the R.id entry of the same name, so renaming or deleting that id in the
   * resources breaks compilation here until the matching field is changed too. The values are
   * resource ids assigned at build time, so store only the names, never the numbers, in anything
   * that must survive a rebuild or an app update.
   */
  public static final int filter_screen_sort_item_title_text_view = R.id.filter_screen_sort_item_title_text_view;

  /**
   * These fields are compile-time constants only when the R.id fields they copy are. If R.id
   * fields are plain static ints, each value here is read once when ViewIds initializes, and none
   * of them can be used as a switch case label.
   */
  public static final int filter_title_text_view = R.id.filter_title_text_view;

  /**
   * A resource id is a positive value in the app's 0x7f package range, never 0 and never
   * View.NO_ID (-1). Code can use either of those as a "no id" marker without clashing with any
   * constant in this class.
   */
  public static final int final_price_text = R.id.final_price_text;

  public static final int first_booking_info = R.id.first_booking_info;

  public static final int fit = R.id.fit;

  public static final int fitBottomStart = R.id.fitBottomStart;

  /**
   * This holds a view id, not ImageView.ScaleType.FIT_CENTER. Passing it where a scale type or
   * scale-type ordinal is expected gives an unrelated value.
   */
  public static final int fitCenter = R.id.fitCenter;

  public static final int fitEnd = R.id.fitEnd;

  public static final int fitStart = R.id.fitStart;

  /**
   * Like fitCenter, this is an id and not a scale type. Comparing it with
   * ImageView.ScaleType.FIT_XY or its ordinal never matches.
   */
  public static final int fitXY = R.id.fitXY;

  public static final int fixed = R.id.fixed;

  public static final int fixed_height = R.id.fixed_height;

  public static final int fixed_width = R.id.fixed_width;

  public static final int fl_container = R.id.fl_container;

  public static final int fl_content_container = R.id.fl_content_container;

  public static final int fl_fragment_container = R.id.fl_fragment_container;

  public static final int fl_header_container = R.id.fl_header_container;

  public static final int fl_header_media_container = R.id.fl_header_media_container;

  public static final int fl_header_video_container = R.id.fl_header_video_container;

  public static final int fl_image_container = R.id.fl_image_container;

  public static final int fl_no_internet_container = R.id.fl_no_internet_container;

  public static final int fl_question_container = R.id.fl_question_container;

  public static final int fl_sticky_carousal_container = R.id.fl_sticky_carousal_container;

  public static final int fl_sticky_item = R.id.fl_sticky_item;

  public static final int fl_thumb_media_container = R.id.fl_thumb_media_container;

  public static final int fl_widgets_container = R.id.fl_widgets_container;

  public static final int flex_end = R.id.flex_end;

  public static final int flex_start = R.id.flex_start;

  public static final int flip = R.id.flip;

  public static final int flipped = R.id.flipped;

  public static final int floating = R.id.floating;

  public static final int flow = R.id.flow;

  public static final int focusCrop = R.id.focusCrop;

  public static final int footer = R.id.footer;

  public static final int footer_button_1 = R.id.footer_button_1;

  public static final int footer_button_2 = R.id.footer_button_2;

  public static final int footer_button_layout = R.id.footer_button_layout;

  public static final int footer_container = R.id.footer_container;

  public static final int footer_cta_container = R.id.footer_cta_container;

  public static final int footer_frame_layout = R.id.footer_frame_layout;

  public static final int footer_group = R.id.footer_group;

  public static final int footer_icon = R.id.footer_icon;

  public static final int footer_image = R.id.footer_image;

  public static final int footer_linear_layout_1 = R.id.footer_linear_layout_1;

  public static final int footer_linear_layout_2 = R.id.footer_linear_layout_2;

  public static final int footer_linear_layout_3 = R.id.footer_linear_layout_3;

  public static final int footer_logout_button = R.id.footer_logout_button;

  public static final int footer_message = R.id.footer_message;

  public static final int footer_relative_layout = R.id.footer_relative_layout;

  public static final int footer_shimmer_layout = R.id.footer_shimmer_layout;

  public static final int footer_text = R.id.footer_text;

  public static final int footer_title = R.id.footer_title;

  public static final int footer_title_prefix_icon = R.id.footer_title_prefix_icon;

  public static final int footer_title_subtitle_container = R.id.footer_title_subtitle_container;

  public static final int forever = R.id.forever;

  public static final int foundationBtnParentRL = R.id.foundationBtnParentRL;

  public static final int foundation_recycler_View = R.id.foundation_recycler_View;

  public static final int fps_text = R.id.fps_text;

  public static final int frag_home_recycler_view = R.id.frag_home_recycler_view;

  public static final int fragment_checkout_summary_next_cta_container = R.id.fragment_checkout_summary_next_cta_container;

  public static final int fragment_checkout_summary_next_cta_disabled_text = R.id.fragment_checkout_summary_next_cta_disabled_text;

  public static final int fragment_checkout_summary_next_cta_text = R.id.fragment_checkout_summary_next_cta_text;

  public static final int fragment_checkout_summary_next_price_cta_text = R.id.fragment_checkout_summary_next_price_cta_text;

  public static final int fragment_container = R.id.fragment_container;

  public static final int fragment_container_view = R.id.fragment_container_view;

  public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

  public static final int fragment_location_fetch_failure_button = R.id.fragment_location_fetch_failure_button;

  public static final int fragment_otp_time_elapsed_layout = R.id.fragment_otp_time_elapsed_layout;

  public static final int fragment_outside_home_city_existing_location = R.id.fragment_outside_home_city_existing_location;

  public static final int fragment_outside_home_city_open_homescreen = R.id.fragment_outside_home_city_open_homescreen;

  public static final int frameLayout = R.id.frameLayout;

  public static final int friday = R.id.friday;

  public static final int front = R.id.front;

  public static final int frost = R.id.frost;

  public static final int fullscreen_header = R.id.fullscreen_header;

  /**
   * gallery_Btn and gallery_button are distinct resource names with distinct ids. findViewById
   * with one does not return a view declared with the other.
   */
  public static final int gallery_Btn = R.id.gallery_Btn;

  public static final int gallery_button = R.id.gallery_button;

  public static final int gallery_count_indicator = R.id.gallery_count_indicator;

  public static final int gallery_thumbnail_list = R.id.gallery_thumbnail_list;

  public static final int gallery_toolbar = R.id.gallery_toolbar;

  public static final int gallery_toolbar_back = R.id.gallery_toolbar_back;

  public static final int gallery_toolbar_share = R.id.gallery_toolbar_share;

  public static final int gallery_view_pager = R.id.gallery_view_pager;

  public static final int game_start_button = R.id.game_start_button;

  public static final int game_view_container = R.id.game_view_container;

  public static final int game_webview = R.id.game_webview;

  public static final int gap = R.id.gap;

  public static final int gender_change_primary_cta = R.id.gender_change_primary_cta;

  public static final int gender_select_title = R.id.gender_select_title;

  public static final int ghost_view = R.id.ghost_view;

  public static final int ghost_view_holder = R.id.ghost_view_holder;

  public static final int gifImage = R.id.gifImage;

  public static final int gift_app_bar = R.id.gift_app_bar;

  public static final int gift_card_image = R.id.gift_card_image;

  public static final int gift_card_number_container = R.id.gift_card_number_container;

  public static final int gift_card_pin_container = R.id.gift_card_pin_container;

  public static final int gift_card_root = R.id.gift_card_root;

  public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;

  public static final int glide_tag = R.id.glide_tag;

  /**
   * This is a resource id, not View.GONE (8). Passing it to setVisibility sets an undefined
   * visibility instead of hiding the view.
   */
  public static final int gone = R.id.gone;

  public static final int group_divider = R.id.group_divider;

  public static final int group_header = R.id.group_header;

  public static final int guideline = R.id.guideline;

  /**
   * guideline, guideline2 and guideline5 are separate ids. A layout that declares only one of them
   * returns null from findViewById for the others.
   */
  public static final int guideline2 = R.id.guideline2;

  public static final int guideline5 = R.id.guideline5;

  public static final int half_interstitial_button1 = R.id.half_interstitial_button1;

  public static final int half_interstitial_button2 = R.id.half_interstitial_button2;

  public static final int half_interstitial_image = R.id.half_interstitial_image;

  public static final int half_interstitial_image_relative_layout = R.id.half_interstitial_image_relative_layout;

  public static final int half_interstitial_linear_layout = R.id.half_interstitial_linear_layout;

  public static final int half_interstitial_message = R.id.half_interstitial_message;

  public static final int half_interstitial_relative_layout = R.id.half_interstitial_relative_layout;

  public static final int half_interstitial_title = R.id.half_interstitial_title;

  public static final int hardware = R.id.hardware;

  public static final int hcActiveChatsFAB = R.id.hcActiveChatsFAB;

  public static final int header = R.id.header;

  public static final int header_button_1 = R.id.header_button_1;

  public static final int header_button_2 = R.id.header_button_2;

  public static final int header_frame_layout = R.id.header_frame_layout;

  public static final int header_icon = R.id.header_icon;

  public static final int header_linear_layout_1 = R.id.header_linear_layout_1;

  public static final int header_linear_layout_2 = R.id.header_linear_layout_2;

  public static final int header_linear_layout_3 = R.id.header_linear_layout_3;

  public static final int header_message = R.id.header_message;

  public static final int header_relative_layout = R.id.header_relative_layout;

  public static final int header_search_bar_text = R.id.header_search_bar_text;

  public static final int header_story_carousel = R.id.header_story_carousel;

  public static final int header_sub_title = R.id.header_sub_title;

  public static final int header_subtext = R.id.header_subtext;

  public static final int header_title = R.id.header_title;

  public static final int heading = R.id.heading;

  public static final int heavy_divider = R.id.heavy_divider;

  public static final int help_image = R.id.help_image;

  public static final int hide_ime_id = R.id.hide_ime_id;

  public static final int highlight_view = R.id.highlight_view;

  /**
   * This is the app's own id, separate from android.R.id.home. The platform reports the action-bar
   * Up button with android.R.id.home, so comparing a menu item id against this constant does not
   * detect Up.
   */
  public static final int home = R.id.home;

  /**
   * As with home, this id is separate from any platform id. It only matches views or menu items
   * that declare this exact resource name.
   */
  public static final int homeAsUp = R.id.homeAsUp;

  public static final int home_container_toolbar = R.id.home_container_toolbar;

  public static final int home_screen_carousel_item_list = R.id.home_screen_carousel_item_list;

  public static final int home_screen_category_exposed_item_list = R.id.home_screen_category_exposed_item_list;

  public static final int home_screen_fragment_container = R.id.home_screen_fragment_container;

  public static final int home_screen_fragment_pager = R.id.home_screen_fragment_pager;

  public static final int home_screen_img_text_cta_item_container = R.id.home_screen_img_text_cta_item_container;

  public static final int home_screen_img_text_cta_item_free = R.id.home_screen_img_text_cta_item_free;

  public static final int home_screen_img_text_cta_item_text = R.id.home_screen_img_text_cta_item_text;

  public static final int home_screen_img_text_cta_list_desc_item_text = R.id.home_screen_img_text_cta_list_desc_item_text;

  public static final int home_screen_img_text_cta_list_image_item_expiry = R.id.home_screen_img_text_cta_list_image_item_expiry;

  public static final int home_screen_img_text_cta_list_image_item_image = R.id.home_screen_img_text_cta_list_image_item_image;

  public static final int home_screen_img_text_cta_list_title_item_text = R.id.home_screen_img_text_cta_list_title_item_text;

  public static final int home_screen_item_carousel_image = R.id.home_screen_item_carousel_image;

  public static final int home_screen_item_horizontal_card_imageview = R.id.home_screen_item_horizontal_card_imageview;

  public static final int home_screen_item_horizontal_card_service_name = R.id.home_screen_item_horizontal_card_service_name;

  public static final int home_screen_item_horizontal_card_ui = R.id.home_screen_item_horizontal_card_ui;

  public static final int home_screen_location_icon = R.id.home_screen_location_icon;

  public static final int home_screen_no_network_view = R.id.home_screen_no_network_view;

  public static final int home_screen_old_subscription_item_list = R.id.home_screen_old_subscription_item_list;

  public static final int home_screen_popup_grid_item_container = R.id.home_screen_popup_grid_item_container;

  public static final int home_screen_popup_grid_item_description = R.id.home_screen_popup_grid_item_description;

  public static final int home_screen_popup_grid_item_image = R.id.home_screen_popup_grid_item_image;

  public static final int home_screen_popup_grid_item_text = R.id.home_screen_popup_grid_item_text;

  public static final int home_screen_rebook_professional_item_list = R.id.home_screen_rebook_professional_item_list;

  public static final int home_screen_request_info_item_list = R.id.home_screen_request_info_item_list;

  public static final int home_screen_selected_city = R.id.home_screen_selected_city;

  public static final int home_screen_spotlight_image_item_list = R.id.home_screen_spotlight_image_item_list;

  public static final int home_screen_spotlight_item_image = R.id.home_screen_spotlight_item_image;

  public static final int home_screen_spotlight_item_image_container = R.id.home_screen_spotlight_item_image_container;

  public static final int home_screen_wallet_carousel_item_cta_title = R.id.home_screen_wallet_carousel_item_cta_title;

  public static final int home_screen_wallet_carousel_item_subtitle = R.id.home_screen_wallet_carousel_item_subtitle;

  public static final int home_screen_wallet_carousel_item_timer = R.id.home_screen_wallet_carousel_item_timer;

  public static final int home_screen_wallet_carousel_item_timer_icon = R.id.home_screen_wallet_carousel_item_timer_icon;

  public static final int home_screen_wallet_carousel_item_title = R.id.home_screen_wallet_carousel_item_title;

  public static final int homescree_activity_location_container = R.id.homescree_activity_location_container;

  public static final int homescreen_carousel_item_overlay = R.id.homescreen_carousel_item_overlay;

  public static final int homescreen_carousel_item_overlay_2 = R.id.homescreen_carousel_item_overlay_2;

  public static final int homescreen_carousel_item_overlay_text = R.id.homescreen_carousel_item_overlay_text;

  public static final int homescreen_carousel_item_overlay_text_2 = R.id.homescreen_carousel_item_overlay_text_2;

  public static final int homescreen_category_collection_template_item_image = R.id.homescreen_category_collection_template_item_image;

  public static final int homescreen_category_collection_template_item_image_container = R.id.homescreen_category_collection_template_item_image_container;

  public static final int homescreen_category_collection_template_item_sub_title = R.id.homescreen_category_collection_template_item_sub_title;

  public static final int homescreen_category_collection_template_item_title = R.id.homescreen_category_collection_template_item_title;

  public static final int homescreen_grid_item_container = R.id.homescreen_grid_item_container;

  public static final int homescreen_grid_template_item_image = R.id.homescreen_grid_template_item_image;

  public static final int homescreen_grid_template_item_image_container = R.id.homescreen_grid_template_item_image_container;

  public static final int homescreen_image_item_image = R.id.homescreen_image_item_image;

  public static final int homescreen_image_item_overlay = R.id.homescreen_image_item_overlay;

  public static final int homescreen_image_item_overlay_text = R.id.homescreen_image_item_overlay_text;

  public static final int homescreen_item_footer = R.id.homescreen_item_footer;

  public static final int homescreen_item_footer_text = R.id.homescreen_item_footer_text;

  public static final int homescreen_item_header_block_container = R.id.homescreen_item_header_block_container;

  public static final int homescreen_item_header_cta = R.id.homescreen_item_header_cta;

  public static final int homescreen_item_header_cta_container = R.id.homescreen_item_header_cta_container;

  public static final int homescreen_item_header_icon = R.id.homescreen_item_header_icon;

  public static final int homescreen_item_header_icon_container = R.id.homescreen_item_header_icon_container;

  public static final int homescreen_item_header_image = R.id.homescreen_item_header_image;

  public static final int homescreen_item_header_subtext = R.id.homescreen_item_header_subtext;

  public static final int homescreen_item_header_subtitle_icon = R.id.homescreen_item_header_subtitle_icon;

  public static final int homescreen_item_header_text = R.id.homescreen_item_header_text;

  public static final int homescreen_strip_item_image = R.id.homescreen_strip_item_image;

  public static final int homescreen_strip_item_image_container = R.id.homescreen_strip_item_image_container;

  public static final int homescreen_strip_item_sub_text = R.id.homescreen_strip_item_sub_text;

  public static final int homescreen_strip_item_text = R.id.homescreen_strip_item_text;

  public static final int honorRequest = R.id.honorRequest;

  /**
   * This is an id, not LinearLayout.HORIZONTAL (0). Passing it to setOrientation does not select
   * horizontal layout.
   */
  public static final int horizontal = R.id.horizontal;

  /**
   * This is a separate id from horizontal. A lookup with one never returns a view tagged with the
   * other.
   */
  public static final int horizontal_only = R.id.horizontal_only;

  public static final int horizontal_scroll_selected_tab = R.id.horizontal_scroll_selected_tab;

  public static final int horizontal_scroll_unselected_tab = R.id.horizontal_scroll_unselected_tab;

  public static final int horizontal_scroll_view_container = R.id.horizontal_scroll_view_container;

  public static final int horizontal_scroll_view_pager = R.id.horizontal_scroll_view_pager;

  public static final int html = R.id.html;

  public static final int hybrid = R.id.hybrid;

  public static final int hygiene_cloud_tag_subheading = R.id.hygiene_cloud_tag_subheading;

  public static final int hygiene_rating_container = R.id.hygiene_rating_container;

  public static final int hygiene_rating_icon = R.id.hygiene_rating_icon;

  public static final int hygiene_rating_tag_container = R.id.hygiene_rating_tag_container;

  public static final int hygiene_rating_tag_text_view = R.id.hygiene_rating_tag_text_view;

  public static final int hygiene_rating_text = R.id.hygiene_rating_text;

  public static final int hygiene_rating_text_container = R.id.hygiene_rating_text_container;

  public static final int hygiene_rating_text_icon = R.id.hygiene_rating_text_icon;

  public static final int hygiene_rating_text_separator = R.id.hygiene_rating_text_separator;

  public static final int hygiene_rating_text_view = R.id.hygiene_rating_text_view;

  public static final int hygiene_tag_list = R.id.hygiene_tag_list;

  public static final int ib_overlay = R.id.ib_overlay;

  public static final int ic_checkoutsummary_cartitem_summary_memebership_icon = R.id.ic_checkoutsummary_cartitem_summary_memebership_icon;

  public static final int ic_dot = R.id.ic_dot;

  public static final int icon = R.id.icon;

  public static final int iconCount = R.id.iconCount;

  public static final int iconTextView1 = R.id.iconTextView1;

  public static final int iconTextView2 = R.id.iconTextView2;

  public static final int iconTextView4 = R.id.iconTextView4;

  public static final int iconTextView6 = R.id.iconTextView6;

  public static final int iconTextView7 = R.id.iconTextView7;

  public static final int iconTextView8 = R.id.iconTextView8;

  public static final int iconTextView9 = R.id.iconTextView9;

  public static final int icon_group = R.id.icon_group;

  public static final int icon_message_frame_layout = R.id.icon_message_frame_layout;

  public static final int icon_message_relative_layout = R.id.icon_message_relative_layout;

  public static final int icon_only = R.id.icon_only;

  public static final int icon_progress_frame_layout = R.id.icon_progress_frame_layout;

  public static final int icon_text_view = R.id.icon_text_view;

  public static final int icon_uri = R.id.icon_uri;

  public static final int ifRoom = R.id.ifRoom;

  public static final int ignore = R.id.ignore;

  public static final int ignoreRequest = R.id.ignoreRequest;

  /**
   * image, imageView, image_view and imageView2/imageView3 are all different ids. The exact name
   * must match the one declared in the layout being searched.
   */
  public static final int image = R.id.image;

  public static final int imageView = R.id.imageView;

  public static final int imageView2 = R.id.imageView2;

  public static final int imageView3 = R.id.imageView3;

  public static final int imageView_subcategory = R.id.imageView_subcategory;

  public static final int image_card_view_container = R.id.image_card_view_container;

  public static final int image_carousel_recycler_view = R.id.image_carousel_recycler_view;

  public static final int image_carousel_viewpager = R.id.image_carousel_viewpager;

  public static final int image_container = R.id.image_container;

  public static final int image_header = R.id.image_header;

  public static final int image_header_container = R.id.image_header_container;

  public static final int image_icon = R.id.image_icon;

  public static final int image_info_text_left = R.id.image_info_text_left;

  public static final int image_info_text_right = R.id.image_info_text_right;

  public static final int image_non_selected = R.id.image_non_selected;

  public static final int image_overlay = R.id.image_overlay;

  public static final int image_selected = R.id.image_selected;

  public static final int image_story = R.id.image_story;

  public static final int image_title_subtitle_toggle_container = R.id.image_title_subtitle_toggle_container;

  public static final int image_view = R.id.image_view;

  public static final int image_view_crop = R.id.image_view_crop;

  public static final int image_view_logo = R.id.image_view_logo;

  public static final int image_view_state_aspect_ratio = R.id.image_view_state_aspect_ratio;

  public static final int image_view_state_rotate = R.id.image_view_state_rotate;

  public static final int image_view_state_scale = R.id.image_view_state_scale;

  public static final int images_container = R.id.images_container;

  public static final int immediateStop = R.id.immediateStop;

  public static final int inapp_activity_content_container = R.id.inapp_activity_content_container;

  public static final int inapp_activity_relative_layout = R.id.inapp_activity_relative_layout;

  public static final int inapp_cover_frame_layout = R.id.inapp_cover_frame_layout;

  public static final int inapp_cover_image_frame_layout = R.id.inapp_cover_image_frame_layout;

  public static final int inapp_half_interstitial_frame_layout = R.id.inapp_half_interstitial_frame_layout;

  public static final int inapp_half_interstitial_image_frame_layout = R.id.inapp_half_interstitial_image_frame_layout;

  public static final int inapp_html_footer_frame_layout = R.id.inapp_html_footer_frame_layout;

  public static final int inapp_html_full_relative_layout = R.id.inapp_html_full_relative_layout;

  public static final int inapp_html_header_frame_layout = R.id.inapp_html_header_frame_layout;

  public static final int inapp_interstitial_frame_layout = R.id.inapp_interstitial_frame_layout;

  public static final int inapp_interstitial_image_frame_layout = R.id.inapp_interstitial_image_frame_layout;

  public static final int inbox_linear_layout = R.id.inbox_linear_layout;

  public static final int include = R.id.include;

  public static final int included = R.id.included;

  public static final int increment_icon = R.id.increment_icon;

  public static final int indeterminate = R.id.indeterminate;

  public static final int index_entity_types = R.id.index_entity_types;

  public static final int indicator = R.id.indicator;

  public static final int info = R.id.info;

  public static final int info_button = R.id.info_button;

  /**
   * info_seperator and info_divider are separate ids even though the names are close. The spelling
   * here must match the resource exactly, or compilation fails.
   */
  public static final int info_divider = R.id.info_divider;

  public static final int info_group = R.id.info_group;

  public static final int info_image = R.id.info_image;

  public static final int info_nudge = R.id.info_nudge;

  public static final int info_section_header = R.id.info_section_header;

  public static final int info_section_image = R.id.info_section_image;

  public static final int info_seperator = R.id.info_seperator;

  public static final int info_text = R.id.info_text;

  public static final int info_tiles_list = R.id.info_tiles_list;

  public static final int inline = R.id.inline;

  public static final int input_email_id = R.id.input_email_id;

  public static final int input_field_dropdown = R.id.input_field_dropdown;

  public static final int input_field_edit_text = R.id.input_field_edit_text;

  public static final int input_field_left_container = R.id.input_field_left_container;

  public static final int input_field_linear_layout = R.id.input_field_linear_layout;

  public static final int input_field_separator = R.id.input_field_separator;

  public static final int input_field_start_image = R.id.input_field_start_image;

  public static final int input_field_tag = R.id.input_field_tag;

  public static final int input_phone_number = R.id.input_phone_number;

  public static final int instant_message = R.id.instant_message;

  public static final int instruction1_img = R.id.instruction1_img;

  public static final int instruction1_txt = R.id.instruction1_txt;

  public static final int instruction2_img = R.id.instruction2_img;

  public static final int instruction2_txt = R.id.instruction2_txt;

  public static final int instruction3_img = R.id.instruction3_img;

  public static final int instruction3_txt = R.id.instruction3_txt;

  public static final int instruction4_img = R.id.instruction4_img;

  public static final int instruction4_txt = R.id.instruction4_txt;

  public static final int instructionGridView = R.id.instructionGridView;

  public static final int instructionImage = R.id.instructionImage;

  public static final int instructionText = R.id.instructionText;

  public static final int instruction_layout_parentRL = R.id.instruction_layout_parentRL;

  public static final int instruction_string = R.id.instruction_string;

  public static final int instruction_title_txt = R.id.instruction_title_txt;

  public static final int intent_action = R.id.intent_action;

  public static final int intent_activity = R.id.intent_activity;

  public static final int intent_data = R.id.intent_data;

  public static final int intent_data_id = R.id.intent_data_id;

  public static final int intent_extra_data = R.id.intent_extra_data;

  public static final int internal_login_signup_framelayout = R.id.internal_login_signup_framelayout;

  public static final int interstitial_button1 = R.id.interstitial_button1;

  public static final int interstitial_button2 = R.id.interstitial_button2;

  public static final int interstitial_image = R.id.interstitial_image;

  public static final int interstitial_image_relative_layout = R.id.interstitial_image_relative_layout;

  public static final int interstitial_linear_layout = R.id.interstitial_linear_layout;

  public static final int interstitial_message = R.id.interstitial_message;

  public static final int interstitial_relative_layout = R.id.interstitial_relative_layout;

  public static final int interstitial_title = R.id.interstitial_title;

  public static final int introducing_text = R.id.introducing_text;

  public static final int invalidate_transform = R.id.invalidate_transform;

  /**
   * This is a resource id, not View.INVISIBLE (4). Passing it to setVisibility does not hide the
   * view.
   */
  public static final int invisible = R.id.invisible;

  public static final int invitation_send = R.id.invitation_send;

  public static final int invite_referral_bg_image = R.id.invite_referral_bg_image;

  public static final int invite_referral_image = R.id.invite_referral_image;

  public static final int invite_referral_no_network_view = R.id.invite_referral_no_network_view;

  public static final int invite_referral_recycler_view = R.id.invite_referral_recycler_view;

  public static final int invite_referral_reward_logo = R.id.invite_referral_reward_logo;

  public static final int invite_referral_sub_title_text = R.id.invite_referral_sub_title_text;

  public static final int invite_referral_title_text = R.id.invite_referral_title_text;

  public static final int inward = R.id.inward;

  public static final int ip_addr = R.id.ip_addr;

  public static final int ip_addr_label = R.id.ip_addr_label;

  public static final int ip_addr_value = R.id.ip_addr_value;

  /**
   * This is an id, not Typeface.ITALIC (2). It cannot be used as a text style.
   */
  public static final int italic = R.id.italic;

  public static final int item_description = R.id.item_description;

  public static final int item_divider = R.id.item_divider;

  public static final int item_icon = R.id.item_icon;

  public static final int item_name = R.id.item_name;

  public static final int item_title = R.id.item_title;

  /**
   * The value is only meaningful as a key or lookup id within this app's resource table. Two
   * builds may assign it a different number, so anything that saved it earlier cannot rely on it
   * matching later.
   */
  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int item_uc_faq_description = R.id.item_uc_faq_description;

  public static final int item_uc_faq_title = R.id.item_uc_faq_title;

  public static final int item_uc_ledger_date = R.id.item_uc_ledger_date;

  public static final int item_uc_ledger_description = R.id.item_uc_ledger_description;

  public static final int item_uc_ledger_image = R.id.item_uc_ledger_image;

  public static final int item_uc_ledger_image_background = R.id.item_uc_ledger_image_background;

  public static final int item_uc_ledger_title = R.id.item_uc_ledger_title;

  public static final int item_uc_ledger_value = R.id.item_uc_ledger_value;

  public static final int itvBack = R.id.itvBack;

  public static final int itvHired = R.id.itvHired;

  public static final int itvHygieneRatingStar = R.id.itvHygieneRatingStar;

  public static final int itvProviderProfileDetailsToolbarShare = R.id.itvProviderProfileDetailsToolbarShare;

  public static final int itvRatingStar = R.id.itvRatingStar;

  public static final int itvShare = R.id.itvShare;

  public static final int itv_addon = R.id.itv_addon;

  public static final int itv_arrow = R.id.itv_arrow;

  public static final int itv_backPress = R.id.itv_backPress;

  public static final int itv_bullet = R.id.itv_bullet;

  public static final int itv_bullet_icon = R.id.itv_bullet_icon;

  public static final int itv_bullet_title_icon = R.id.itv_bullet_title_icon;

  public static final int itv_cancel = R.id.itv_cancel;

  public static final int itv_cashback_icon = R.id.itv_cashback_icon;

  public static final int itv_clear_location_button = R.id.itv_clear_location_button;

  public static final int itv_clear_search_text = R.id.itv_clear_search_text;

  public static final int itv_close_button = R.id.itv_close_button;

  public static final int itv_close_game_icon = R.id.itv_close_game_icon;

  /**
   * itv_country_dropdown and input_field_dropdown are distinct ids. Code that handles both must
   * check each one separately.
   */
  public static final int itv_country_dropdown = R.id.itv_country_dropdown;

  public static final int itv_cross = R.id.itv_cross;

  public static final int itv_cross_button_review = R.id.itv_cross_button_review;

  public static final int itv_current_location = R.id.itv_current_location;

  public static final int itv_icon = R.id.itv_icon;

  public static final int itv_info = R.id.itv_info;

  public static final int itv_location_icon = R.id.itv_location_icon;

  public static final int itv_offer = R.id.itv_offer;

  public static final int itv_option_select_overlay = R.id.itv_option_select_overlay;

  public static final int itv_remove_review_photo = R.id.itv_remove_review_photo;

  public static final int itv_review_tag_icon = R.id.itv_review_tag_icon;

  public static final int itv_save = R.id.itv_save;

  public static final int itv_search = R.id.itv_search;

  public static final int itv_share_icon = R.id.itv_share_icon;

  public static final int itv_sub_bullet_icon = R.id.itv_sub_bullet_icon;

  public static final int itv_subscription_icon = R.id.itv_subscription_icon;

  public static final int itv_thumb_play_button = R.id.itv_thumb_play_button;

  public static final int itv_tick = R.id.itv_tick;

  public static final int itv_tick_icon = R.id.itv_tick_icon;

  /**
   * ivCta1 and ivCta1Selected are separate ids, and so are ivCta2 and ivCta2Selected. A
   * selected/unselected pair means two different views, and toggling one does not affect the
   * other.
   */
  public static final int ivCta1 = R.id.ivCta1;

  public static final int ivCta1Selected = R.id.ivCta1Selected;

  public static final int ivCta2 = R.id.ivCta2;

  public static final int ivCta2Selected = R.id.ivCta2Selected;

  public static final int ivDescription = R.id.ivDescription;

  /**
   * The field names keep the exact case and spelling of the resource names, including mixed styles
   * such as ivPreview and item_title. The field is resolved by that exact name, so a different
   * case fails to compile.
   */
  public static final int ivPreview = R.id.ivPreview;
}
