package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ProviderProfileHandler : BaseScreenHandler() {
    override val screenName: String get() {
        return "PROVIDER_PROFILE"
    }

    // Only reads the required fields; no screen is opened from here.
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // All three keys are required; getString throws JSONException when one is missing.
        val requestId : String = jsonObject.getString("request_id")
        val categoryKey : String = jsonObject.getString("category_key")
        val providerId : String = jsonObject.getString("provider_id")
    }
}
