package com.welbevia.welbevia.payments.dortarix

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.paymentsnew.widgets.TransactionActivity
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.dortarix.services.HyperServices
import org.json.JSONObject
import java.util.UUID

/**
 * The native checkout's way to the payment gateway SDK: each start builds the SDK's process payload
 * for one transaction (card, UPI intent or collect, net banking, wallet) and opens TransactionActivity
 * for the caller's request code; that screen runs the transaction here and hands the gateway's
 * answer back as "payload" (with "transaction-charged" and the submit response as EXTRA_PAYMENT_DETAILS).
 */
object DortarixManager {

    /** What one transaction ends in: the gateway's answer, or a cancel. */
    interface DortarixCallback {
        fun onCancelled() {}
        fun onResponse(response: JSONObject) {}
    }

    private var clientId: String? = null

    /** The SDK's client identity for the initiate call (the app's package). */
    @JvmStatic
    fun init(context: Context) {
        clientId = context.packageName
    }

    /** Runs one process payload: initiates the SDK on the transaction's screen, then processes; the first process_result answers. */
    @JvmStatic
    fun startTransaction(activity: FragmentActivity, payload: JSONObject, callback: DortarixCallback) {
        val services = HyperServices(activity)
        val adapter = object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(event: JSONObject?, handler: DortarixResponseHandler?) {
                when (event?.optString("event")) {
                    "process_result" -> callback.onResponse(event.optJSONObject("payload") ?: JSONObject())
                    "user_aborted" -> callback.onCancelled()
                }
            }
        }
        services.initiate(JSONObject().put("requestId", UUID.randomUUID().toString()).put("service", "in.dortarix.hyperapi")
            .put("payload", JSONObject().put("action", "initiate").put("clientId", clientId)), adapter)
        services.process(activity, payload)
    }

    /** Runs one process payload on the caller's screen and hands the gateway's answer on (a cancel hands nothing). */
    fun startPayment(activity: FragmentActivity, payload: JSONObject, onResult: (JSONObject) -> Unit) =
        startTransaction(activity, payload, object : DortarixCallback {
            override fun onResponse(response: JSONObject) {
                onResult(response)
            }
        })

    fun startCardPayment(activity: Activity, requestCode: Int, transactionId: String, endUrl: String, clientAuthToken: String,
                         cardToken: String?, cardNumber: String?, expiryMonth: String?, expiryYear: String?, nameOnCard: String?,
                         cvv: String?, saveCard: Boolean, paymentDetails: PaymentsSubmitOrCreateRequestResponseModel?) {
        val data = JSONObject().put("action", "cardTxn").put("paymentMethod", "CARD").put("cardSecurityCode", cvv)
            .put("saveToLocker", saveCard)
        if (cardToken != null) data.put("cardToken", cardToken) else data.put("cardNumber", cardNumber)
            .put("cardExpMonth", expiryMonth).put("cardExpYear", expiryYear).put("nameOnCard", nameOnCard)
        start(activity, requestCode, transactionId, endUrl, clientAuthToken, data, paymentDetails)
    }

    fun startUpiIntentPayment(activity: Activity, requestCode: Int, transactionId: String, endUrl: String, clientAuthToken: String,
                              packageName: String, displayNote: String?, paymentDetails: PaymentsSubmitOrCreateRequestResponseModel?) =
        start(activity, requestCode, transactionId, endUrl, clientAuthToken, JSONObject().put("action", "upiTxn")
            .put("upiSdkPresent", true).put("payWithApp", packageName).put("displayNote", displayNote), paymentDetails)

    fun startUpiCollectPayment(activity: Activity, requestCode: Int, transactionId: String, endUrl: String, clientAuthToken: String,
                               displayNote: String?, vpa: String, paymentDetails: PaymentsSubmitOrCreateRequestResponseModel?) =
        start(activity, requestCode, transactionId, endUrl, clientAuthToken, JSONObject().put("action", "upiTxn")
            .put("custVpa", vpa).put("displayNote", displayNote), paymentDetails)

    fun startNetBankingPayment(activity: Activity, requestCode: Int, transactionId: String, endUrl: String, clientAuthToken: String,
                               paymentMethod: String, paymentDetails: PaymentsSubmitOrCreateRequestResponseModel?) =
        start(activity, requestCode, transactionId, endUrl, clientAuthToken, JSONObject().put("action", "nbTxn")
            .put("paymentMethod", paymentMethod), paymentDetails)

    fun startWalletPayment(activity: Activity, requestCode: Int, transactionId: String, endUrl: String, clientAuthToken: String,
                           paymentMethod: String, directWalletToken: String?, sdkPresent: String?,
                           paymentDetails: PaymentsSubmitOrCreateRequestResponseModel?) {
        val data = JSONObject().put("action", "walletTxn").put("paymentMethod", paymentMethod)
        directWalletToken?.also { data.put("directWalletToken", it) }
        sdkPresent?.also { data.put("sdkPresent", it) }
        start(activity, requestCode, transactionId, endUrl, clientAuthToken, data, paymentDetails)
    }

    private fun start(activity: Activity, requestCode: Int, transactionId: String, endUrl: String, clientAuthToken: String,
                      data: JSONObject, paymentDetails: PaymentsSubmitOrCreateRequestResponseModel?) {
        data.put("orderId", transactionId).put("endUrls", org.json.JSONArray().put(endUrl)).put("clientAuthToken", clientAuthToken)
        val payload = JSONObject().put("requestId", UUID.randomUUID().toString()).put("service", "in.dortarix.hyperapi")
            .put("payload", data)
        val intent = Intent(activity, TransactionActivity::class.java)
            .putExtra("extra-payload", payload.toString())
            .putExtra("EXTRA_PAYMENT_DETAILS", paymentDetails)
        activity.startActivityForResult(intent, requestCode)
    }
}
