package com.welbevia.welbevia.service_selection;

/** Themes of the service selection bottom sheets. Each field copies the value from the generated R class of this package. */
public final class StyleIds {

    private StyleIds() {
    }

    public static final int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
    public static final int EditableBottomSheetTheme = R.style.EditableBottomSheetTheme;
}
