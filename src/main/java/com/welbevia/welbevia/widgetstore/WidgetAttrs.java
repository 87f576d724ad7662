package com.welbevia.welbevia.widgetstore;

/**
 * Theme attributes that the widget store reads.
 * Each field copies the value from the generated R class of this package.
 */
public final class WidgetAttrs {

    private WidgetAttrs() {
    }

    public static final int bottomSheetDialogTheme = R.attr.bottomSheetDialogTheme;
    public static final int enabled = R.attr.enabled;
}
