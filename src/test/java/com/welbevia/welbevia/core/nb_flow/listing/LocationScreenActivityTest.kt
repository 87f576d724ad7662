package com.welbevia.welbevia.core.nb_flow.listing

import android.os.Looper
import backendstub.StandInServer
import com.google.gson.Gson
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location.FetchLocation
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The location search screen as NavigationUtil opens it: the current-location row comes first; a typed area is
 * searched on the stand-in, whose city-level prediction
 * is not offered as an area.
 */
@RunWith(RobolectricTestRunner::class)
class LocationScreenActivityTest {
    private val server = StandInServer.shared()

    private fun open(): LocationScreenActivity {
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(Gson().fromJson("""{"cities":[{"key":"bangalore","name":"Bangalore"}],
            "excluded_google_ids":[],"countries":[{"country_id":"IND","google_country_filter":"in"}]}""", LocationInfo::class.java))
        PrefsUtil.putString("token", server.store.openSession(server.store.newUser("+91", "9800077711"), "device-loc"))
        val intent = NavigationUtil.getLocationScreenActivityIntent(RuntimeEnvironment.getApplication(), 0, false, true,
            "home", true, false, 0f, "plumbers", false)
        // not made visible: the search's results are published on the thread that searched (Robolectric's Filter
        // runs in the caller), as the screen's typing timers do
        return Robolectric.buildActivity(LocationScreenActivity::class.java, intent).create().start().postCreate(null).resume().get()
    }

    private fun search(activity: LocationScreenActivity, text: String, waitMs: Long = 60_000) {
        // the search blocks on its request, so it runs off the main thread, as the screen's typing timer runs it
        val worker = Thread { activity.searchPlaces(text) }.apply { start() }
        val end = System.currentTimeMillis() + waitMs
        while ((worker.isAlive || activity.placesAdapter.count == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aWholeCityFoundOnTheBackendIsNotOfferedAsAnArea() {
        val activity = open()
        assertTrue(activity.previousAddressAdapter.getItem(0) is FetchLocation.Model)

        // the stand-in's prediction for "Bangal" is the city itself (type locality): the list offers areas only
        search(activity, "Bangal", 3_000)
        assertTrue(activity.searchInitiated)
        assertEquals(0, activity.placesAdapter.count)
    }
}
