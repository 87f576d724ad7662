/*
 * Opens PageDetailActivity through NavigationUtil.openPageDetailActivity from a host activity,
 * launches it from the captured intent, and waits until its load ends. One test covers a category
 * page that hands over at once to UcReactActivity; the other covers a page detail with no key,
 * which shows the error toast.
 */
package com.welbevia.welbevia.core.luminosity

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.reactnative.views.UcReactActivity
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The category page: opened through NavigationUtil, it loads the page the stand-in serves; a page with no key reports the error. */
@RunWith(RobolectricTestRunner::class)
class PageDetailActivityTest {
    /**
     * The catalog keys come from this shared server's store.
     */
    private val server = StandInServer.shared()

    @Before
    fun setUp() {
        RecordingInteractionListener.register()
        ReactTestHost.context
    }

    /**
     * Returns once the progress bar is no longer visible or 60 seconds have passed, running posted
     * main looper tasks every 10 ms in the meantime; a timeout is not reported here.
     */
    private fun open(categoryKey: String?, type: PageRenderType): PageDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationUtil.openPageDetailActivity(host, categoryKey, "homescreen", pageRenderType = type)
        // The activity is built from the intent the host last started, so it gets the extras that
        // NavigationUtil put in.
        val activity = Robolectric.buildActivity(PageDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val progress = activity.findViewById<View>(R.id.progress_bar)
        val end = System.currentTimeMillis() + 60_000
        // The progress bar's visibility is taken as the sign that the page request has finished,
        // whether it succeeded or failed.
        while (progress.visibility == View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun aCategoryEnabledInTheConfigHandsOverToItsRequestScreen() {
        // ConfigUtil.isEnabledForKeyPair enables every city/category pair: the loaded page opens the customer request
        val activity = open(server.store.catalog.categories.keys.first(), PageRenderType.CATEGORY_DETAIL)
        // The page finishes itself, and the next activity it starts is UcReactActivity.
        assertTrue(activity.isFinishing)
        assertEquals(UcReactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPageWithoutItsKeyShowsTheError() {
        // Without a key, PAGE_DETAIL finishes loading with no adapter set on the list.
        val list = open(null, PageRenderType.PAGE_DETAIL).findViewById<RecyclerView>(R.id.category_landing_page_recycler_view)
        assertNull(list.adapter)
        // The error reaches the user as the latest toast, showing the something_went_wrong string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
    }
}
