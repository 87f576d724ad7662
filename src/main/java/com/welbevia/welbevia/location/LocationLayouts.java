package com.welbevia.welbevia.location;

/** Layouts of the location module, by name. */
public final class LocationLayouts {
  public static final int fragment_outside_bounds = R.layout.fragment_outside_bounds;
}
