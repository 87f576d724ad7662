/*
 * Shows a waiting screen for a payment whose outcome arrives later and polls the gateway for its
 * status until it settles or time runs out. onCreate reads the amount, currency, timeout and
 * transaction id from the launching intent, then starts the WaitView and a CountDownTimer whose
 * ticks call pollTransactionStatus. A "success" or "failed" reply sets the result with a
 * "transaction-charged" extra and finishes the activity, and onDestroy cancels the timer so that
 * no poll runs after the activity is gone.
 */
package com.welbevia.welbevia.payments.paymentsnew

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welbevia.welbevia.payments.paymentsnew.widgets.WaitView
import com.welbevia.welbevia.payments.postbox.request.GatewayTransactionStatusRequestModel
import platform.core.network.callbacks.ErrorModel
import platform.core.network.callbacks.ResponseCallback
import platform.core.modules.common.network.request.NetworkRequest
import platform.core.modules.payments.PaymentsConfig
import com.welbevia.welbevia.payments.R
import platform.core.modules.payments.parsers.StringResponseParser

class DelayedPaymentActivity : AppCompatActivity() {

    /**
     * Held so that onDestroy can cancel it; it is null again after destroy.
     */
    private var timer: CountDownTimer? = null

    companion object {

        const val EXTRA_CURRENCY = "EXTRA_CURRENCY"

        const val EXTRA_AMOUNT = "EXTRA_AMOUNT"

        const val EXTRA_TIMER = "EXTRA_TIMER"

        const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"
    }

    /**
     * Back presses are swallowed because super is not called, so the user only sees a toast and
     * cannot leave while the payment is pending.
     */
    override fun onBackPressed() {
        Toast.makeText(
                this,
                getString(R.string.payment_in_progress),
                Toast.LENGTH_LONG
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delayed_payment)
        val amountTextView = findViewById<TextView>(R.id.tv_amount_details)
        amountTextView.text =
                String.format(
                        resources.getString(R.string.amount_to_pay_details),
                        intent.getStringExtra(EXTRA_CURRENCY) ?: "",
                        intent.getStringExtra(EXTRA_AMOUNT) ?: "-"
                )

        // EXTRA_TIMER is in seconds; with the default of 120 this gives 120000 ms for the
        // WaitView.
        val time = 1000 * intent.getLongExtra(EXTRA_TIMER, 120)
        val waitView = findViewById<WaitView>(R.id.wait_view)
        waitView.setTimer(time)

        // The polling window is 2000 ms shorter than the displayed timer, with a tick every 10000
        // ms, so 120000 ms gives 118000 ms of polling.
        timer = object : CountDownTimer(time - 2000, 10000) {
            override fun onTick(millisUntilFinished: Long) {
                pollTransactionStatus()
            }

            override fun onFinish() {
                this.start()
                finish()
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    fun pollTransactionStatus() {
        val requestBuilder = NetworkRequest.Builder<String>()
        requestBuilder.parser(StringResponseParser())
        requestBuilder.body(
                GatewayTransactionStatusRequestModel(
                        getTransactionId(),
                        PaymentsConfig.getDeviceId(this),
                        PaymentsConfig.getAppVersion(),
                        PaymentsConfig.getPlatform()
                )
        )
        requestBuilder.url(PaymentsConfig.getBaseUrl())
        requestBuilder.callback(object : ResponseCallback<String>() {

                    override fun onSuccess(responseModel: String) {
                        // Any other reply is ignored, so the next tick polls again.
                        when (responseModel) {
                            "success" -> {
                                // Both outcomes return RESULT_OK, and the caller tells them apart
                                // only by the boolean extra.
                                setResult(Activity.RESULT_OK, intent.putExtra("transaction-charged", true))
                                finish()
                            }

                            "failed" -> {
                                setResult(Activity.RESULT_OK, intent.putExtra("transaction-charged", false))
                                finish()
                            }
                        }
                    }

                    // Errors are ignored as well, which leaves the retry to the next tick.
                    override fun onError(errorModel: ErrorModel) {
                        // no op
                    }

                })
        requestBuilder.build().execute()
    }

    fun getTransactionId(): String {
        return intent.getStringExtra(EXTRA_TRANSACTION_ID) ?: ""
    }
}
