/*
 * Converts dp to pixels using the system display density, which is read again on every call.
 */
package com.braderia.dialog.scratchCard.widgetstore

import android.content.res.Resources
import android.util.DisplayMetrics

import kotlin.jvm.JvmStatic

class WidgetStoreCodeUtil {

    companion object {
        // conversion of dp to px
        @JvmStatic
        fun dpToPx(dp: Int): Int {
            val density = displayMetrics.density
            // toInt truncates, so 3 dp at density 2.75 gives 8 px rather than 8.25.
            return (dp * density).toInt()
        }

        // returns the display metrics of system
        @JvmStatic
        val displayMetrics : DisplayMetrics
            get() {
                // Resources.getSystem gives system-wide metrics, not those of any particular
                // Context's configuration.
                val systemDisplayMetrics = Resources.getSystem().displayMetrics
                return systemDisplayMetrics
            }
    }
}
