/*
 * Handles "CHECKOUT" without launching anything itself. Any result for this screen is reported
 * upward.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class CheckoutHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "CHECKOUT"
    }

    fun expectsResult(): Boolean {
        return true
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
    }

    override fun propagateResult(requestCode: Int, resultCode: Int, data: Intent?, finished: Boolean) {
        val resultIntent = Intent()
        if (data != null && data.hasExtra("cjData")) {
            resultIntent.putExtra("cjData", data.getStringExtra("cjData"))
        }
        // The incoming data intent is passed on with RESULT_OK and finished set to true, whatever
        // resultCode and finished arrived.
        super.propagateResult(requestCode, Activity.RESULT_OK, data, true)
    }
}
