package com.braderia.uicomponents;

/**
 * Raw resource ids of this module.
 */
public final class RawIds {
  public static final int white_dot_loader = R.raw.white_dot_loader;
}
