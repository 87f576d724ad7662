package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

/**
 * Open, so subclasses inherit this screen name and the handle that takes no action.
 */
open class RescheduleCancelRequestHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return ""
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
    }

}
