/*
 * Reads the payment fields from the payload without opening a screen. It reports itself as handled
 * through the enabled flag.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class PostPaymentHandler : BaseScreenHandler() {
    /**
     * Fixed at true, so isHandled always returns true.
     */
    val enabled: Boolean = true
    override val screenName: String get() {
        return "POST_PAYMENT"
    }

    // Only reads the payment fields; no screen is opened from here.
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // Going through toString and then Gson accepts both a JSON number and a numeric string. A
        // missing "amount" key makes the indexing throw JSONException.
        val amountString: String = jsonObject["amount"].toString()
        val amount: Number = Gson().fromJson(amountString, Number::class.java)
        // request_id, category_key and invoice_id are required, and getString throws if any is
        // absent. selection_plan_id alone is optional.
        val requestId = jsonObject.getString("request_id")
        val categoryKey = jsonObject.getString("category_key")
        val quoteId: String? = if (jsonObject.has("selection_plan_id")) jsonObject.getString("selection_plan_id") else null
        val invoiceId = jsonObject.getString("invoice_id")
    }

    override fun isHandled(): Boolean {
        return enabled
    }

    /**
     * super always receives shouldContinue as true, with the original resultCode.
     */
    override fun propagateResult(requestCode: Int, resultCode: Int, data: Intent?, shouldContinue: Boolean) {
        val payload = Intent()
        if (data != null && data.hasExtra("payment_status")) {
            payload.putExtra("result_type", "payment_updated")
            // The status defaults to false when the extra cannot be read as a boolean.
            payload.putExtra("payment_status", data.getBooleanExtra("payment_status", false))
        }
        // The received data is forwarded unchanged.
        super.propagateResult(requestCode, resultCode, data, true)
    }

    companion object
}
