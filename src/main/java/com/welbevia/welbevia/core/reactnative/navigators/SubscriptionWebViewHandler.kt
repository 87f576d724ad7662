/*
 * Opens a subscription web page in the app's web view activity and returns its outcome to the
 * caller. The page is the payments URL when subscription_type is payment_page, and the
 * subscriptions URL otherwise. The web view is started for a result under the
 * SUBSCRIPTION_WEB_VIEW tag, and propagateResult turns the parcelable response into a JSON string
 * for the caller.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.welbevia.welbevia.core.AppUrls
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.ActivityNavigator
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.WebViewActivityModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionSource
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionWebResponse
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class SubscriptionWebViewHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "SUBSCRIPTION_WEB_VIEW"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // Passing null as the fallback makes each absent key null instead of an empty string.
        val categoryKey: String? = jsonObject.optString("category_key", null)
        val subscriptionType: String? = jsonObject.optString("subscription_type", null)
        val planId: String? = jsonObject.optString("plan_id", null)

        // Any other type, including null, falls through to the subscriptions URL.
        val url = when (subscriptionType) {
            "payment_page" -> {
                AppUrls.paymentsUrl(
                    categoryKey,
                    planId,
                    CodeUtil.getDeviceId(),
                )
            }
            else -> {
                // In this branch a null categoryKey becomes the string "null" through toString().
                AppUrls.subscriptionsUrl(
                    CodeUtil.getDeviceId(),
                    categoryKey.toString(),
                    LocationUtilImpl.cityKey,
                    "",
                    "home",
                    true,
                    null,
                    ""
                )
            }
        }
        val webViewModel = WebViewActivityModel(
            url,
            null,
            "",
            "",
            subscriptionType,
            categoryKey,
            "NA",
            SubscriptionSource.bpr.name,
            null,
            null,
            false
        )
        val webViewIntent = ActivityNavigator.createWebViewIntent(activity, webViewModel)
        sailorHelper.startIntentForResult(webViewIntent, -1, null, activity, "SUBSCRIPTION_WEB_VIEW")
    }

    fun expectsResult(): Boolean {
        return true
    }

    override fun propagateResult(requestCode: Int, resultCode: Int, data: Intent?, handled: Boolean) {
        // A fresh intent is always passed on. It holds data only when the web view returned a data
        // extra and back_pressed was false, and otherwise it goes out empty. resultCode is
        // forwarded unchanged.
        val resIntent = Intent()
        if (data?.hasExtra("data") == true) {
            if(data.getBooleanExtra("back_pressed", false)){
            }else{
                val parcelable: SubscriptionWebResponse? =
                    data.getParcelableExtra("data")
                // The caller receives the response as a JSON string under the same data key.
                val jsonString = Gson().toJson(parcelable)
                resIntent.putExtra("data", jsonString)
            }
        }
        super.propagateResult(requestCode, resultCode, resIntent, true)
    }
}
