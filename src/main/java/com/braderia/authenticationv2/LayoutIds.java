/*
 * Gathers the module's layout resources into one class of int constants. Each constant equals the
 * R.layout id of the same name, so other code can name a layout through LayoutIds instead of R.
 * Adding an entry here needs the matching layout resource, or R has no such field and the build
 * fails.
 */
package com.braderia.authenticationv2;

/**
 * Layout ids of this module (the bindings inflate these).
 */
public final class LayoutIds {
  public static final int fragment_change_language_b_s = R.layout.fragment_change_language_b_s;
  public static final int fragment_cloudflare_blocked = R.layout.fragment_cloudflare_blocked;
  public static final int fragment_country_bs = R.layout.fragment_country_bs;
  public static final int fragment_email = R.layout.fragment_email;
  public static final int fragment_email_bs = R.layout.fragment_email_bs;
  public static final int fragment_recover_account = R.layout.fragment_recover_account;
  public static final int fragment_recover_account_b_s = R.layout.fragment_recover_account_b_s;
  public static final int fragment_auth_bottomsheet = R.layout.fragment_auth_bottomsheet;
  public static final int fragment_login = R.layout.fragment_login;
  public static final int fragment_login_bs = R.layout.fragment_login_bs;
  public static final int fragment_o_t_p = R.layout.fragment_o_t_p;
  public static final int fragment_otp_b_s = R.layout.fragment_otp_b_s;
  public static final int terms_conditions_bs = R.layout.terms_conditions_bs;
  public static final int uc_item_radio = R.layout.uc_item_radio;
}
