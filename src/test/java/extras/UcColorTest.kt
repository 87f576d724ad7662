/*
 * Checks that UcColor.parseColor reads six-digit hex strings with or without a leading hash. It
 * also checks that null, or a string too short to parse, gives Color.BLACK.
 */
package extras

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UcColorTest {

    @Test
    fun serverColoursParseWithOrWithoutTheHash() {
        assertEquals(Color.rgb(0x22, 0x8d, 0x27), UcColor.parseColor("#228d27"))
        assertEquals(Color.rgb(0x22, 0x8d, 0x27), UcColor.parseColor("228d27"))
    }

    @Test
    fun aMissingOrMalformedColourIsBlack() {
        assertEquals(Color.BLACK, UcColor.parseColor(null))
        // "#12" has only two hex digits after the hash.
        assertEquals(Color.BLACK, UcColor.parseColor("#12"))
    }
}
