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
import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.models.postbox.request_models.wallet.consult_wallet_balance.response.ConsultWalletBalanceResponseModel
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
        /** A gateway operation run by startDortarix: the SDK initiated, the process sent, its answer (success or failure). */
        fun onInitiated() {}
        fun onProcessStarted() {}
        fun onSuccess(response: JSONObject) {}
        fun onFailure() {}
    }

    private var clientId: String? = null

    /** The SDK's client identity for the initiate call (the app's package). */
    @JvmStatic
    fun init(context: Context) {
        clientId = context.packageName
    }

    /** As init (the payment options screen's name). */
    @JvmStatic
    fun initialize(context: Context) = init(context)

    /**
     * Runs one gateway operation (not a transaction) on the caller's screen: initiates the SDK for the customer, then
     * processes the operation's payload; the first process_result answers onSuccess with its payload, or onFailure.
     */
    private fun runOperation(activity: Activity, customerId: String?, clientId: String?, data: JSONObject, callback: DortarixCallback) {
        val services = HyperServices(activity)
        val adapter = object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(event: JSONObject?, handler: DortarixResponseHandler?) {
                when (event?.optString("event")) {
                    "initiate_result" -> callback.onInitiated()
                    "process_result" ->
                        if (event.optBoolean("error")) callback.onFailure() else callback.onSuccess(event.optJSONObject("payload") ?: JSONObject())
                }
            }
        }
        services.initiate(JSONObject().put("requestId", UUID.randomUUID().toString()).put("service", "in.dortarix.hyperapi")
            .put("payload", JSONObject().put("action", "initiate").put("clientId", clientId ?: this.clientId).put("customerId", customerId)), adapter)
        callback.onProcessStarted()
        services.process(JSONObject().put("requestId", UUID.randomUUID().toString()).put("service", "in.dortarix.hyperapi")
            .put("payload", data.put("customerId", customerId)))
    }

    /** Asks the gateway whether the customer may pay the amount with the given apps (its answer lists each app's eligibility). */
    fun startDortarix(activity: Activity, customerId: String?, amount: Double, appCodes: Array<String>, clientId: String?, callback: DortarixCallback) =
        runOperation(activity, customerId, clientId, JSONObject().put("action", "eligibility").put("amount", amount.toString())
            .put("data", JSONObject().put("apps", org.json.JSONArray(appCodes.toList()))), callback)

    /** Links the customer's Amazon Pay wallet at the gateway; onLinked runs only when the gateway links it. */
    fun linkAmazonPayWallet(activity: Activity, customerId: String?, onLinked: () -> Unit) =
        runOperation(activity, customerId, null, JSONObject().put("action", "linkWallet").put("walletName", "AMAZONPAY"), object : DortarixCallback {
            override fun onSuccess(response: JSONObject) = onLinked()
        })

    /** The gateway's balance of the customer's Amazon Pay wallet; null when the gateway answers none. */
    fun consultWalletBalance(activity: Activity, customerId: String?, onResult: (ConsultWalletBalanceResponseModel?) -> Unit) =
        runOperation(activity, customerId, null, JSONObject().put("action", "refreshWalletBalances"), object : DortarixCallback {
            override fun onSuccess(response: JSONObject) {
                val list = response.optJSONArray("list")
                val wallet = (0 until (list?.length() ?: 0)).map { list!!.getJSONObject(it) }.firstOrNull { it.optString("wallet") == "AMAZONPAY" }
                onResult(wallet?.let { Gson().fromJson(it.toString(), ConsultWalletBalanceResponseModel::class.java) })
            }

            override fun onFailure() = onResult(null)
        })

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

    /** A card payment of the payment options screen (its order, customer and the submit answer; an EMI plan when chosen). */
    fun startCardPayment(activity: Activity, requestCode: Int, orderId: String, customerId: String, clientAuthToken: String,
                         cardToken: String?, cardNumber: String?, expiryMonth: String?, expiryYear: String?, nameOnCard: String?,
                         cvv: String?, saveCard: Boolean, isEmi: Boolean = false, emiPlanName: String? = null, emiTenure: String? = null,
                         emiPlanId: String? = null, responseModel: PaymentsSubmitOrCreateRequestResponseModel? = null) {
        val data = JSONObject().put("action", "cardTxn").put("paymentMethod", "CARD").put("cardSecurityCode", cvv)
            .put("saveToLocker", saveCard)
        if (cardToken != null) data.put("cardToken", cardToken) else data.put("cardNumber", cardNumber)
            .put("cardExpMonth", expiryMonth).put("cardExpYear", expiryYear).put("nameOnCard", nameOnCard)
        if (isEmi) data.put("isEmi", true).put("emiPlanName", emiPlanName).put("emiTenure", emiTenure).put("emiPlanId", emiPlanId)
        start(activity, requestCode, orderId, customerId, clientAuthToken, data, responseModel)
    }

    /** The payment options screen's names for the UPI intent and collect payments. */
    fun startUpiIntent(activity: Activity, requestCode: Int, orderId: String, customerId: String, clientAuthToken: String,
                       packageName: String, displayNote: String?, responseModel: PaymentsSubmitOrCreateRequestResponseModel?) =
        startUpiIntentPayment(activity, requestCode, orderId, customerId, clientAuthToken, packageName, displayNote, responseModel)

    fun startUpiCollect(activity: Activity, requestCode: Int, orderId: String, customerId: String, clientAuthToken: String,
                        displayNote: String?, vpa: String, responseModel: PaymentsSubmitOrCreateRequestResponseModel?) =
        startUpiCollectPayment(activity, requestCode, orderId, customerId, clientAuthToken, displayNote, vpa, responseModel)

    /** A payment through an installed payment app (the app's package is handed to the SDK). */
    fun startAppPay(activity: Activity, requestCode: Int, orderId: String, clientAuthToken: String,
                    responseModel: PaymentsSubmitOrCreateRequestResponseModel?, paymentMethod: String?, sdkPresent: String?, packageName: String?) =
        start(activity, requestCode, orderId, "", clientAuthToken, JSONObject().put("action", "walletTxn").put("paymentMethod", paymentMethod)
            .put("sdkPresent", sdkPresent).put("payWithApp", packageName), responseModel)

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
        // The submit answer's end URL where it has one (the payment options screen passes its customer id in endUrl's place).
        data.put("orderId", transactionId).put("endUrls", org.json.JSONArray().put(paymentDetails?.endUrl ?: endUrl)).put("clientAuthToken", clientAuthToken)
        val payload = JSONObject().put("requestId", UUID.randomUUID().toString()).put("service", "in.dortarix.hyperapi")
            .put("payload", data)
        val intent = Intent(activity, TransactionActivity::class.java)
            .putExtra("extra-payload", payload.toString())
            .putExtra("EXTRA_PAYMENT_DETAILS", paymentDetails)
        activity.startActivityForResult(intent, requestCode)
    }
}
