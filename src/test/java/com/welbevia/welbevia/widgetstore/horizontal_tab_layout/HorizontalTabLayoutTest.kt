/*
 * Gives a HorizontalTabLayout two tabs and taps the second through the view tree. It then disables
 * selection and selects a tab from code, checking that only the tap reached the listener while
 * selectedTab still changed.
 */
package com.welbevia.welbevia.widgetstore.horizontal_tab_layout

import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HorizontalTabLayoutTest {

    @Test
    fun aTappedTabIsReportedByName_selectingFromCodeStaysQuietWhenDisabled() {
        val tabs = HorizontalTabLayout(RuntimeEnvironment.getApplication())
        val reported = mutableListOf<String>()
        tabs.setTabs(listOf("Reviews", "Albums"))
        tabs.setOnTabSelectListener(object : HorizontalTabLayout.OnTabSelectListener {
            override fun onTabSelected(name: String) { reported.add(name) }
        })

        (tabs.getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        tabs.setDisableSelectTab(true)
        // The name is lower-case while the tab was set as Reviews; selectedTab keeps the string
        // exactly as passed.
        tabs.selectTab("reviews")

        assertEquals(listOf("Albums"), reported)
        assertEquals("reviews", tabs.selectedTab)
    }
}
