package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class SafetyCenterHandler : BaseScreenHandler() {

    override fun getScreenName(): String = "REFERRAL"

    /**
     * handle ignores the payload and opens nothing.
     */
    override fun handle(jsonObject: JSONObject, activity: Activity) {}
}
