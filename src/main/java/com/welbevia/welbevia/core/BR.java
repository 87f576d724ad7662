package com.welbevia.welbevia.core;

/**
 * Ids passed to setVariable by the core bindings; each binding compares against them to choose a setter.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int c = 2;

  public static final int callback = 3;

  public static final int clickHandler = 4;

  public static final int column = 5;

  public static final int columnIndex = 6;

  public static final int count = 7;

  public static final int d = 8;

  public static final int data = 9;

  public static final int e = 10;

  public static final int f = 11;

  public static final int handler = 12;

  public static final int homeScreenActions = 13;

  public static final int index = 14;

  public static final int item = 15;

  public static final int itemIndex = 16;

  public static final int itemPosition = 17;

  public static final int listener = 18;

  public static final int model = 19;

  public static final int offset = 20;

  public static final int position = 21;

  public static final int presenter = 22;

  public static final int sectionIndex = 23;

  public static final int sectionPosition = 24;

  public static final int span = 25;

  public static final int spanCount = 26;

  public static final int stripIndex = 27;
}
