package com.welbevia.welbevia.login;

/**
 * Layout ids of the login screens (the bindings inflate these).
 */
public final class LoginLayouts {
  public static final int login_fields_layout = R.layout.login_fields_layout;
  public static final int login_name_field_layout = R.layout.login_name_field_layout;
}
