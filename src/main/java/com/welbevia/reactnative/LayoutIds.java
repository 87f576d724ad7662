package com.welbevia.reactnative;

/**
 * Layout ids of the React Native module, mirrored from R.layout.
 */
public final class LayoutIds {
    public static final int media_progress_bar = R.layout.media_progress_bar;
}
