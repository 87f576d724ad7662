/*
 * Answers to the REVIEW screen name, and its launch ignores the payload and activity and opens
 * nothing.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ReviewHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "REVIEW"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
    }
}
