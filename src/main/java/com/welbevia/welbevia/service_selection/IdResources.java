/*
 * Publishes view ids of this package as public static int fields of one class, so binding code can
 * read them as IdResources fields.
 */
package com.welbevia.welbevia.service_selection;

/** View ids that the service selection view bindings look up. Each field copies the value from the generated R class of this package. */
public final class IdResources {

    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * meant to be read.
     */
    private IdResources() {
    }

    /**
     * Each field takes its value from the R.id field of the same name when the class is
     * initialized, so removing or renaming an id in the layouts stops this class from compiling.
     */
    public static final int add_on_cta = R.id.add_on_cta;
    public static final int cta_divider = R.id.cta_divider;
    public static final int divider = R.id.divider;
    public static final int info_divider = R.id.info_divider;
    public static final int info_group = R.id.info_group;
    public static final int info_text = R.id.info_text;
    public static final int itv_bullet_icon = R.id.itv_bullet_icon;
    public static final int iv_image = R.id.iv_image;
    public static final int package_item_offer_item_image = R.id.package_item_offer_item_image;
    public static final int package_item_offer_item_offer_text = R.id.package_item_offer_item_offer_text;
    public static final int package_item_offer_item_offer_timer = R.id.package_item_offer_item_offer_timer;
    public static final int package_item_offer_item_progress_info_text = R.id.package_item_offer_item_progress_info_text;
    public static final int package_item_offer_item_progress_info_value = R.id.package_item_offer_item_progress_info_value;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rv_addons = R.id.rv_addons;
    public static final int tv_bullet_text = R.id.tv_bullet_text;
    public static final int tv_done_1 = R.id.tv_done_1;
    public static final int tv_heading = R.id.tv_heading;
    public static final int tv_section_description = R.id.tv_section_description;
    public static final int tv_title = R.id.tv_title;
}
