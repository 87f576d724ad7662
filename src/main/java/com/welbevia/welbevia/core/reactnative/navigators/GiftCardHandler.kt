package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class GiftCardHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return  "GIFTCARD"
    }

    /**
     * Empty: navigating to GIFTCARD opens nothing from this handler.
     */
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
    }
}
