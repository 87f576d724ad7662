package com.welbevia.reactnative;

public final class RawResources {
  public static final int clap_lottie=2131886086;

  public static final int dark_dot_loader=2131886088;

  public static final int heart_lottie=2131886095;

  public static final int light_dot_loader=2131886100;

  /**
   * Blank finals here: map_style, video_shimmer and white_dot_loader are not constants, so reading
   * one initializes the class.
   */
  public static final int map_style;

  public static final int thumbs_up_lottie=2131886109;

  public static final int video_shimmer;

  public static final int white_dot_loader;

  // Assigned at class init so callers read them at run time instead of inlining.
  static {
    map_style=2131886103;
    video_shimmer=2131886113;
    white_dot_loader=2131886114;
  }
}
