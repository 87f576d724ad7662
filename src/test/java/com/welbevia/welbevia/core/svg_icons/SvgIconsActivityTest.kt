package com.welbevia.welbevia.core.svg_icons

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The icon browser: every orion drawable listed, and the search field narrows the list. */
@RunWith(RobolectricTestRunner::class)
class SvgIconsActivityTest {

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun listsTheOrionIconsAndSearchNarrowsThem() {
        // the app's ModuleInteractionImpl logs through Crashlytics, whose firebase-sessions classes are not on the class path
        RecordingInteractionListener.register()
        ReactTestHost.context // UcBaseActivity reads the React host's trace settings; Orion's start sets it up (not on main yet)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationUtil.startSvgIconsActivity(host)
        val activity = Robolectric.buildActivity(SvgIconsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val list = activity.findViewById<RecyclerView>(ViewIds.svgList)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val all = list.adapter!!.itemCount
        assertTrue(all > 100)
        assertEquals("Total icons are ${all - 1}", activity.findViewById<TextView>(ViewIds.iconCount).text.toString())

        activity.findViewById<EditText>(ViewIds.search_bar).setText("ANCHOR")
        waitFor { list.adapter!!.itemCount < all }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.toolbar_search_clear).visibility)
    }
}
