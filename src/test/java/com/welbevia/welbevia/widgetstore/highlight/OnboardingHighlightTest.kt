/*
 * Shows an onboarding highlight over a content view and checks its two ways out. The card's third
 * child closes the overlay and calls Listener.onProceed. A tap on the overlay itself closes it
 * without calling the listener.
 */
package com.welbevia.welbevia.widgetstore.highlight

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.welbevia.welbevia.widgetstore.highlight.internal.HighlightItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingHighlightTest {

    @Test
    fun proceedClosesTheHighlightAndTellsTheScreen_aTapElsewhereOnlyCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val target = View(activity).also { activity.setContentView(it) }
        var proceeded = 0
        val highlight = OnboardingHighlight(activity, object : OnboardingHighlight.Listener {
            override fun onProceed() { proceeded++ }
        })

        highlight.show(HighlightItem("Edit package", "Change it as you need", target))
        // The card is the overlay's first child, and its child at index 2 is the view this test
        // taps to proceed.
        val card = highlight.overlay!!.getChildAt(0) as ViewGroup
        card.getChildAt(2).performClick()
        assertNull(highlight.overlay)
        assertEquals(1, proceeded)

        // The same highlight object is reused, so show must build a new overlay after the earlier
        // close set it to null.
        highlight.show(HighlightItem("Edit package", null, target))
        highlight.overlay!!.performClick()
        assertNull(highlight.overlay)
        assertEquals(1, proceeded)
    }
}
