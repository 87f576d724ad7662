package com.welbevia.welbevia.service_selection;

/** Layouts that the service selection view bindings inflate. Each field copies the value from the generated R class of this package. */
public final class LayoutResources {

    private LayoutResources() {
    }

    public static final int bullet_item_single_select_package_option = R.layout.bullet_item_single_select_package_option;
    public static final int cancel_done_button_layout = R.layout.cancel_done_button_layout;
    public static final int cart_add_on_layout = R.layout.cart_add_on_layout;
    public static final int package_item_details_media_carousel_item_layout = R.layout.package_item_details_media_carousel_item_layout;
    public static final int package_item_details_media_carousel_layout = R.layout.package_item_details_media_carousel_layout;
    public static final int package_item_details_offer_layout = R.layout.package_item_details_offer_layout;
}
