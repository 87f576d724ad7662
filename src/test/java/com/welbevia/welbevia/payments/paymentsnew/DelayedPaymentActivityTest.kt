package com.welbevia.welbevia.payments.paymentsnew

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import backendstub.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A payment left pending by the gateway: the delayed payment screen polls the gateway transaction
 * status at the backend stand-in, whose gateway takes no money, so the attempt comes back "failed".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelayedPaymentActivityTest {
    companion object {
        val server = StandInServer.shared()
    }

    /**
     * The amount goes in as the string "450" and the timer as a Long of 30, the types the activity
     * reads the extras with.
     */
    private fun open(transactionId: String) = Robolectric.buildActivity(
        DelayedPaymentActivity::class.java,
        Intent().putExtra(DelayedPaymentActivity.EXTRA_TRANSACTION_ID, transactionId)
            .putExtra(DelayedPaymentActivity.EXTRA_AMOUNT, "450")
            .putExtra(DelayedPaymentActivity.EXTRA_TIMER, 30L)
    ).setup().get()

    /**
     * Returns as soon as the activity starts finishing, or silently after the given time; the
     * callers make the assertions.
     */
    private fun waitFor(activity: Activity, millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun unpaidAttemptFinishesAsNotCharged() {
        val attempt = server.gateway.charge(server.store, "order_delayed", 450, "upi")
        val activity = open(attempt["attempt_id"] as String)
        waitFor(activity, 60_000)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default passed to getBooleanExtra is true, so a missing extra also fails; only an
        // explicit false passes.
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("transaction-charged", true))
    }

    @Test
    fun unknownTransactionKeepsWaitingAndBackDoesNotLeave() {
        val activity = open("no_such_txn")
        // A short 1.5 second window is enough here, since the check is that the screen is still
        // open even after back is pressed.
        waitFor(activity, 1_500)
        activity.onBackPressed()

        assertFalse(activity.isFinishing)
    }
}
