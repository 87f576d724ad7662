package com.welbevia.welbevia.login;

/**
 * Style ids of the login bottom sheets.
 */
public final class LoginStyles {
  public static final int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
}
