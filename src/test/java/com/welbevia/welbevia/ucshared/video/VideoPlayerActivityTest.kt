/*
 * Builds the video player screen from an intent made by ActivityNavigator.createVideoIntent. It
 * checks that the player's current media item carries the model's stream URL and that
 * play-when-ready is on after start. It also checks that tapping the mute button sets the volume
 * to 0.
 */
package com.welbevia.welbevia.ucshared.video

import android.widget.ImageButton
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import com.welbevia.welbevia.ucshared.ResourceIds
import com.welbevia.welbevia.ucshared.common.ActivityNavigator
import com.welbevia.welbevia.ucshared.models.VideoDetailModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    /** The player opens on the video's stream, playing, and its mute button silences it. */
    @Test
    fun theVideoPlaysItsStreamAndMutes() {
        RecordingInteractionListener.register()
        val intent = ActivityNavigator.createVideoIntent(RuntimeEnvironment.getApplication(),
            VideoPlayerActivityModel(VideoDetailModel("v1", "http://127.0.0.1:9/v1/master.m3u8")))
        // setup() drives create, start and resume, so the player has its media item and
        // play-when-ready flag before the assertions read them.
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()

        assertEquals("http://127.0.0.1:9/v1/master.m3u8",
            activity.videoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(activity.videoPlayer.playWhenReady)
        activity.findViewById<ImageButton>(ResourceIds.mute_unmute).performClick()
        assertEquals(0f, activity.videoPlayer.volume)
    }
}
