package com.welbevia.welbevia.core.compassclient.locationOnboarding

import android.app.Activity
import android.os.Looper
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.app_init.AppConfigManager
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.Manifest
import android.app.job.JobScheduler
import com.welbevia.welbevia.compass.AddressDetailsApiManager
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.core.common.util.PlaceFetcher
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.widget.TextView
import com.welbevia.welbevia.core.ViewIds

@RunWith(RobolectricTestRunner::class)
class LocationOnboardingActivityTest {

    companion object {
        init {
            StandInServer.shared()
        }
    }

    /** The home opens this screen once the app config (with its countries) has arrived. */
    @Before
    fun host() {
        ReactTestHost.context
        // A fresh manager does the fetch; its ready LiveData is polled until it is true or 60
        // seconds pass.
        val manager = AppConfigManager()
        manager.fetchConfigFromServer()
        val end = System.currentTimeMillis() + 60_000
        while (manager.getConfigReady().value != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun backToTheDefaultConfig() {
        // Saving the default config keeps the fetched one from carrying into later tests.
        AppConfigManager().saveDefaultConfig()
    }

    /** A job's result goes to its receiver on the main thread, as the receiver's handler hands it on a device (Robolectric calls it on the job's thread). */
    private fun onMain(receiver: ResultReceiver) = object : ResultReceiver(null) {
        // This runs on whatever thread the job sends from and re-posts to the main looper. The
        // wrapped receiver then runs when the test idles that looper.
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            Handler(Looper.getMainLooper()).post { receiver.send(resultCode, resultData) }
        }
    }

    private fun open(): LocationOnboardingActivity {
        val intent = NavigationUtil.getLocationOnboardingActivityIntent(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(LocationOnboardingActivity::class.java, intent).setup().get()
    }

    @Test
    fun selectingACityOpensTheLocalitySearch() {
        val activity = open()
        // The decor view is passed as the clicked view.
        activity.onSelectCityClicked(activity.window.decorView)

        val started = shadowOf(activity).nextStartedActivityForResult
        // The search must be started for a result; receiveResult later finds this request code
        // through the same intent.
        assertEquals(103, started.requestCode)
        assertEquals("com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity", started.intent.component!!.className)
    }

    /** The place the search screen returns becomes the app's location (its city, country and state), and onboarding ends. */
    @Test
    fun aPlaceReturnedByTheSearchBecomesTheLocation() {
        val activity = open()
        activity.onSelectCityClicked(activity.window.decorView)
        val search = shadowOf(activity).nextStartedActivityForResult
        // The screen is only created, since the test calls returnLocationResult on it directly.
        val screen = Robolectric.buildActivity(LocationScreenActivity::class.java, search.intent).create().get()
        // The city key and name asserted below are not among these arguments.
        screen.returnLocationResult(12.97, 77.64, "place_indiranagar", "indiranagar", "Indiranagar", "560038", false,
            "Karnataka", "KA", 0f, "Indiranagar, Bangalore", null, null)
        // This hands the search screen's result intent back to onboarding as an activity result
        // with RESULT_OK.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)

        assertEquals(listOf("bangalore", "Bangalore", "IND", "560038", "Karnataka", "KA"), LocationUtilImpl.run {
            listOf(cityKey, cityName, countryId, postalCode, stateName, stateCode) })
        assertTrue(activity.isFinishing)
    }

    /** A signed-in customer asked for a location (as onboarding opens this screen) gets the address saved on the server. */
    @Test
    fun aSignedInCustomersSavedAddressBecomesTheLocation() {
        val server = StandInServer.shared()
        val user = server.store.newUser("+91", "9800044455")
        user.addresses["addr-lo"] = Store.Address().apply {
            id = "addr-lo"; label = "Home"; line = "12 Main Road"; locality = "Indiranagar"; cityKey = "bangalore"; lat = 12.97; lng = 77.64 }
        LoginUtilImpl.setUserData(UserData().apply { userId = user.id; alternatePhone = server.store.openSession(user, "device-lo") })
        LoginUtilImpl.setUserLoggedInStatus(true)
        try {
            val intent = NavigationUtil.getLocationOnboardingActivityIntent(RuntimeEnvironment.getApplication())
                .putExtra(NavigationUtil.KEY_DATA, true)
            val activity = Robolectric.buildActivity(LocationOnboardingActivity::class.java, intent).setup().get()
            val end = System.currentTimeMillis() + 60_000
            // No tap follows: the screen must finish by itself once the address arrives, within 60
            // seconds.
            while (!activity.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(activity.isFinishing)
            // lat and long are read as floats, so the saved doubles 12.97 and 77.64 are expected
            // as 12.97f and 77.64f.
            assertEquals(listOf("bangalore", "Bangalore", 12.97f, 77.64f), LocationUtilImpl.run { listOf(cityKey, cityName, lat, long) })
        } finally {
            LoginUtilImpl.logoutUser()
        }
    }

    @Test
    fun withoutNetworkTheSearchDoesNotOpen() {
        val activity = open()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Every NetworkInfo is set to disconnected, so no connected network remains.
        cm.allNetworkInfo.forEach { shadowOf(it).setConnectionStatus(NetworkInfo.State.DISCONNECTED) }
        activity.onSelectCityClicked(activity.window.decorView)

        // A null result means nothing was started for a result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    /** The current location's address is looked up by the AddressFetcher job, which the system runs only when declared. */
    @Test
    fun theAddressLookupIsQueuedForADeclaredJobService() {
        val activity = open()
        // The activity fills all three constructor roles.
        AddressDetailsApiManager(activity, activity, activity).fetchAddress(12.97, 77.59)

        val scheduler = activity.applicationContext.getSystemService(JobScheduler::class.java)
        // The job is found by id 69; single() fails if no pending job, or more than one, has that
        // id.
        val job = scheduler.allPendingJobs.single { it.id == 69 }
        // getServiceInfo throws unless the manifest declares the service, and the system binds
        // only job services guarded by BIND_JOB_SERVICE.
        val service = activity.packageManager.getServiceInfo(job.service, 0)
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, service.permission)
    }

    /** The device's position is looked up on the backend (the AddressFetcher job's work, off the main thread), and its address shows. */
    @Test
    fun theDevicesPositionIsLookedUpOnTheBackend() {
        val activity = open()
        // The receiver is wrapped by onMain, so the result is handled on the main thread.
        val work = Intent().putExtra(AddressFetcher.Constants.RECEIVER, onMain(AddressDetailsApiManager(activity, activity, activity).LocationAddressReceiver()))
            .putExtra(AddressFetcher.Constants.LATITUDE_DATA_EXTRA, 12.97).putExtra(AddressFetcher.Constants.LONGITUDE_DATA_EXTRA, 77.59)
        // onHandleWork runs on its own thread, as a job worker would, while the test keeps pumping
        // the main looper.
        val job = Thread { AddressFetcher().onHandleWork(work) }.apply { start() }
        val end = System.currentTimeMillis() + 10_000
        // The loop needs both conditions: the thread may end before its posted result has run on
        // the main looper. The 10-second deadline bounds the wait.
        while ((job.isAlive || LocationUtilImpl.localityName != "Bangalore") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle runs anything the last result queued.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bangalore", activity.findViewById<TextView>(ViewIds.addressFetchedTitleText).text.toString())
        // The coordinates are shown to three decimals, so 12.97 becomes 12.970 and 77.59 becomes
        // 77.590.
        assertEquals("Bangalore (12.970, 77.590)", LocationUtilImpl.formattedAddress)
    }

    /** An area the search finds on the backend is picked: its details (the PlaceFetcher job's work) become the location. */
    @Test
    fun anAreaFoundBySearchBecomesTheLocation() {
        val activity = open()
        activity.onSelectCityClicked(activity.window.decorView)
        val search = shadowOf(activity).nextStartedActivityForResult
        // The screen is driven through create, start, postCreate and resume, stopping short of
        // visible.
        val screen = Robolectric.buildActivity(LocationScreenActivity::class.java, search.intent).create().start().postCreate(null).resume().get()
        // searchPlaces runs on a worker thread, off the main thread.
        val worker = Thread { screen.searchPlaces("Indira") }.apply { start() }
        var end = System.currentTimeMillis() + 10_000
        // The wait ends once the worker has finished and results have reached the adapter, or
        // after 10 seconds.
        while ((worker.isAlive || screen.placesAdapter.count == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The row is chosen by resultId 1, not by position; first() fails if no row has it.
        val row = (0 until screen.placesAdapter.count).first { screen.placesAdapter.getItem(it)!!.resultId == 1 }
        screen.onItemClick(screen.placeList, null, row, 0)
        // The detail job's intent is assembled here: the place id, a session token, the Basic
        // detail level and the row's receiver wrapped for the main thread.
        val work = Intent().putExtra(PlaceFetcher.PlaceFetcherExtras.getReceiverKey(), onMain(screen.LocationAutoPlaceDetailReceiver(row)))
            .putExtra(PlaceFetcher.PlaceFetcherExtras.getPlaceIdKey(), "place_area_indiranagar")
            .putExtra(PlaceFetcher.PlaceFetcherExtras.getSessionTokenKey(), "token")
            .putExtra(PlaceFetcher.PlaceFetcherExtras.getDetailLevelKey(), PlaceFetcher.DetailLevel.Basic)
        // The method is reached through reflection with isAccessible set, so its visibility does
        // not matter.
        val job = PlaceFetcher::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        Thread { job.invoke(PlaceFetcher(), work) }.start() // as the job runs it
        end = System.currentTimeMillis() + 10_000
        // The search screen finishes once the details arrive; its result intent is then fed back
        // to onboarding.
        while (!screen.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)

        // The expected 12.9719 and 77.6412 differ from the 12.97 and 77.64 used elsewhere, which
        // shows the location came from this place's details.
        assertEquals(listOf("bangalore", "place_area_indiranagar", 12.9719f, 77.6412f), LocationUtilImpl.run { listOf(cityKey, placeId, lat, long) })
    }
}
