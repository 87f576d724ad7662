/*
 * Maps the screen name "DEV_SETTINGS" to opening the developer settings activity from the given
 * activity, without reading the launch JSON.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class DevSettingsPageHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "DEV_SETTINGS"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        NavigationUtil.startDevSettingsActivity(activity)
    }

}
