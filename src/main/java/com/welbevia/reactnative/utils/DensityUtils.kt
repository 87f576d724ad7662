/*
 * Converts dp to pixels by multiplying by the system display density and truncating toward zero.
 */
package com.welbevia.reactnative.utils

import android.content.res.Resources

object DensityUtils {

fun dpToPx(dp: Int): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (dp * metrics.density).toInt()
}
}
