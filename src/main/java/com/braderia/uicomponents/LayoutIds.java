/*
 * Re-exports this module's layout resource ids as public constants, each equal to the R.layout
 * field of the same name, so other code can reach them through one class.
 */
package com.braderia.uicomponents;

/**
 * Layout ids of this module.
 */
public final class LayoutIds {
  public static final int uc_icon_text = R.layout.uc_icon_text;
  public static final int uc_icon_text_button = R.layout.uc_icon_text_button;
  public static final int uc_item_radio = R.layout.uc_item_radio;
  public static final int uc_otp_input = R.layout.uc_otp_input;
  public static final int uc_phone_input = R.layout.uc_phone_input;
  public static final int uc_primary_button = R.layout.uc_primary_button;
  public static final int uc_shimmer_text = R.layout.uc_shimmer_text;
}
