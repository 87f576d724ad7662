package com.welbevia.reactnative.core.nativeComponents.videoplayer.utils

/**
 * The video resize modes the view manager exports to JS; unknown values fall back to fit.
 */
object ResizeMode {
    const val RESIZE_MODE_FIT = 0
    const val RESIZE_MODE_FIXED_WIDTH = 1
    const val RESIZE_MODE_FIXED_HEIGHT = 2
    const val RESIZE_MODE_FILL = 3
    const val RESIZE_MODE_CENTER_CROP = 4

    @JvmStatic
    fun fromValue(value: Int): Int = when (value) {
        RESIZE_MODE_FILL -> RESIZE_MODE_FILL
        RESIZE_MODE_CENTER_CROP -> RESIZE_MODE_CENTER_CROP
        RESIZE_MODE_FIXED_WIDTH -> RESIZE_MODE_FIXED_WIDTH
        RESIZE_MODE_FIXED_HEIGHT -> RESIZE_MODE_FIXED_HEIGHT
        else -> RESIZE_MODE_FIT
    }
}
