/*
 * Reports the display size from system metrics, in pixels or in dp.
 */
package com.welbevia.reactnative.utils

import android.content.res.Resources

object ScreenMetrics {

    fun getScreenSizeDp(): Size {
        val screenSizePx = getDisplaySize()
        return Size(screenSizePx.width.pxToDp(), screenSizePx.height.pxToDp())
    }

    fun getDisplaySize(): Size {
        val metrics = Resources.getSystem().displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    fun Int.pxToDp(): Int {
        // Rounds to the nearest dp, e.g. 1080 px at density 2.75 is 392.7, giving 393.
        return Math.round(this / Resources.getSystem().displayMetrics.density)
    }

}
