/*
 * Inflates the home screen layout with the app theme and checks that each of its four included
 * bars is bound, with that bar's own root as its named view.
 */
package com.welbevia.welbevia.core.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.welbevia.welbevia.core.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** fragment_homescreen carries the four bars its binding binds in slots 5-8 (location, search, skeleton, chat). */
@RunWith(RobolectricTestRunner::class)
class HomeScreenBindingTest {
    @Test
    fun homeLayoutBindsItsIncludedBars() {
        // The theme wrapper gives the layout's themed attributes a theme to resolve against during
        // inflation.
        val root = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.fragment_homescreen, null, false)
        val binding = HomeScreenBinding(null, root)
        // Each included binding must exist, and its named view must be its root, which shows the
        // include tag was bound to the right layout.
        assertSame(binding.includedItem!!.toolbar, binding.includedItem!!.root)
        assertSame(binding.fabBinding!!.searchBar, binding.fabBinding!!.root)
        assertSame(binding.networkBinding!!.shimmerContainer, binding.networkBinding!!.root)
        assertSame(binding.chatFabBinding!!.contentContainer, binding.chatFabBinding!!.root)
    }
}
