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
    public static final int activity_svg = R.layout.activity_svg;
    public static final int item_svg_icons = R.layout.item_svg_icons;
    public static final int youtube = R.layout.youtube;
    public static final int activity_view_all_categories = R.layout.activity_view_all_categories;
    public static final int home_screen_popup_grid_item = R.layout.home_screen_popup_grid_item;
    public static final int activity_image_gallery = R.layout.activity_image_gallery;
}
