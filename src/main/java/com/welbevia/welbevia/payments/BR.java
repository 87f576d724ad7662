/*
 * Integer ids for bindable variables, which each binding's setVariable compares against.
 */
package com.welbevia.welbevia.payments;

public class BR {
  public static final int model = 3;

  public static final int presenter = 4;

  public static final int adapter = 6;
}
