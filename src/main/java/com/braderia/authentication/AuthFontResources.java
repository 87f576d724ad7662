/*
 * Holds five integer identifiers as public static final constants, so each use compiles to the
 * literal value.
 */
package com.braderia.authentication;

public final class AuthFontResources {
  public final static int os_bold = 2131296257;
  public final static int os_semi_bold = 2131296259;
  public final static int os_regular = 2131296258;
  public final static int roboto_medium_numbers = 2131296261;
  public final static int ucicons = 2131296262;
}
