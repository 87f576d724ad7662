package com.welbevia.welbevia.widgetstore;

/**
 * Layouts of the add-on and quantity widgets.
 * Each field copies the value from the generated R class of this package.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int add_on_layout = R.layout.add_on_layout;
    public static final int quantity_toggle_layout = R.layout.quantity_toggle_layout;
    public static final int widget_rating_spectrum_layout = R.layout.widget_rating_spectrum_layout;
}
