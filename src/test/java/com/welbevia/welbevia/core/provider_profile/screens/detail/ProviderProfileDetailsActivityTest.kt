/*
 * Checks the provider profile details screen built from a ProviderProfileDetailsActivityEntity
 * passed in the launch intent. The entity's DataStore is parsed from JSON holding only an "about"
 * section, and its tab list mixes known and unknown section names. The test first checks the
 * opening state: title, about fragment text and tab count. It then drives the presenter to another
 * tab and clicks back.
 */
package com.welbevia.welbevia.core.provider_profile.screens.detail

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.provider_profile.entity.DataStore
import com.welbevia.welbevia.core.provider_profile.screens.SectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.core.modules.main.Ids
import shared.core.modules.main.navigation.intent.keys.ExtraKey
import shared.core.modules.main.profile.screens.details.about.AboutFragment
import shared.core.modules.main.profile.screens.details.empty.EmptySectionFragment

/**
 * The details screen opens on the entity's section, one tab per known section name; a section the
 * profile holds nothing for shows the empty page; back closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderProfileDetailsActivityTest {

    @Test
    fun sectionsByTabAndBack() {
        // The property is read only for its side effect and its value is discarded; the other
        // screen tests open the same way.
        ReactTestHost.context
        // Only the "about" key is filled, so the "video" section has no data in the store.
        val store = Gson().fromJson("""{"about":{"title":"About Anita"}}""", DataStore::class.java)
        // Three tab names are given, but "nosuch" matches no section, so only two tabs are
        // expected below. The screen opens on the ABOUT section, which the assertions confirm by
        // finding AboutFragment.
        val entity = ProviderProfileDetailsActivityEntity("p1", "Anita", "Home cleaning", "", null, store,
            listOf("about", "video", "nosuch"), "video", SectionType.Type.ABOUT)
        val intent = Intent().putExtra(ExtraKey.DETAILS_ENTITY.key, entity)
        val activity = Robolectric.buildActivity(ProviderProfileDetailsActivity::class.java, intent).setup().get()
        // Runs the fragment transactions posted during setup, so the about fragment and its views
        // exist before they are queried.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Anita", activity.titleView.text.toString())
        val about = activity.supportFragmentManager.findFragmentByTag("AboutFragment")!!
        assertEquals("About Anita", about.requireView().findViewById<TextView>(Ids.section_title).text.toString())
        // The cast is needed because the tab list is read from the implementation, not the
        // presenter type.
        assertEquals(2, (activity.presenter as shared.core.modules.main.profile.screens.details.ProviderProfileDetailsPresenterImpl).tabs.size)

        activity.presenter.onTabSelected("video")
        shadowOf(Looper.getMainLooper()).idle()
        // "video" has no entry in the store, so the container shows the empty-section fragment
        // instead of content.
        assertTrue(activity.supportFragmentManager.findFragmentById(Ids.fragment_container) is EmptySectionFragment)

        activity.findViewById<TextView>(Ids.back_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
