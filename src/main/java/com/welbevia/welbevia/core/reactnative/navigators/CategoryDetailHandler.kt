/*
 * Handles "CATEGORY_DETAIL" by starting the customer request flow for the category key in the
 * launch JSON, passing null as the third argument.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.welbevia.core.common.util.AppUtils
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class CategoryDetailHandler: BaseScreenHandler() {
    override val screenName: String get() {
        return "CATEGORY_DETAIL"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // A missing category_key throws JSONException here, so the flow is not started.
        val categoryKey = jsonObject.getString("category_key")
        AppUtils.launchCustomerRequest(activity, categoryKey, null)
    }
}
