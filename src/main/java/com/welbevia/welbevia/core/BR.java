package com.welbevia.welbevia.core;

/**
 * Ids passed to setVariable by the core bindings; each binding compares against them to choose a setter.
 * item, baseItemClickHandler, itemPosition and parentPosition carry the ids ucshared.BR gives them
 * (3, 4, 5, 7), which DataBindingViewHolder passes.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int baseItemClickHandler = 4;

  public static final int c = 2;

  public static final int callback = 6;

  public static final int clickHandler = 8;

  public static final int column = 9;

  public static final int columnIndex = 10;

  public static final int count = 11;

  public static final int d = 12;

  public static final int data = 13;

  public static final int e = 14;

  public static final int f = 15;

  public static final int handler = 16;

  public static final int homeScreenActions = 17;

  public static final int index = 18;

  public static final int item = 3;

  public static final int itemIndex = 19;

  public static final int itemPosition = 5;

  public static final int listener = 20;

  public static final int model = 21;

  public static final int offset = 22;

  public static final int parentPosition = 7;

  public static final int position = 23;

  public static final int presenter = 24;

  public static final int sectionIndex = 25;

  public static final int sectionPosition = 26;

  public static final int span = 27;

  public static final int spanCount = 28;

  public static final int stripIndex = 29;
}
