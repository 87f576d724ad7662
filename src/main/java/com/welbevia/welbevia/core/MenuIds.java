/*
 * Holds three int constants with consecutive values, one per menu name.
 */
package com.welbevia.welbevia.core;

public final class MenuIds {

  public static final int menu_on_toc_click = 2131689472;

  public static final int menu_option = 2131689473;

  public static final int ucrop_menu_activity = 2131689474;
}
