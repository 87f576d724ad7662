/*
 * Holds five named int constants that are copied into readers at compile time; the first four are
 * consecutive.
 */
package com.braderia.uicomponents;

public final class FontIds {
  public static final int open_sauce = 2131296256;

  public static final int os_bold = 2131296257;

  public static final int os_regular = 2131296258;

  public static final int os_semi_bold = 2131296259;

  /**
   * The value jumps from 2131296259 to 2131296262, so two numbers between them have no name here.
   */
  public static final int ucicons = 2131296262;
}
