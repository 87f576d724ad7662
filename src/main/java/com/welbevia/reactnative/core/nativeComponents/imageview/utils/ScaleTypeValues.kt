/*
 * Turns the stored number of an image scale-type attribute into the matching ImageView.ScaleType
 * enum value.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview.utils

import android.widget.ImageView

/**
 * The image_scaleType attribute's values, numbered as android:scaleType numbers them.
 */
object ScaleTypeValues {
    /**
     * Keys run from 0 to 7 only, so a lookup for any other number through getMap() gives null and
     * the caller must choose a default.
     */
    private val map = mapOf(
        0 to ImageView.ScaleType.MATRIX,
        1 to ImageView.ScaleType.FIT_XY,
        2 to ImageView.ScaleType.FIT_START,
        3 to ImageView.ScaleType.FIT_CENTER,
        4 to ImageView.ScaleType.FIT_END,
        5 to ImageView.ScaleType.CENTER,
        6 to ImageView.ScaleType.CENTER_CROP,
        7 to ImageView.ScaleType.CENTER_INSIDE
    )

    fun getMap(): Map<Int, ImageView.ScaleType> = map
}
