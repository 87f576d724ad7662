/*
 * Follows a "learn more" tap from the home screen's discovery click handler to the read-more
 * screen. A TapAction parsed from JSON carries a title and two bullets. The handler, given a host
 * activity, starts an intent that the test then uses to build ReadMoreActivity. The test checks
 * the toolbar title, the list size and the bullet texts.
 */
package com.welbevia.welbevia.core.read_more_screen

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.homescreen.DiscoveryItemsClickHandlerImpl
import com.welbevia.welbevia.core.homescreen.HomeScreenTrackingConfig
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import com.welbevia.welbevia.ucshared.extras.TapAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A "learn more" tap on a discovery block opens the read-more screen with its title and bullets. */
@RunWith(RobolectricTestRunner::class)
class ReadMoreActivityTest {
    @Test
    fun learnMoreOpensTheTitleAndItsBullets() {
        // Registers the recording interaction listener before any tap is handled.
        RecordingInteractionListener.register()
        ReactTestHost.context
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only the tracking values the click handler reads are given; an empty screen version is
        // enough here.
        val config = object : HomeScreenTrackingConfig {
            override val screenVersion = ""
            override val blockViewTrigger = AnalyticsTrigger.LuminosityBlockViewed
            override val blockClickTrigger = AnalyticsTrigger.LuminosityBlockClicked
            override val sourceScreenName = "luminosity"
        }
        // The tap JSON uses type "learn_more" with a data object holding the title and a two-item
        // bullet list.
        val tap = Gson().fromJson("""{"type":"learn_more","data":{"title":"Deep cleaning","bullets":["Sofa","Kitchen"]}}""", TapAction::class.java)
        // The host serves as both of the handler's first two arguments, so the read-more intent is
        // started on it and can be read back from its shadow.
        DiscoveryItemsClickHandlerImpl(host, host, config).onTapAction(tap, null, false, 0, 0)

        val screen = Robolectric.buildActivity(ReadMoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("Deep cleaning", screen.toolbar.title)
        val list = screen.findViewById<RecyclerView>(R.id.read_more_list)
        // The RecyclerView creates child views only after measure and layout, so getChildAt would
        // return null without this step.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Two rows: the item at position 1 is the one holding the bullet container read below.
        assertEquals(2, list.adapter!!.itemCount)
        val bullets = list.getChildAt(1).findViewById<android.widget.LinearLayout>(R.id.read_more_item_sub_header_list_container)
        // Each bullet shows as the bullet sign and a space before the text, e.g. "Sofa" becomes "•
        // Sofa", in list order.
        assertEquals(listOf("\u2022 Sofa", "\u2022 Kitchen"), (0 until bullets.childCount).map { (bullets.getChildAt(it) as android.widget.TextView).text.toString() })
    }
}
