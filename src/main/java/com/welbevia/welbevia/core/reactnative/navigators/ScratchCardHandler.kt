package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ScratchCardHandler : BaseScreenHandler() {

    companion object {}
    override val screenName: String get() {
        return "SCRATCH_CARD"
    }

    /**
     * handle ignores the payload and opens nothing.
     */
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
    }

}
