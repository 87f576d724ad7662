/*
 * Turns a color string into a color int; if that fails it retries with a '#' prefix, then falls
 * back to opaque black.
 */
package com.braderia.authentication.widgetStore.Helpers

import android.graphics.Color

object ColorParser {
    fun parseColorOrDefault(colorString: String): Int {
        try {
            return Color.parseColor(colorString)
        } catch (e: Exception) {
            try {
                return Color.parseColor("#" + colorString)
            } catch (e: Exception) {
                return Color.parseColor("#000000")
            }
        }
    }
}
