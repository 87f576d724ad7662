package com.welbevia.welbevia.ucshared;

/**
 * Theme (style) ids of the shared module's bottom sheets.
 */
public final class ThemeResources {
    public static final int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
    public static final int TransparentBottomSheetDialogTheme = R.style.TransparentBottomSheetDialogTheme;
    public static final int UcBottomSheetDialogTheme = R.style.UcBottomSheetDialogTheme;
}
