package com.welbevia.welbevia.payments.amazonpay

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backendstub.StandInServer
import com.welbevia.welbevia.payments.callbacks.PaymentCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Amazon Pay's completion: a completed charge has its status request signed by the backend and
 * asked of Amazon Pay (the stand-in charges nothing: failed); a charge Amazon Pay did not complete
 * fails without asking.
 */
@RunWith(RobolectricTestRunner::class)
class AmazonPayCompletionActivityTest {
    private val server = StandInServer.shared()
    /**
     * Collects each status passed to onPaymentResult, in order.
     */
    private val results = mutableListOf<String>()

    // The receiver holds its callback weakly; the test keeps it alive.
    private val callback = object : PaymentCallback {
        override fun showProgress(show: Boolean) {}
        override fun onPaymentResult(status: String, hasError: Boolean, errorMessage: String?, jsonObject: JSONObject?, rawResponse: String?, submitResponseModel: com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel?) {
            results.add(status)
        }
    }

    private fun complete(status: String, transactionId: String): AmazonPayCompletionActivity {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
            AmazonPayCompletionBroadcastReceiver(callback), IntentFilter(AmazonPayCompletionBroadcastReceiver::class.java.canonicalName))
        val intent = Intent(RuntimeEnvironment.getApplication(), AmazonPayCompletionActivity::class.java)
            .putExtra("status", status).putExtra("transactionId", transactionId)
        val screen = Robolectric.buildActivity(AmazonPayCompletionActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 60_000
        // Pumps the main looper for up to 60 s until a result arrives; on timeout it returns with
        // results still empty.
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return screen
    }

    private fun signed(id: String) = server.gateway.attempts.count { it["attempt_id"] == id && it["status"] == "amazon_pay_signed" }

    @Test
    fun completedChargeIsSignedCheckedAndNotCharged() {
        val screen = complete("COMPLETED", "amzn_701")
        assertEquals(listOf("failed"), results)
        assertEquals(1, signed("amzn_701"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun chargeNotCompletedFailsWithoutAsking() {
        val screen = complete("FAILED", "amzn_702")
        assertEquals(listOf("failed"), results)
        // A status other than COMPLETED leads to no signing request for that id.
        assertEquals(0, signed("amzn_702"))
        assertTrue(screen.isFinishing)
    }
}
