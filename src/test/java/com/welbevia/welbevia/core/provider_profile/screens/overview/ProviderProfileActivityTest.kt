/*
 * Opens the provider profile overview screen with a ProviderProfileActivityEntity made of a title,
 * a date text and an about text. It checks how the adapter lays out sections, the header detail
 * line and the loading and content visibility. It then shows the error banner, taps it, and clicks
 * back.
 */
package com.welbevia.welbevia.core.provider_profile.screens.overview

import android.content.Intent
import android.view.View
import app.common.core.main.Ids
import app.common.core.main.utils.common.intent.IntentExtras
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.provider_profile.screens.overview.entities.ProviderProfileActivityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The profile screen lists the entity's header, the section tabs and its about text, heads the
 * screen with its title and date; the error banner goes away when tapped, and back closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderProfileActivityTest {

    @Test
    fun profileIsListedAndBackCloses() {
        ReactTestHost.context
        // The three strings are the title, the date text and the about text, in that order.
        val entity = ProviderProfileActivityEntity("Anita", "since 2019", "Ten years of home cleaning")
        val intent = Intent().putExtra(IntentExtras.Keys.getProviderProfile(), entity)
        val activity = Robolectric.buildActivity(ProviderProfileActivity::class.java, intent).setup().get()

        // The first section takes the entity's title, and the fixed "Overview" and "About"
        // sections follow.
        assertEquals(listOf("Anita", "Overview", "About"), activity.adapter.sections.map { it.title })
        // Position 1 is the "Overview" entry, where the tabs sit, right after the header section.
        assertEquals(1, activity.adapter.tabsPosition)
        // The detail line joins title and date with one space: the title, then "since 2019".
        assertEquals("Anita since 2019", activity.detailView.text.toString())
        assertEquals(View.VISIBLE, activity.contentView.visibility)
        assertEquals(View.GONE, activity.loadingView.visibility)

        activity.showBanner(true, "Could not load", "About")
        // Tapping the banner that showBanner just made visible must hide it again.
        activity.findViewById<View>(Ids.banner_view).performClick()
        assertEquals(View.GONE, activity.bannerView.visibility)

        activity.findViewById<View>(Ids.back_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
