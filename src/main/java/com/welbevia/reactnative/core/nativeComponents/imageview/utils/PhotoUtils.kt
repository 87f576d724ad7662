package com.welbevia.reactnative.core.nativeComponents.imageview.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource

/**
 * Callbacks and scale modes of the React image views' loads (ImageUtils.loadImageInto).
 */
object PhotoUtils {
    interface LoadCallback {
        fun onSuccess(drawable: Drawable?, source: DataSource?)
        fun onFailure(msg: String)
    }

    /**
     * How a loaded image is fitted into its view.
     */
    enum class ScaleMode {
        FIT_CENTER, CENTER_INSIDE, CENTER_CROP
    }
}
