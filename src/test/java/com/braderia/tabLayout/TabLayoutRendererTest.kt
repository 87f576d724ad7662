/*
 * Drives TabLayoutRenderer with a recording listener and a page factory that returns an empty
 * Fragment for every native page. The first test opens the tab screen from a host activity and
 * builds TabLayoutActivity from the intent the host recorded. It then sets two tabs, switches to
 * the second and presses back twice. The second test shows that a TabLayoutActivity whose
 * instance_id matches no renderer finishes itself.
 */
package com.braderia.tabLayout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.braderia.tabLayout.interfaces.NativePageFactory
import com.braderia.tabLayout.interfaces.TabLayoutListener
import com.braderia.tabLayout.models.PageType
import com.braderia.tabLayout.models.TabConfig
import com.braderia.tabLayout.models.TabIcon
import com.braderia.tabLayout.models.TabLayoutProperties
import com.braderia.tabLayout.models.TabPageConfig
import com.braderia.tabLayout.views.TabLayoutActivity
import com.google.gson.JsonObject
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.plugins.PluginType2
import com.braderia.orion.plugins.impl.ResourceLookupPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabLayoutRendererTest {
    private val events = mutableListOf<String>()
    private val listener = object : TabLayoutListener {
        override fun onViewLoad() { events += "load" }
        override fun onViewUnload() { events += "unload" }
        override fun onTabLoad(tab: TabConfig) { events += "tabLoad:" + tab.key }
        override fun onTabSelect(tab: TabConfig) { events += "select:" + tab.key }
        override fun onTabUpdate(tab: TabConfig) {}
        // Returning false declines every back press, which leaves the screen to handle it.
        override fun onBackPress(): Boolean { events += "back"; return false }
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
        override fun onPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
    }

    private fun tab(key: String, ordinal: Int) =
        TabConfig(key, key, TabIcon(key, key), ordinal, TabPageConfig(PageType.NATIVE, key, JsonObject()))

    @Test
    fun tabLayoutScreenShowsTabsAndBackGoesToLandingTab() {
        // Read only so the test host's React context exists before the renderer and screen are
        // built.
        ReactTestHost.context
        ReactTestHost.registry.register(PluginType2.RESOURCE, ResourceLookupPlugin)
        val renderer = TabLayoutRenderer(listener, object : NativePageFactory {
            override fun createNativePage(pageData: TabPageConfig): Fragment = Fragment()
        }, TabLayoutProperties.Builder().properties)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        renderer.openTabLayoutActivity(host)
        // Robolectric records the started activity rather than launching it, so its intent is used
        // to build the screen, and that intent carries what ties the screen to this renderer.
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(TabLayoutActivity::class.java, intent).setup()
        // Only "load" so far: no tabs are set yet, and no tabLoad has fired.
        assertEquals(listOf("load"), events)
        assertTrue(renderer.rootActivity === controller.get())

        renderer.setTabs(listOf(tab("home", 0), tab("bookings", 1)), null)
        renderer.switchToTab("bookings")
        // Idling runs the work the switch posted to the main looper before the rendered check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(renderer.isTabRendered("bookings"))
        // "wallet" was never among the tabs set.
        assertFalse(renderer.isTabRendered("wallet"))

        controller.get().onBackPressed()   // back from another tab: to the landing tab
        assertFalse(controller.get().isFinishing)
        controller.get().onBackPressed()   // on the landing tab: the listener declines, the screen closes
        // The listener was asked before the screen closed.
        assertTrue(events.contains("back"))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun withoutRendererTheScreenCloses() {
        ReactTestHost.context
        val intent = Intent().putExtra("instance_id", "missing")
        val activity = Robolectric.buildActivity(TabLayoutActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
