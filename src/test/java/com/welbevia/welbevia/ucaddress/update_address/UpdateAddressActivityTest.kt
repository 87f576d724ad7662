/*
 * Drives UpdateAddressActivity against a shared backend store under Robolectric. open() signs in a
 * new user per phone number, seeds the same address on the server and in the launch intent, and
 * builds the activity. Each test then edits the form, taps update, waits with until() for the
 * activity to finish and reads the server's copy of the address. The last test also feeds a place
 * from LocationScreenActivity into the editor through onActivityResult. The @After step stops the
 * editor's fragments from observing LocationResultHolder once each test ends.
 */
package com.welbevia.welbevia.ucaddress.update_address

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import app.modules.customer.address.edit.AddressEditFragment
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucaddress.models.UpdateAddressActivityModel
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.models.create_request.AddressFlowTypes
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.LocationResultHolder
import com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address update screen: the saved address opens in the editor, and an edited house number is saved. */
@RunWith(RobolectricTestRunner::class)
class UpdateAddressActivityTest {
    /**
     * Shared backend whose store each test seeds with a user and an address, and reads back after
     * saving. Each test passes its own phone number, so it gets its own user and address id.
     */
    private val server = StandInServer.shared()
    private val opened = mutableListOf<UpdateAddressActivity>()

    /** The editor's address details observe the app-wide LocationResultHolder (the activity is never destroyed): a later test's location result must not reach them. */
    @After
    fun stopObservingLocationResults() = opened.flatMap { it.supportFragmentManager.fragments }
        .flatMap { it.childFragmentManager.fragments + it }.forEach { LocationResultHolder.getLocationResults().removeObservers(it) }

    /**
     * Idles the main looper every 10 ms until done() is true or 60 s have passed. It returns
     * quietly on timeout, so the assertions after it are what report a failure.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(phone: String): Pair<UpdateAddressActivity, Store.User> {
        ReactTestHost.context
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf())) // as the app config stores it at start
        // A fresh user per phone number, signed in by putting its id and the openSession result
        // into LoginUtilImpl's user data.
        val user = server.store.newUser("+91", phone)
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-$phone")
            phoneNumber = "+91"; phoneDataValue = phone; countryId = "IND"; name = "Asha"
        })
        // The server row and the intent's UcAddress share the id ad_<phone>, and the assertions
        // read this row back by that id. The point is longitude first: [77.59, 12.97] matches lng
        // 77.59 and lat 12.97.
        user.addresses["ad_$phone"] = Store.Address().apply { id = "ad_$phone"; label = "Home"; line = "12 Lake Road"; lat = 12.97; lng = 77.59 }
        val address = UcAddress(_id = "ad_$phone", name = "Home", address = "12 Lake Road", locality = "Indiranagar",
            point = arrayListOf(77.59, 12.97))
        // The model goes in under the "data" extra, and setup() takes the activity through create,
        // start and resume before it is returned.
        val intent = Intent(RuntimeEnvironment.getApplication(), UpdateAddressActivity::class.java)
            .putExtra("data", UpdateAddressActivityModel(true, "Home", "12 Lake Road", address, 2f, "", AddressFlowTypes.MAP_FORM))
        return Robolectric.buildActivity(UpdateAddressActivity::class.java, intent).setup().get().also { opened += it } to user
    }

    @Test
    fun theEditedHouseNumberIsSaved() {
        val (activity, user) = open("9800081001")
        // With the MAP_FORM flow the editor fragment sits in fragment_container, and tv_address
        // starts out holding the address line.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is AddressEditFragment)
        val house = activity.findViewById<EditText>(R.id.tv_address)
        assertEquals("12 Lake Road", house.text.toString())

        house.setText("Flat 4B, 12 Lake Road")
        activity.updateButton.performClick()
        // The click does not finish the activity at once, so poll until it does before reading the
        // result code and the stored row.
        until { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Flat 4B, 12 Lake Road", user.addresses["ad_9800081001"]!!.line)
    }

    @Test
    fun anAddressWithoutHouseNumberCannotBeSaved() {
        val (activity, _) = open("9800081002")
        // Emptying the house field and then idling lets the screen react before the button is
        // checked. After that the button has no click listener, and its text includes the
        // missing-house message.
        activity.findViewById<EditText>(R.id.tv_address).setText("")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.updateButton.hasOnClickListeners())
        assertTrue(activity.updateButton.text.toString().contains(activity.getString(R.string.address_missing_house)))
    }

    /** A place picked on the location search screen (as the editor's change opens it) becomes the saved address's locality. */
    @Test
    fun aPlacePickedOnTheSearchScreenIsSaved() {
        val (activity, user) = open("9800081003")
        // Replaces the empty location info saved in open() with one that holds a single city,
        // before the search screen is built.
        LocationCodeUtilImpl.saveLocationInfo(Gson().fromJson("""{"cities":[{"key":"bangalore","name":"Bangalore",
            "bounds":[12.83,77.46,13.14,77.78],"country_id":"IND"}],"excluded_google_ids":[],"countries":[]}""", LocationInfo::class.java))
        // The search screen is only created, not resumed, because the test needs its
        // returnLocationResult and not its UI.
        val screen = Robolectric.buildActivity(LocationScreenActivity::class.java,
            LocationScreenActivity.buildNavigationIntent(activity, 1, true, false, "edit", false, false, 2f, null, false)).create().get()
        // Hands back Indiranagar at 12.9719, 77.6412 as the picked place, which leaves it in the
        // screen's result intent.
        screen.returnLocationResult(12.9719, 77.6412, "place_area_indiranagar", "indiranagar", "Indiranagar", "560038", false,
            "Karnataka", "KA", 0f, "Indiranagar, Bangalore", null, null)
        // That result intent is delivered to the editor by hand with request code 111. The looper
        // is idled so the editor takes the result in before the save.
        activity.onActivityResult(111, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        activity.updateButton.performClick()
        until { activity.isFinishing }

        // Both the locality and the latitude come from the picked place. 12.9719 replaces the
        // seeded 12.97 and is compared with zero tolerance.
        assertEquals("Indiranagar", user.addresses["ad_9800081003"]!!.locality)
        assertEquals(12.9719, user.addresses["ad_9800081003"]!!.lat, 0.0)
    }
}
