package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class GiftCardHandler : BaseScreenHandler() {

    override fun getScreenName(): String {
        return  "GIFTCARD"
    }

    /**
     * Empty: navigating to GIFTCARD opens nothing from this handler.
     */
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
    }
}
