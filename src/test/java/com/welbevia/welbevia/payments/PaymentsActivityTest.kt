package com.welbevia.welbevia.payments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.consumer.payments.navigation.ExtraKeys
import app.core.consumer.payments.options.PaymentOptionsAdapter
import backendstub.StandInServer
import backendstub.Store
import app.core.consumer.payments.PaymentEventLogger
import com.welbevia.welbevia.payments.amazonpay.AmazonPayCancelActivity
import com.welbevia.welbevia.payments.models.PaymentModes
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Paying a booking that waits for its payment: after service (cash) confirms it; a saved card goes to the gateway, which takes nothing. */
@RunWith(RobolectricTestRunner::class)
class PaymentsActivityTest {
    private val server = StandInServer.shared()

    private fun booking(phone: String): Store.Booking {
        val user = server.store.newUser("+91", phone)
        // Marks the card_4242 mode as saved for the user, so a card option is offered.
        user.paymentModes["card_4242"] = true
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-pay-$phone")
            phoneNumber = "+91"; phoneDataValue = phone; countryId = "IND"
        })
        return Store.Booking().apply {
            id = server.store.nextId("bk"); userId = user.id; categoryKey = "home_cleaning"; slot = "2020-01-01T10:00"; status = "pending_payment"
            // 500 for the items plus 90 tax gives the 590 total the screen must show.
            itemTotal = 500; total = 590; tax = 90
            // Registering the booking under its id lets the screen's request for that id find it.
            server.store.bookings[id] = this
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun open(b: Store.Booking): PaymentsActivity {
        ReactTestHost.context
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentsActivity::class.java)
            .putExtra(ExtraKeys.extraKey, PaymentsActivityModel(b.id, 0.0, null, null, "home_cleaning", null))
        val screen = Robolectric.buildActivity(PaymentsActivity::class.java, intent).setup().get()
        // A non-null adapter is the sign that the payment options have loaded.
        waitFor { screen.paymentAdapter != null }
        assertEquals("\u20b9590", screen.totalAmountView.text.toString())
        return screen
    }

    /** Opens the screen for the booking, clicks the payment mode row titled [mode] and pays (unless not [pay]). */
    private fun openAndPick(b: Store.Booking, mode: String, pay: Boolean = true): PaymentsActivity {
        val screen = open(b)
        val list = screen.recyclerView
        // Robolectric lays nothing out by itself; measuring and laying out at 1080x1920 makes the
        // list create its view holders, so the options row can be found by position.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val modes = (list.findViewHolderForAdapterPosition(screen.paymentAdapter.getPosition("options"))
            as PaymentOptionsAdapter.OptionsViewHolder).optionsList
        // The options row holds a nested list that needs its own layout pass before its rows
        // exist.
        modes.measure(0, 0); modes.layout(0, 0, 1080, 1920)
        (0 until modes.childCount).map { modes.getChildAt(it) as TextView }.first { it.text.toString() == mode }.performClick()
        // Passing pay as false leaves the payment for the test to start itself.
        if (pay) screen.findViewById<View>(R.id.pay_button).performClick()
        return screen
    }

    @Test
    fun payAfterServiceConfirmsTheBooking() {
        val b = booking("9800072501")
        val screen = openAndPick(b, "Pay after service")
        waitFor { screen.isFinishing }
        // Paying after service confirms the booking at once, with payment status cash_on_service.
        assertEquals("confirmed/cash_on_service", b.status + "/" + b.paymentStatus)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun savedCardIsNotChargedAndTheScreenStays() {
        val b = booking("9800072502")
        val attempts = server.gateway.attempts.size
        val screen = openAndPick(b, "Credit / Debit card")
        // The card attempt is logged at the gateway, which takes nothing, and the screen falls
        // back to no mode selected.
        waitFor { server.gateway.attempts.size > attempts && screen.selectedPaymentMode == PaymentModes.none }
        assertEquals("card", server.gateway.attempts.last()["mode"])
        assertEquals("pending_payment", b.status)
        assertFalse(screen.isFinishing)
        assertFalse(screen.isPayEnabled)
    }

    @Test
    fun aWalletsBalanceCheckFindsTooLittleAndSaysSo() {
        val b = booking("9800072504")
        // Enabling the wallet before the screen opens makes the Wallets row show.
        server.store.users[b.userId]!!.paymentModes["wallet_paytm"] = true
        val attempts = server.gateway.attempts.size
        val screen = openAndPick(b, "Wallets", false)
        screen.startWalletPayment(true)
        waitFor { ShadowDialog.getLatestDialog() != null }
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Not enough balance", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(screen.paymentPresenter.isWalletReady("PAYTM"))
        // The attempt count is unchanged: the low balance stops the payment before the gateway.
        assertEquals(attempts, server.gateway.attempts.size)
    }

    @Test
    fun amazonPayCancelIsAFailedPayment() {
        val screen = open(booking("9800072503"))
        // Opening the cancel screen on its own is enough to produce the failure toast and the
        // logged cancel event, while the payment screen stays open.
        Robolectric.buildActivity(AmazonPayCancelActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())
        assertTrue(PaymentEventLogger.events.last().endsWith("amazon_pay_cancel"))
        assertFalse(screen.isFinishing)
    }
}
