/*
 * Checks that a string built by SpannableFormatterFactory and embedded in plain text turns,
 * through toSpannable, into visible text with the markup removed and with spans over the embedded
 * words alone.
 */
package com.welbevia.welbevia.spannableparser

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannableTextTest {

    @Test
    fun declarationsBecomeSpansOverTheirTextOnly() {
        val old = SpannableFormatterFactory.newFormatter("Rs 599")
            .property("text-decoration", "strike-through")
            .property("text-color", "#757575")

        // The string template embeds the formatter through its string form.
        val text = "Now Rs 499, was $old".toSpannable() as Spanned

        assertEquals("Now Rs 499, was Rs 599", text.toString())
        val strike = text.getSpans(0, text.length, StrikethroughSpan::class.java).single()
        // "Now Rs 499, was " is 16 characters long, so the struck "Rs 599" runs from 16 to 22.
        assertEquals(16, text.getSpanStart(strike))
        assertEquals(22, text.getSpanEnd(strike))
        // "#757575" parses to 0xFF757575, with full alpha.
        assertEquals(0xFF757575.toInt(), text.getSpans(0, text.length, ForegroundColorSpan::class.java).single().foregroundColor)
    }
}
