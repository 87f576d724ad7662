/*
 * Handles "CUSTOMER_PROFILE_WALLET" by opening the wallet screen with a source label. The label
 * comes from the launch JSON's "source" key, or is "profile" when that key is absent.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class CustomerProfileWalletHandler(): BaseScreenHandler() {

    override val screenName: String get() {
        return "CUSTOMER_PROFILE_WALLET"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        val source = if (jsonObject.has("source")) {
            jsonObject.getString("source")
        } else {
            "profile"
        }
        NavigationUtil.startUcWalletActivity(activity, source)
    }

}
