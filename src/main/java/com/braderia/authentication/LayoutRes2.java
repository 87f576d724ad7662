/*
 * Seven layout ids from R.layout, each under the same name as its resource field, grouped as
 * constants of a final class.
 */
package com.braderia.authentication;

/**
 * Layout ids of the Orion login screens.
 */
public final class LayoutRes2 {
  /**
   * A layout is looked up here by its resource name, for example fragment_orion_login.
   */
  public static final int activity_auth_testing = R.layout.activity_auth_testing;
  public static final int country_select_item = R.layout.country_select_item;
  public static final int fragment_country_select = R.layout.fragment_country_select;
  public static final int fragment_gender_select = R.layout.fragment_gender_select;
  public static final int fragment_orion_language_change_bottom_sheet = R.layout.fragment_orion_language_change_bottom_sheet;
  public static final int fragment_orion_login = R.layout.fragment_orion_login;
  public static final int fragment_orion_otp = R.layout.fragment_orion_otp;
}
