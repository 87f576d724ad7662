package com.welbevia.reactnative;

public final class MenuResources {
  /**
   * As a blank final, this is not a constant and cannot be a switch case label.
   */
  public static final int ucrop_menu_activity;

  // Assigned at class init so callers read it at run time instead of inlining.
  static {
    ucrop_menu_activity=2131689474;
  }
}
