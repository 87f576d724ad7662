/*
 * Runs the rescheduler as React Native reaches it: NavigatorPluginImpl.openScreen starts it for a
 * result from a plain host activity, and the test builds the screen from the intent that start
 * recorded. open seeds the StandInServer store with a user, a session and a confirmed booking, so
 * the screen's own requests load that booking. Responses arrive asynchronously, so waitFor drains
 * the main looper until a condition holds. A result reaches JS only when handleResult is given the
 * saved request code, and the callback collects what it delivers in toJs.
 */
package com.welbevia.welbevia.core.post_request.booking.rescheduler_v2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.ScreenPluginData
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.common.ui.UCInfoBottomSheet
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import plugin.NavigatorPluginImpl

/** RN's RESCHEDULE_REQUEST opens the rescheduler for the booking; a picked slot moves it on the stand-in, a cancel reason goes back to JS. */
@RunWith(RobolectricTestRunner::class)
class ReschedulerV2ActivityTest {
    private val server = StandInServer.shared()
    /**
     * The host is the activity openScreen starts from, so its shadow records the rescheduler's
     * intent and request code.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // JS's navigation module names the screen with its route and time, the key of its promise (NavigationModule.navigate)
    private val screenName = "RESCHEDULE_REQUEST+_${System.nanoTime()}"
    /**
     * Holds each map the plugin callback's success receives, in arrival order; the tests read the
     * latest one.
     */
    private val toJs = ArrayList<HashMap<Any, Any>>()
    private var requestCode = 0

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 60 seconds, idling the main looper so posted responses run, then returns
        // even if done never held; the assertions that follow report that failure.
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(phone: String, ownBooking: Boolean, payload: JSONObject = JSONObject(), optIn: String? = null): Pair<ReschedulerV2Activity, Store.Booking> {
        ReactTestHost.context
        val user = server.store.newUser("+91", phone)
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-$phone")
            phoneNumber = "+91"; phoneDataValue = phone; countryId = "IND"; name = "Asha"
        })
        val booking = Store.Booking().apply {
            // With ownBooking false the booking belongs to another user id, which the last test
            // relies on to make the screen close with an error.
            id = "bk-rs-$phone"; userId = if (ownBooking) user.id else "someone-else"; status = "confirmed"
            categoryKey = "home_cleaning"; slot = "2020-01-01T10:00"; optInId = optIn
        }
        server.store.bookings[booking.id] = booking
        // JSONObject.put returns the same object, so the payload passed in, a fresh empty one per
        // call by default, also carries request_id.
        NavigatorPluginImpl.openScreen(screenName, host, ScreenPluginData().apply { jsonData = payload.put("request_id", booking.id) },
            object : PluginCallback<HashMap<Any, Any>, Any> {
                override fun success(response: HashMap<Any, Any>) { toJs.add(response) }
                override fun error(error: Any) {}
            })
        val started = shadowOf(host).nextStartedActivityForResult
        // Saved so that handleResult can match the screen's result to this launch.
        requestCode = started.requestCode
        return Robolectric.buildActivity(ReschedulerV2Activity::class.java, started.intent).setup().get() to booking
    }

    @Test
    fun aPickedSlotMovesTheBooking() {
        val (screen, booking) = open("9800077101", true)
        val times = screen.findViewById<RecyclerView>(R.id.reschedule_select_time_recycler_view)
        // Slots load from the backend, so the test waits until the time list has rows before
        // tapping.
        waitFor { (times.adapter?.itemCount ?: 0) > 0 }
        val reschedule = screen.findViewById<View>(R.id.reschedule_second_cta_button)
        reschedule.performClick()
        // Rescheduling with no slot chosen shows this toast, and the test goes on with the same
        // open screen.
        assertEquals("Please select a time slot", ShadowToast.getTextOfLatestToast())

        // A 4000-pixel-tall layout gives the last slot a view holder, so the latest slot can be
        // clicked.
        times.measure(0, 0); times.layout(0, 0, 1080, 4000)
        times.findViewHolderForAdapterPosition(times.adapter!!.itemCount - 1)!!.itemView.performClick()
        reschedule.performClick()
        waitFor { screen.isFinishing }
        assertEquals("reschedule", shadowOf(screen).resultIntent.getStringExtra("result_type"))
        assertEquals(booking.slot, booking.changes.last()["to"])
        // The booking's slot now equals the last change's to value, is still on the hour and is no
        // longer the original 10:00 slot.
        assertTrue(booking.slot.endsWith(":00") && booking.slot != "2020-01-01T10:00")
    }

    @Test
    fun aReasonThatAsksForTextCancelsWithTheTypedText() {
        val reasons = JSONArray("""[{"key":"plans_changed","display_string":"My plans changed"},
            {"key":"other","display_string":"Other","reason_text_box":true,"min_length":10}]""")
        val (screen, _) = open("9800077103", true, JSONObject().put("cancelReasons", reasons))
        waitFor { screen.findViewById<View>(R.id.layout).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.reschedule_first_cta_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("CANCEL_REASON_BOTTOM_SHEET")!!
        // The single view whose text is Other is the reason row; single() fails if the sheet shows
        // none or several.
        ArrayList<View>().also { sheet.requireView().findViewsWithText(it, "Other", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val input = screen.supportFragmentManager.findFragmentByTag("cancel_request_reason")!!.requireView()
        input.findViewById<EditText>(R.id.dialog_cancel_edit_text).setText("The professional is late today")
        input.findViewById<View>(R.id.dialog_cancel_submit).performClick()
        // Passes the screen's result code and intent to the plugin with the saved request code;
        // the map it delivers lands in toJs.
        NavigatorPluginImpl.handleResult(host, requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val delivered = toJs.last()
        assertEquals(listOf("INTENT_DELEGATE_RESULT", screenName, Activity.RESULT_OK), listOf("ACTION_TYPE", "SCREEN_NAME", "RESULT_CODE").map { delivered[it] })
        val result = delivered["INTENT"] as Intent
        assertEquals(listOf("cancel", "other", "The professional is late today"),
            listOf("result_type", "cancel_reason_key", "cancel_reason_text").map { result.getStringExtra(it) })
    }

    /** A plan's visit: its skip, confirmed in the sheet, reaches the stand-in under the action key the screen sets (skip_single_booking). */
    @Test
    fun aConfirmedSkipSkipsThePlansVisit() {
        // The same opt-in id goes into the payload's bookingContext and onto the booking.
        val (screen, booking) = open("9800077104", true, JSONObject().put("bookingContext", JSONObject().put("opt_in_id", "opt-77104")), "opt-77104")
        waitFor { screen.findViewById<View>(R.id.layout).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.reschedule_first_cta_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<UCInfoBottomSheet>().single()
        sheet.requireView().findViewById<View>(R.id.uc_info_bottom_sheet_or_dialog_primary_cta).performClick()
        waitFor { screen.isFinishing }
        // The skip leaves two changes on the booking, visit_skipped followed by cancelled, in that
        // order.
        assertEquals(listOf("visit_skipped", "cancelled"), booking.changes.map { it["change"] })
    }

    @Test
    fun anotherCustomersBookingClosesTheScreen() {
        val (screen, _) = open("9800077102", false)
        // Loading a booking owned by another user id fails, so the screen shows the generic error
        // toast and finishes.
        waitFor { screen.isFinishing }
        assertEquals("Some error occurred", ShadowToast.getTextOfLatestToast())
    }
}
