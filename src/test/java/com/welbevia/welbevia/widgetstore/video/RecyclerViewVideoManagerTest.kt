/*
 * Builds a RecyclerViewVideoManager for a RecyclerView on a live activity and taps its mute button
 * twice, checking that the volume goes to 1 and then back to 0. It then pauses the activity and
 * checks that playback is no longer requested.
 */
package com.welbevia.welbevia.widgetstore.video

import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.widgetstore.WidgetStoreIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerViewVideoManagerTest {

    @Test
    fun theMuteButtonTogglesTheListsSoundAndPausingTheOwnerStopsPlayback() {
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val manager = RecyclerViewVideoManager(RecyclerView(owner.get()), owner.get())
        manager.videoPlayer.playWhenReady = true
        val mute = manager.videoSurfaceView.findViewById<ImageButton>(WidgetStoreIds.mute_unmute)

        mute.performClick() // the list starts muted: the first tap turns the sound on
        assertEquals(1f, manager.videoPlayer.volume)
        mute.performClick()
        assertEquals(0f, manager.videoPlayer.volume)

        // The activity was handed to the manager as its owner, and pausing that owner is what
        // clears playWhenReady here.
        owner.pause()
        assertFalse(manager.videoPlayer.playWhenReady)
        owner.stop().destroy()
    }
}
