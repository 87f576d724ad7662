package extras

import android.graphics.Color

/**
 * Colour strings from the server or the code ("#212121", "#80FFFFFF", "212121") to colour ints.
 * A null, empty or malformed string gives black instead of throwing, so one bad colour from the
 * server does not break a screen.
 */
object UcColor {

    @JvmStatic
    fun parseColor(color: String?): Int {
        val value = color?.trim()
        if (value.isNullOrEmpty()) return Color.BLACK
        val candidates = if (value.startsWith("#")) listOf(value) else listOf("#$value", value)
        for (candidate in candidates) {
            try {
                return Color.parseColor(candidate)
            } catch (e: IllegalArgumentException) {
            }
        }
        return Color.BLACK
    }
}
