package youtube

import android.app.Activity
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The video screen as NavigationUtil opens it: the player stand-in reports no YouTube service, so
 * the screen says so and back closes it; a launch with neither a video id nor a url closes at once.
 */
@RunWith(RobolectricTestRunner::class)
class YoutubeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun reset() {
        RecordingInteractionListener.register()
        YoutubeActivity.pendingVideoId = null
    }

    @Test
    fun playerFailureIsShownAndBackThenCloses() {
        NavigationUtil.startYoutubeActivity(host, "dQw4w9WgXcQ")
        val activity = Robolectric.buildActivity(YoutubeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals("dQw4w9WgXcQ", YoutubeActivity.pendingVideoId)
        assertEquals(app.getString(StringResources.failed_to_initialize), ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noVideoClosesTheScreen() {
        NavigationUtil.startYoutubeActivity(host, null)
        val activity = Robolectric.buildActivity(YoutubeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(app.getString(StringResources.something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
