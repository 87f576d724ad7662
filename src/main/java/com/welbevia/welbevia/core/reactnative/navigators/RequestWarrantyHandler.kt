package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class RequestWarrantyHandler : BaseScreenHandler() {

    override fun getScreenName(): String {
        return "REQUEST_WARRANTY"
    }

    override fun handle(jsonObject: JSONObject, activity: Activity) {
        // Throws JSONException when request_id is absent.
        jsonObject.getString("request_id")
    }
}
