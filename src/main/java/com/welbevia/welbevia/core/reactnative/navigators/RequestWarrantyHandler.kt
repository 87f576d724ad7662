/*
 * Starts the warranty activity straight from the calling activity and passes the payload's
 * request_id as the extra of the same name. A missing request_id throws JSONException.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class RequestWarrantyHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "REQUEST_WARRANTY"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        activity.startActivity(android.content.Intent(activity, com.welbevia.welbevia.core.ucwarranty.WarrantyActivity::class.java).putExtra("request_id", jsonObject.getString("request_id")))
    }
}
