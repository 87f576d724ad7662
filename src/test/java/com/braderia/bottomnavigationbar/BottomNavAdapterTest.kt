/*
 * Checks how BottomNavAdapter renders its tabs once refreshList has supplied the items. The active
 * tab hides both its counter and its dot, and the item kept at its position ends with
 * counterNumber -1. An inactive tab whose count is 120 shows "9+" next to its title.
 */
package com.braderia.bottomnavigationbar

import android.view.View
import android.widget.TextView
import com.braderia.bottomnavigationbar.models.NavBarItem
import com.braderia.orion.plugins.impl.ResourceLookupPlugin
import com.welbevia.plugins.PluginType2
import com.welbevia.reactnative.ReactTestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BottomNavAdapterTest {
    @Test
    fun activeTabUsesUpItsBadgeAndLargeCountsShowNinePlus() {
        ReactTestHost.context
        // The resource plugin is registered before refreshList and getView run, because those
        // calls render the items.
        ReactTestHost.registry.register(PluginType2.RESOURCE, ResourceLookupPlugin)
        // The adapter starts with an empty list, and refreshList puts the real items in place.
        val adapter = BottomNavAdapter(RuntimeEnvironment.getApplication(), arrayListOf())
        // "home" is the active tab and has both a dot and a count of 5, while "bookings" is
        // inactive and has a count of 120.
        val items = arrayListOf(
            NavBarItem("home", "Home", "home.xml", 0, activeTab = true, isDot = true, counterNumber = 5),
            NavBarItem("bookings", "Bookings", "bookings", 1, counterNumber = 120)
        )
        adapter.refreshList(items)

        val home = adapter.getView(0)
        assertEquals(View.GONE, home.findViewById<View>(R.id.counter_text).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.ic_dot).visibility)
        // By the time of this check, the item stored at position 0 reads -1 where it was built
        // with 5, so the adapter changes the stored item as well as the view.
        assertEquals(-1, adapter.getItem(0)!!.counterNumber)

        val bookings = adapter.getView(1)
        // A count of 120 is too large to show in full, so the text is "9+".
        assertEquals("9+", bookings.findViewById<TextView>(R.id.counter_text).text.toString())
        assertEquals("Bookings", bookings.findViewById<TextView>(R.id.tab_text).text.toString())
    }
}
