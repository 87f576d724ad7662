/*
 * Turns an Amazon Pay completion broadcast into a payment result for a weakly held
 * PaymentCallback. It hides progress, builds a JSON object from the intent extras and reports it
 * through onPaymentResult. A JSON error while building also reports a parsing_error result.
 */
package com.welbevia.welbevia.payments.amazonpay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import java.lang.ref.WeakReference
import org.json.JSONObject
import com.welbevia.welbevia.payments.callbacks.PaymentCallback
import lib.core.app.common.JsonUtils
import com.braderia.crashlytics.CrashlyticsLogger as ErrorLogger

class AmazonPayCompletionBroadcastReceiver(
    mInterface: PaymentCallback
) : BroadcastReceiver() {

    private val interfaceRef: WeakReference<PaymentCallback> = WeakReference(mInterface)

    /**
     * Builds the payment result from the broadcast extras and reports it to the callback.
     */
    override fun onReceive(oContext: Context, oIntent: Intent) {

        interfaceRef.get()?.showProgress(false)

        val transactionId = oIntent.getStringExtra("transactionId")
        val merchantTransactionId = oIntent.getStringExtra("merchantTransactionId")
        val transactionStatusDescription = oIntent.getStringExtra("transactionStatusDescription")
        var rawResponse = oIntent.getStringExtra("raw_response")
        // The failure broadcast sends an empty id, which gives status failed, while any non-empty
        // id gives success.
        val status: String = if (TextUtils.isEmpty(transactionId)) "failed" else "success"
        val objResponse = JSONObject()
        try {
            objResponse.put("status", status)
            // The merchant id is stored as txnId and the transaction id as pgtxnId; extras that
            // are absent are left out.
            merchantTransactionId?.let {
                objResponse.put("txnId", it)
            }
            transactionId?.let {
                objResponse.put("pgtxnId", it)
            }
            transactionStatusDescription?.let {
                objResponse.put("desc", it)
            }
            rawResponse?.let {
                // The raw response is parsed as JSON and dropped when sanitize returns an empty
                // string; otherwise the sanitized form, not the original text, is stored. Text
                // that is not valid JSON throws here and goes to the catch.
                rawResponse = if (JsonUtils.sanitize(JSONObject(it)).isEmpty()) null else it
                rawResponse?.let { oSecField ->
                    objResponse.put(
                            "raw_response",
                            JsonUtils.sanitize(JSONObject(oSecField))
                    )
                }
            }
            // probably not able to parse
        } catch (oEx: Exception) {
            interfaceRef.get()?.let {
                it.onPaymentResult(
                        "false",
                        true,
                        "parsing_error",
                        null,
                        objResponse.toString()
                )
            }
            ErrorLogger.logException(oEx)
        }
        interfaceRef.get()?.let {
            it.onPaymentResult(status, false, null, objResponse, null)
        }
    }
}
