/*
 * Builds a RebookActivityModel from a hand-written Parcel and opens RebookActivity with it under
 * "rebook_model". The test checks that the service name reaches the text view. It then advances
 * the main looper clock to confirm that the screen closes by itself.
 */
package com.welbevia.welbevia.core.rebooking_screen

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.Navigation.models.RebookActivityModel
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

/** The rebook confirmation shows the service it was given, plays once and closes itself. */
@RunWith(RobolectricTestRunner::class)
class RebookActivityTest {
    @Test
    fun showsTheServiceThenCloses() {
        ReactTestHost.context
        // Writes a string and then a null parcelable, in the order the model's Parcel constructor
        // reads them. It rewinds to position 0 so reading starts at the first field.
        val parcel = Parcel.obtain().apply { writeString("Deep cleaning"); writeParcelable(null, 0); setDataPosition(0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), RebookActivity::class.java)
            .putExtra("rebook_model", RebookActivityModel(parcel))
        val screen = Robolectric.buildActivity(RebookActivity::class.java, intent).setup().get()
        assertEquals("Deep cleaning", screen.findViewById<UCTextView>(R.id.rebook_text).text.toString())
        // Advances the main looper clock by four seconds and runs what is due. The screen's own
        // timer must have finished it by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(screen.isFinishing)
    }
}
