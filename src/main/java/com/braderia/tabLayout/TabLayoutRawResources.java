/*
 * Holds int raw resource identifiers as public static final fields, declared in ascending value
 * order, so dortarix_hypersdk_keep sits between heart_lottie and light_dot_loader by value rather
 * than by name.
 */
package com.braderia.tabLayout;

public final class TabLayoutRawResources {
  public static final int clap_lottie = 2131886086;

  /**
   * This field has no initializer and is assigned in the static block, so it is not a compile-time
   * constant. Classes that use it read it at run time instead of copying the number in, and it
   * cannot serve as a switch case label.
   */
  public static final int dark_dot_loader;

  public static final int firebase_common_keep = 2131886092;

  public static final int firebase_crashlytics_keep = 2131886093;

  public static final int google_pay_inapp_api_config = 2131886094;

  public static final int heart_lottie = 2131886095;

  public static final int dortarix_hypersdk_keep = 2131886097;

  public static final int light_dot_loader = 2131886100;

  public static final int map_style = 2131886103;

  public static final int thumbs_up_lottie = 2131886109;

  public static final int video_shimmer = 2131886113;

  public static final int white_dot_loader = 2131886114;

  static {
    dark_dot_loader = 2131886088;
  }
}
