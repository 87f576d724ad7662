/*
 * Starts the rebook screen with the professional's name in the text extra and checks its message.
 * It then advances the main looper clock by five seconds so that the card animates away and the
 * screen finishes.
 */
package com.welbevia.welbevia.core.post_request_new.booking

import android.content.Intent
import android.os.Looper
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rebook card names the professional, then slides away and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class RebookProfessionalAnimationActivityTest {
    @Test
    fun namesTheProfessionalThenCloses() {
        ReactTestHost.context
        val intent = Intent(RuntimeEnvironment.getApplication(), RebookProfessionalAnimationActivity::class.java).putExtra("text", "Ravi")
        val screen = Robolectric.buildActivity(RebookProfessionalAnimationActivity::class.java, intent).setup().get()
        // The text extra is placed inside the message sentence, so Ravi gives this exact line.
        assertEquals("We have asked Ravi to take up your booking again", screen.findViewById<UCTextView>(R.id.rebook_message).text.toString())
        // Five seconds of looper time run the animation's posted steps without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(screen.isFinishing)
    }
}
