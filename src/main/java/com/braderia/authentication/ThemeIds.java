package com.braderia.authentication;

/**
 * Text appearance (style) ids of the Orion login screens.
 */
public final class ThemeIds {
  public static final int uc_font_black_24sp = R.style.uc_font_black_24sp;
}
