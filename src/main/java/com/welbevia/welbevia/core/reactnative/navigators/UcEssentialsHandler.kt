package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class UcEssentialsHandler : BaseScreenHandler() {

    override fun getScreenName(): String {
        return "UC_ESSENTIALS"
    }

    override fun handle(jsonObject: JSONObject, activity: Activity) {
    }
}
