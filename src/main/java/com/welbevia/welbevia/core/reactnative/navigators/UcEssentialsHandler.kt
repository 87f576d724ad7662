/*
 * Answers to the UC_ESSENTIALS screen name, and its launch ignores the payload and activity and
 * opens nothing.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class UcEssentialsHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "UC_ESSENTIALS"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
    }
}
