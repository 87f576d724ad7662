/*
 * Handles the SETTINGS screen name by passing the whole payload and the calling activity to
 * NavigationUtil.startSettingsActivity, without reading any field here.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class SettingsPageHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "SETTINGS"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil.startSettingsActivity(jsonObject,activity)
    }
}
