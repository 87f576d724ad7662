package com.welbevia.welbevia.payments.amazonpay

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welbevia.reactnative.ReactTestHost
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
 * Amazon Pay's outcome reaches the payment screen as local broadcasts: a completion without a
 * gateway transaction id (what the unpaid stand-in gives) and a cancel (Amazon Pay opens the cancel
 * screen) both come out "failed".
 */
@RunWith(RobolectricTestRunner::class)
class AmazonPayReceiversTest {
    private val results = mutableListOf<String>()
    private val screen = object : PaymentCallback {
        override fun showProgress(show: Boolean) {}
        override fun onPaymentResult(status: String, hasError: Boolean, errorMessage: String?, jsonObject: JSONObject?, rawResponse: String?, submitResponseModel: com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel?) {
            results.add("$status/$hasError/$errorMessage/${jsonObject?.optString("txnId")}")
        }
    }

    @Test
    fun notCompletedAndCancelledPaymentsComeOutFailed() {
        val broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
        val completion = AmazonPayCompletionBroadcastReceiver(screen)
        val cancel = AmazonPayCancelBroadcastReceiver(screen)
        broadcasts.registerReceiver(completion, IntentFilter(AmazonPayCompletionBroadcastReceiver::class.java.canonicalName))
        broadcasts.registerReceiver(cancel, IntentFilter(AmazonPayCancelBroadcastReceiver::class.java.canonicalName))

        broadcasts.sendBroadcast(Intent(AmazonPayCompletionBroadcastReceiver::class.java.canonicalName)
            .putExtra("merchantTransactionId", "txn_9").putExtra("transactionStatusDescription", "not completed"))
        ReactTestHost.context // the base screen's traces button reads the React host's settings (React is off at start for now)
        val cancelScreen = Robolectric.buildActivity(AmazonPayCancelActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed/false/null/txn_9", "failed/true/amazon_pay_cancel/null"), results)
        assertTrue(cancelScreen.isFinishing)
    }
}
