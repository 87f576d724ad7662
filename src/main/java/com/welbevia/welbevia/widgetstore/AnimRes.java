package com.welbevia.welbevia.widgetstore;

/**
 * Animations of the widget store.
 * Each field copies the value from the generated R class of this package.
 */
public final class AnimRes {

    private AnimRes() {
    }

    public static final int enter_from_left = R.anim.enter_from_left;
    public static final int exit_to_right = R.anim.exit_to_right;
    public static final int wobble = R.anim.wobble;
}
