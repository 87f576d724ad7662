/*
 * Layout ids of the widget store under fixed names, among them the animation progress dialog,
 * no-internet, single-select and add-button layouts; the private constructor stops the holder from
 * being instantiated.
 */
package com.welbevia.welbevia.widgetstore;

/**
 * Layouts of the widget store.
 * Each field copies the value from the generated R class of this package.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    /**
     * Each field is a compile-time constant only if the R field it reads is one, and that decides
     * whether it can label a Java switch case.
     */
    public static final int activity_recycler_adapters_default_item = R.layout.activity_recycler_adapters_default_item;
    public static final int animated_pulse_layout = R.layout.animated_pulse_layout;
    public static final int dialog_multideploymentid = R.layout.dialog_multideploymentid;
    public static final int layout_game_view = R.layout.layout_game_view;
    public static final int name_title_toggle_layout = R.layout.name_title_toggle_layout;
    public static final int no_internet_layout = R.layout.no_internet_layout;
    public static final int post_request_spring_animation_layout = R.layout.post_request_spring_animation_layout;
    public static final int uc_animation_progress_dialog = R.layout.uc_animation_progress_dialog;
    public static final int uc_single_select_dialog_layout = R.layout.uc_single_select_dialog_layout;
    public static final int uc_single_select_option_item = R.layout.uc_single_select_option_item;
    public static final int widget_add_button = R.layout.widget_add_button;
    public static final int layout_exoplayer_view = R.layout.layout_exoplayer_view;
    public static final int widget_add_button_text = R.layout.widget_add_button_text;
    public static final int widget_checkout_cta_button = R.layout.widget_checkout_cta_button;
    /**
     * Each initializer names its R.layout entry, so renaming a layout file breaks compilation here
     * until the matching field is renamed too.
     */
    public static final int widget_uc_divider = R.layout.widget_uc_divider;
}
