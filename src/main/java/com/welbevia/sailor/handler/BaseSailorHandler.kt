/*
 * Turns launch JSON into an Intent through the subclass and hands it to SailorHelper for
 * navigation.
 */
package com.welbevia.sailor.handler

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

abstract class BaseSailorHandler : BaseSailorScreenHandler() {

    var started = false

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // Passing -1 makes the helper look up a request code by screen name; started is true only
        // in starting-activity mode.
        started = sailorHelper.navigate(
            intent = createIntent(jsonObject, activity),
            requestCode = -1,
            options = null,
            activity = activity
        )
    }

    abstract fun createIntent(jsonObject: JSONObject, activity: Activity): Intent
}
