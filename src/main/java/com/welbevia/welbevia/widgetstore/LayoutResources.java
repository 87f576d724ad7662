package com.welbevia.welbevia.widgetstore;

/**
 * Layouts of the rating widgets.
 * Each field copies the value from the generated R class of this package.
 */
public final class LayoutResources {

    private LayoutResources() {
    }

    public static final int widget_rating_spectrum_layout = R.layout.widget_rating_spectrum_layout;
}
