package com.braderia.tabLayout;

/**
 * Layout ids of the tab layout screen and its tabs.
 */
public final class TabLayoutLayouts {
  public static final int activity_tab_layout = R.layout.activity_tab_layout;
  public static final int default_tab_item = R.layout.default_tab_item;
  public static final int lottie_tab_item = R.layout.lottie_tab_item;
}
