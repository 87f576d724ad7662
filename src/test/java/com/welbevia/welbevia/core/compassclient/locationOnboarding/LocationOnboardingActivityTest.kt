package com.welbevia.welbevia.core.compassclient.locationOnboarding

import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager

@RunWith(RobolectricTestRunner::class)
class LocationOnboardingActivityTest {

    @Before
    fun host() {
        ReactTestHost.context
    }

    private fun open(): LocationOnboardingActivity {
        val intent = NavigationUtil.getLocationOnboardingActivityIntent(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(LocationOnboardingActivity::class.java, intent).setup().get()
    }

    @Test
    fun selectingACityOpensTheLocalitySearch() {
        val activity = open()
        activity.onSelectCityClicked(activity.window.decorView)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(103, started.requestCode)
        assertEquals("com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity", started.intent.component!!.className)
    }

    @Test
    fun withoutNetworkTheSearchDoesNotOpen() {
        val activity = open()
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).clearAllNetworks()
        activity.onSelectCityClicked(activity.window.decorView)

        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
