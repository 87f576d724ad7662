/*
 * Puts a completed booking for an owner into StandInServer's store and signs in a viewer. It then
 * passes the booking id to RequestWarrantyHandler as a React Native payload, captures the intent
 * that the handler starts, and builds WarrantyActivity from it. When owner and viewer are the same
 * user, the program's title loads and the CTA finishes the screen. When they differ, the screen
 * ends on its no-internet view.
 */
package com.welbevia.welbevia.core.ucwarranty

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.reactnative.navigators.RequestWarrantyHandler
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * React Native's REQUEST_WARRANTY opens the warranty of the booking; the stand-in's program is
 * shown, and a done booking's "Dismiss" CTA closes the screen. Another customer's booking is not found.
 */
@RunWith(RobolectricTestRunner::class)
class WarrantyActivityTest {
    private val server = StandInServer.shared()

    private fun open(owner: Store.User, viewer: Store.User): WarrantyActivity {
        // The booking id is built from the owner's id, so each test's booking has its own key in
        // store.bookings.
        val booking = Store.Booking().apply { id = "bk-w-" + owner.id; userId = owner.id; status = "completed" }
        server.store.bookings[booking.id] = booking
        // The session belongs to the viewer, not the owner, and this is what makes the second
        // test's booking belong to another customer.
        PrefsUtil.putString("token", server.store.openSession(viewer, "device-warranty"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The handler launches from host; Robolectric records that start, and nextStartedActivity
        // hands back its intent.
        RequestWarrantyHandler().launchScreen(JSONObject().put("request_id", booking.id), host)
        val intent = shadowOf(host).nextStartedActivity
        // The id must survive under the same "request_id" key, or the screen would ask for some
        // other booking.
        assertEquals(booking.id, intent.getStringExtra("request_id"))
        return Robolectric.buildActivity(WarrantyActivity::class.java, intent).setup().get()
    }

    /**
     * Polls for up to 60 s, idling the main looper and sleeping 10 ms between checks.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theBookingsWarrantyIsShownAndDismissed() {
        val user = server.store.newUser("+91", "9800077003")
        val activity = open(user, user)
        val title = activity.findViewById<TextView>(R.id.tv_warranty_title)
        // The title stays empty until the warranty answer is bound, so a non-empty title marks
        // that point.
        waitFor { title.text.isNotEmpty() }
        assertEquals("Your service is under warranty", title.text.toString())
        activity.findViewById<TextView>(R.id.tv_warranty_cta).performClick()
        // finish() sets isFinishing at once, so no waiting is needed after the click.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anotherCustomersBookingShowsTheRetryView() {
        val activity = open(server.store.newUser("+91", "9800077004"), server.store.newUser("+91", "9800077005"))
        waitFor { activity.noInternetView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.noInternetView.visibility)
    }
}
