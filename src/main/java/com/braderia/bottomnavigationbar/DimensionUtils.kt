/*
 * Converts dp to pixels using the app's display density and truncates the result, so 38 dp at
 * density 2.75 gives 104.
 */
package com.braderia.bottomnavigationbar

import com.welbevia.reactnative.core.UcReactApplication

fun Int.dpToPx(): Int {
    val context = UcReactApplication.getInstance().application.applicationContext
    val mDensity = context.resources.displayMetrics.density
    return (this * mDensity).toInt()
}
