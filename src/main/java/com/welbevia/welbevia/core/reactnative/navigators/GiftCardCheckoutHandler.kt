/*
 * Opens the offers and coupons screen for a pending request. It then turns whatever comes back
 * into a gift card id and pin for the caller. The pre-request id and category key pass through as
 * intent extras. propagateResult rewrites the returned intent before handing it to the base
 * handler.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.welbevia.welbevia.checkout.offers.OffersAndCouponsActivity
import com.welbevia.welbevia.ucshared.models.GiftCardContext
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class GiftCardCheckoutHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "GIFTCARD_CHECKOUT"
    }

    /**
     * Opens the offers and coupons screen for the payload's pre-request, for a result: the gift card applied there
     * (its giftcard_checkout_data) goes back through propagateResult.
     */
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // optString turns missing keys into empty strings, so the screen always opens, even with
        // an empty pre_req_id.
        sailorHelper.navigate(Intent(activity, OffersAndCouponsActivity::class.java)
            .putExtra("pre_req_id", jsonObject.optString("pre_request_id"))
            .putExtra("category_key", jsonObject.optString("category_key")), -1, null, activity)
    }

    override fun isHandled(): Boolean {
        return true
    }

    /**
     * The caller always receives RESULT_OK. When data is null or lacks giftcard_checkout_data, it
     * gets an empty intent, whatever resultCode arrived.
     */
    override fun propagateResult(requestCode: Int, resultCode: Int, data: Intent?, shouldContinue: Boolean) {
        val intentData: Intent = Intent()
        if (data != null && data.hasExtra("giftcard_checkout_data")) {
            val giftCardString = data.getStringExtra("giftcard_checkout_data")
            // The extra must be JSON that Gson can map onto GiftCardContext. Malformed text throws
            // here, before any result is sent.
            val giftCardContext: GiftCardContext = Gson().fromJson(giftCardString, GiftCardContext::class.java)
            intentData.putExtra("giftCardId", giftCardContext.giftCardId)
            intentData.putExtra("giftCardPin", giftCardContext.pin)
        }
        super.propagateResult(requestCode, Activity.RESULT_OK, intentData, true)
    }
}
