package com.welbevia.welbevia.login;

/**
 * Layout ids of the login screens (the bindings inflate these).
 */
public final class LoginLayouts {
  public static final int layout_country_item = R.layout.layout_country_item;
  public static final int layout_select_country = R.layout.layout_select_country;
  public static final int login_signup_bottom_sheet = R.layout.login_signup_bottom_sheet;
  public static final int otp_bottom_sheet = R.layout.otp_bottom_sheet;
  public static final int login_fields_layout = R.layout.login_fields_layout;
  public static final int login_name_field_layout = R.layout.login_name_field_layout;
}
