/*
 * Converts dp to whole pixels. The dp-only versions use the system density and truncate, while the
 * Context version uses that context's density and rounds to nearest: at density 1.5, 3 dp gives 4
 * from dpToPixels but 5 from dpToPx(context, 3f).
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

class WidgetStoreCodeUtil {
    companion object {
        @JvmStatic
        fun displayMetrics(): DisplayMetrics {
            return Resources.getSystem().displayMetrics
        }

        @JvmStatic
        fun dpToPixels(dp: Int): Int {
            val displayMetrics = displayMetrics()
            return (dp * displayMetrics.density).toInt()
        }

        @JvmStatic
        fun dpToPx(dp: Int): Int {
            return dpToPixels(dp)
        }


        @JvmStatic
        fun dpToPx(context: Context, dps: Float): Int {
            val scale = context.resources.displayMetrics.density
            val size = (dps * scale + 0.5f).toInt()
            return size
        }
    }


}
