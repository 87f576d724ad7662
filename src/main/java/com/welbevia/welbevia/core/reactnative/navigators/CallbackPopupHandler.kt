/*
 * Handles "CALLBACK_POPUP" by reading the popup display data and the request id from the launch
 * JSON.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.google.gson.Gson
import models.CallBackPopupDisplayData
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class CallbackPopupHandler() : BaseScreenHandler() {
    override val screenName: String get() {
        return "CALLBACK_POPUP"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // A missing key throws JSONException. The value is turned back into JSON text so Gson can
        // map it onto the display data class.
        val popUpDisplayData = jsonObject["callback_popup_display_data"]
        val data: CallBackPopupDisplayData = Gson().fromJson(popUpDisplayData.toString(), CallBackPopupDisplayData::class.java)
        val requestId = jsonObject.getString("request_id")
    }
}
