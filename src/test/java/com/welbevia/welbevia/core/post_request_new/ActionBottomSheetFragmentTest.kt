/*
 * Shows the professional's cancel request sheet for a booking seeded in the StandInServer store
 * and checks what a tap on its primary button sends. The sheet gets its model and the booking id
 * through arguments. Showing it and idling the main looper creates its view, whose title then
 * comes from the model. The answer reaches the store asynchronously, so the test polls the
 * booking's change list until the answer is recorded.
 */
package com.welbevia.welbevia.core.post_request_new

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.post_request.booking.models.ActionBottomSheetCtaModel
import com.welbevia.welbevia.core.post_request.booking.models.ActionBottomSheetModel
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The professional's cancel request sheet: the customer's answer goes to the server for the booking. */
@RunWith(RobolectricTestRunner::class)
class ActionBottomSheetFragmentTest {
    private val server = StandInServer.shared()

    @Test
    fun theCustomersAnswerIsSentForTheBooking() {
        val user = server.store.newUser("+91", "9000070002")
        LoginUtilImpl.setUserData(UserData().apply { userId = user.id; alternatePhone = server.store.openSession(user, "device-a") })
        val booking = Store.Booking().apply { id = "bk_a1"; userId = user.id; status = "confirmed"; categoryKey = "plumbers" }
        server.store.bookings[booking.id] = booking

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The primary CTA carries the confirm action and the secondary CTA the deny action, so
        // tapping the primary button answers yes.
        val model = ActionBottomSheetModel(TextModel("Your pro asked to cancel"), TextModel("Agree?"),
            ActionBottomSheetCtaModel(TextModel("Yes, cancel"), ProActionType.CONFIRM_PRO_ACTION_CANCEL.action),
            ActionBottomSheetCtaModel(TextModel("No"), ProActionType.DENY_PRO_ACTION_CANCEL.action))
        // data and request_id are the argument keys under which the sheet receives the model and
        // the booking id.
        val sheet = ActionBottomSheetFragment().apply { arguments = bundleOf("data" to model, "request_id" to booking.id) }
        sheet.show(activity.supportFragmentManager, ActionBottomSheetFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your pro asked to cancel", sheet.requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_title).text.toString())

        sheet.requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_primary_cta).performClick()
        val end = System.currentTimeMillis() + 60_000
        // Polls for up to 60 seconds, idling the looper every 20 ms; if nothing arrives,
        // changes[0] below throws.
        while (booking.changes.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("customer_confirmed_cancel", booking.changes[0]["action"])
    }
}
