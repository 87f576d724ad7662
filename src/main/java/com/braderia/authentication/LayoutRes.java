package com.braderia.authentication;

/**
 * Layout ids of the Orion sign-up screen.
 */
public final class LayoutRes {
  public static final int fragment_orion_sign_up = R.layout.fragment_orion_sign_up;
}
