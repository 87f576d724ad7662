package com.braderia.dialog;

/**
 * Drawable ids of the dialogs.
 */
public final class DrawableRes2 {
    public static final int transparent_background = R.drawable.transparent_background;
}
