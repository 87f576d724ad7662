package com.welbevia.welbevia.core;

/**
 * Layouts of the app, by the names its screens give them. Each field copies the value from the
 * generated R class of this package.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int activity_bottom_navigation = R.layout.activity_bottom_navigation;
    public static final int activity_transparent = R.layout.activity_transparent;
    public static final int activity_notification_intent_receiver = R.layout.activity_notification_intent_receiver;
    public static final int layout_stack_trace = R.layout.layout_stack_trace;
    public static final int layout_bottom_navigation_reward_fragment = R.layout.layout_bottom_navigation_reward_fragment;
    public static final int new_uc_wallet_layout = R.layout.new_uc_wallet_layout;
    public static final int uc_multiple_category_accept_invite = R.layout.uc_multiple_category_accept_invite;
    public static final int fragment_location_detection = R.layout.fragment_location_detection;
    public static final int activity_install_from_playstore = R.layout.activity_install_from_playstore;
    public static final int home_container_fragment_layout = R.layout.home_container_fragment_layout;
    public static final int activity_deeplink_layout = R.layout.activity_deeplink_layout;
    public static final int activity_single_select_options = R.layout.activity_single_select_options;
    public static final int activity_settings = R.layout.activity_settings;
    public static final int toolbar = R.layout.toolbar;
    public static final int item_uc_ledger = R.layout.item_uc_ledger;
    public static final int item_uc_faq = R.layout.item_uc_faq;
    public static final int referral_contact_item = R.layout.referral_contact_item;
    public static final int bullet_item = R.layout.bullet_item;
    public static final int subscription_purchase_history_popup_item_layout = R.layout.subscription_purchase_history_popup_item_layout;
    public static final int subscription_purchase_history_item_data_layout = R.layout.subscription_purchase_history_item_data_layout;
    public static final int activity_my_subscription = R.layout.activity_my_subscription;
    public static final int my_subscription_list_item = R.layout.my_subscription_list_item;
    public static final int my_extra_benefit_item = R.layout.my_extra_benefit_item;
    public static final int subscription_purchase_history_popup = R.layout.subscription_purchase_history_popup;
    public static final int extra_benefit_how_to_avail_popup = R.layout.extra_benefit_how_to_avail_popup;
    public static final int dialog_edit_profile_otp = R.layout.dialog_edit_profile_otp;
    public static final int dialog_edit_profile_confirmation = R.layout.dialog_edit_profile_confirmation;
    public static final int activity_dev_settings = R.layout.activity_dev_settings;
    public static final int activity_fragment_container = R.layout.activity_fragment_container;
    public static final int layout_accept_invite_old_template = R.layout.layout_accept_invite_old_template;
    public static final int webview_fragment_layout = R.layout.webview_fragment_layout;
    public static final int luminosity_review_item_list = R.layout.luminosity_review_item_list;
    public static final int network_state_paging_layout = R.layout.network_state_paging_layout;
    public static final int activity_luminosity_reviews = R.layout.activity_luminosity_reviews;
    // layouts of the core data bindings (DataBinderMapperImpl)
    public static final int activity_invite_referrals_layout = R.layout.activity_invite_referrals_layout;
    public static final int category_landing_page_bullet_item = R.layout.category_landing_page_bullet_item;
    public static final int category_landing_page_cart_sections_grid_container = R.layout.category_landing_page_cart_sections_grid_container;
    public static final int category_landing_page_cart_sections_grid_item = R.layout.category_landing_page_cart_sections_grid_item;
    public static final int category_landing_page_category_list_item = R.layout.category_landing_page_category_list_item;
    public static final int category_landing_page_first_question_collective_container = R.layout.category_landing_page_first_question_collective_container;
    public static final int category_landing_page_first_question_single_select_container = R.layout.category_landing_page_first_question_single_select_container;
    public static final int category_landing_page_header_stories = R.layout.category_landing_page_header_stories;
    public static final int category_landing_page_list_item = R.layout.category_landing_page_list_item;
    public static final int category_landing_page_media_carousel_container = R.layout.category_landing_page_media_carousel_container;
    public static final int category_landing_page_media_carousel_single_item = R.layout.category_landing_page_media_carousel_single_item;
    public static final int category_landing_page_review_item = R.layout.category_landing_page_review_item;
    public static final int category_landing_page_review_view_more_item = R.layout.category_landing_page_review_view_more_item;
    public static final int cross_selling_scratch_card_dialog = R.layout.cross_selling_scratch_card_dialog;
    public static final int discovery_info_strip_item_body_container = R.layout.discovery_info_strip_item_body_container;
    public static final int discovery_offer_item_body_container = R.layout.discovery_offer_item_body_container;
    public static final int fragment_homescreen = R.layout.fragment_homescreen;
    public static final int homescreen_carousel_item_body_container = R.layout.homescreen_carousel_item_body_container;
    public static final int homescreen_carousel_template_item = R.layout.homescreen_carousel_template_item;
    public static final int homescreen_category_collection_template_item = R.layout.homescreen_category_collection_template_item;
    public static final int homescreen_category_exposed_grid_items_body_container = R.layout.homescreen_category_exposed_grid_items_body_container;
    public static final int homescreen_category_exposed_template_item = R.layout.homescreen_category_exposed_template_item;
    public static final int homescreen_grid_template_item = R.layout.homescreen_grid_template_item;
    public static final int homescreen_image_item_body_container = R.layout.homescreen_image_item_body_container;
    public static final int homescreen_item_divider_container = R.layout.homescreen_item_divider_container;
    public static final int homescreen_item_footer_container = R.layout.homescreen_item_footer_container;
    public static final int homescreen_item_header_image_subtitle_icon_container = R.layout.homescreen_item_header_image_subtitle_icon_container;
    public static final int homescreen_item_header_image_title_subtitle_container = R.layout.homescreen_item_header_image_title_subtitle_container;
    public static final int homescreen_item_header_title_subtitle_block_container = R.layout.homescreen_item_header_title_subtitle_block_container;
    public static final int homescreen_item_header_title_subtitle_container = R.layout.homescreen_item_header_title_subtitle_container;
    public static final int homescreen_item_header_title_subtitle_cta_container = R.layout.homescreen_item_header_title_subtitle_cta_container;
    public static final int homescreen_item_space_container = R.layout.homescreen_item_space_container;
    public static final int homescreen_old_subscription_item_body_container = R.layout.homescreen_old_subscription_item_body_container;
    public static final int homescreen_old_subscription_item_cta = R.layout.homescreen_old_subscription_item_cta;
    public static final int homescreen_old_subscription_item_desc = R.layout.homescreen_old_subscription_item_desc;
    public static final int homescreen_old_subscription_item_image = R.layout.homescreen_old_subscription_item_image;
    public static final int homescreen_old_subscription_item_title = R.layout.homescreen_old_subscription_item_title;
    public static final int homescreen_old_subscription_plan_details = R.layout.homescreen_old_subscription_plan_details;
    public static final int homescreen_rebook_professional_item_body_container = R.layout.homescreen_rebook_professional_item_body_container;
    public static final int homescreen_rebook_professional_template_item = R.layout.homescreen_rebook_professional_template_item;
    public static final int homescreen_request_info_item = R.layout.homescreen_request_info_item;
    public static final int homescreen_request_info_item_body_container = R.layout.homescreen_request_info_item_body_container;
    public static final int homescreen_spotlight_image_template_item = R.layout.homescreen_spotlight_image_template_item;
    public static final int homescreen_spotlight_imagelist_item_body_container = R.layout.homescreen_spotlight_imagelist_item_body_container;
    public static final int homescreen_spotlight_imageonly_item = R.layout.homescreen_spotlight_imageonly_item;
    public static final int homescreen_spotlight_sku_template_item = R.layout.homescreen_spotlight_sku_template_item;
    public static final int homescreen_strip_item_body_container = R.layout.homescreen_strip_item_body_container;
    public static final int homescreen_subscription_carousal_item = R.layout.homescreen_subscription_carousal_item;
    public static final int homescreen_subscription_view = R.layout.homescreen_subscription_view;
    public static final int layout_referral_contact_share_item = R.layout.layout_referral_contact_share_item;
    public static final int layout_referral_footer = R.layout.layout_referral_footer;
    public static final int layout_referral_header = R.layout.layout_referral_header;
    public static final int layout_referral_help_section = R.layout.layout_referral_help_section;
    public static final int layout_referral_info_section = R.layout.layout_referral_info_section;
    public static final int layout_referral_scretch_cards = R.layout.layout_referral_scretch_cards;
    public static final int layout_referral_single_referral_item_v3 = R.layout.layout_referral_single_referral_item_v3;
    public static final int activity_payments_options_seperator = R.layout.activity_payments_options_seperator;
    public static final int search_v2_recent_search_items_layout = R.layout.search_v2_recent_search_items_layout;
    public static final int search_v2_search_item = R.layout.search_v2_search_item;
    public static final int search_v2_search_zero_result_item = R.layout.search_v2_search_zero_result_item;
    public static final int search_v2_section_grid_carousel_container = R.layout.search_v2_section_grid_carousel_container;
    public static final int search_v2_tabs_item = R.layout.search_v2_tabs_item;
    public static final int single_select_options_list_item = R.layout.single_select_options_list_item;
    public static final int sticky_carousal_view = R.layout.sticky_carousal_view;
    public static final int subscription_tiles_template_item = R.layout.subscription_tiles_template_item;
    public static final int subscription_tiles_template_view = R.layout.subscription_tiles_template_view;
    public static final int uc_essentials_light_service_collection = R.layout.uc_essentials_light_service_collection;
    public static final int uc_essentials_rich_service_collection = R.layout.uc_essentials_rich_service_collection;
    public static final int uc_essentials_rich_service_collection_item = R.layout.uc_essentials_rich_service_collection_item;
    public static final int uc_essentials_service_list = R.layout.uc_essentials_service_list;
    public static final int activity_svg = R.layout.activity_svg;
    public static final int layout_uc_rewards_triple = R.layout.layout_uc_rewards_triple;
    public static final int item_svg_icons = R.layout.item_svg_icons;
    public static final int youtube = R.layout.youtube;
    public static final int activity_view_all_categories = R.layout.activity_view_all_categories;
    public static final int home_screen_popup_grid_item = R.layout.home_screen_popup_grid_item;
    public static final int activity_image_gallery = R.layout.activity_image_gallery;
}
