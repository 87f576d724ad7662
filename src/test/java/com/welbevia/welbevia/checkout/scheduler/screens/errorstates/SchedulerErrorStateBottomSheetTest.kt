package com.welbevia.welbevia.checkout.scheduler.screens.errorstates

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import backendstub.StandInServer
import com.welbevia.welbevia.checkout.R
import com.welbevia.welbevia.ucshared.models.CtaModel
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.models.postbox.request_models.send_user_action.UserActionBottomSheetModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scheduler's error sheet: "tell me" is sent to the backend for the sheet's flow and confirmed; "change address" goes to the host. */
@RunWith(RobolectricTestRunner::class)
class SchedulerErrorStateBottomSheetTest {
    /**
     * Listener calls in order: "done:<text>", "dismissed", "alert" or "address".
     */
    private val heard = mutableListOf<String>()

    /**
     * The default "cart_x" is only used by the change-address test. The notify test passes a real
     * cart id for a signed-in user.
     */
    private fun show(preRequestId: String = "cart_x"): SchedulerErrorStateBottomSheet {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The sheet theme is set on the host before the dialog is shown, so the sheet is inflated
        // with it.
        host.setTheme(R.style.SchedulerBottomSheetDialogTheme)
        val model = SchedulerErrorStateBottomSheetModel(TextModel("No slots left today"), "no_slots",
            CtaModel("Tell me", null, null, null, null, 0, "send_user_action", "notify_slot_open"),
            CtaModel("Change address", null, null, null, null, 0, "change_address"))
        return SchedulerErrorStateBottomSheet.newInstance(model, preRequestId, "salon").apply {
            withActionListener(object : SchedulerErrorStateBottomSheet.ActionBottomSheetListener {
                override fun onUserActionCompleted(userActionBottomSheetModel: UserActionBottomSheetModel) { heard.add("done:${userActionBottomSheetModel.text}") }
                override fun onSheetDismissed() { heard.add("dismissed") }
                override fun onAlertConfirmed() { heard.add("alert") }
                override fun onChangeAddressRequested() { heard.add("address") }
            })
            show(host.supportFragmentManager, SchedulerErrorStateBottomSheet.SHEET_TAG)
            // Drains the main looper so the dialog's view is created before callers use
            // requireView.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun notifyMeIsSavedForTheFlow() {
        val server = StandInServer.shared()
        val user = server.store.newUser("+91", "9800072301")
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-sheet")
            phoneNumber = "+91"; phoneDataValue = "9800072301"; countryId = "IND"
        })
        user.cart["hc_bathroom"] = 1
        val sheet = show("cart_" + user.id)
        sheet.requireView().findViewById<View>(R.id.action_bottom_sheet_primary_cta).performClick()
        // Polls for up to 60 s, idling the looper every 10 ms until the backend's reply reaches
        // the listener.
        val end = System.currentTimeMillis() + 60_000
        while (heard.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The confirmation text is the backend's reply, not the CTA label.
        assertEquals(listOf("done:We will let you know when a slot opens"), heard)
        assertEquals("notify_slot_open", user.preferences["checkout:no_slots"])
    }

    @Test
    fun changeAddressGoesToTheHost() {
        show().requireView().findViewById<View>(R.id.action_bottom_sheet_secondary_cta).performClick()
        // One idle is enough because this action reaches the listener without a network call.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("address"), heard)
    }
}
