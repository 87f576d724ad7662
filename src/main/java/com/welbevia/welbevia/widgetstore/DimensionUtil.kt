/*
 * Converts dp to pixels with the system display density; both functions return the unrounded
 * Float.
 */
package com.welbevia.welbevia.widgetstore

import android.content.res.Resources

fun dpToPxFloat(dp: Int) = Resources.getSystem().displayMetrics.density * dp

fun dpToPx(dp: Int) = dpToPxFloat(dp)
