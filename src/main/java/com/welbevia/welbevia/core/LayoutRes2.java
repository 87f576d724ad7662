package com.welbevia.welbevia.core;

/**
 * Layouts of the app, by the names its screens give them. Each field copies the value from the
 * generated R class of this package.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int activity_bottom_navigation = R.layout.activity_bottom_navigation;
    public static final int activity_transparent = R.layout.activity_transparent;
    public static final int layout_stack_trace = R.layout.layout_stack_trace;
}
