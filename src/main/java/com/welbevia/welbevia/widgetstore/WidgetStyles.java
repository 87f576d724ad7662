package com.welbevia.welbevia.widgetstore;

/**
 * Styles that the widget store views apply.
 * Each field copies the value from the generated R class of this package.
 */
public final class WidgetStyles {

    private WidgetStyles() {
    }

    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = R.style.Theme_AppCompat_Light_NoActionBar_FullScreen;
    public static final int Theme_Design_Light_BottomSheetDialog = R.style.Theme_Design_Light_BottomSheetDialog;
    public static final int uc_font_medium_16sp = R.style.uc_font_medium_16sp;
}
