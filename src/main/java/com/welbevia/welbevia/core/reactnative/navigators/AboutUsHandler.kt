/*
 * Maps the screen name "ABOUT_UC" to opening the about-us activity from the given activity,
 * without reading the launch JSON.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class AboutUsHandler : BaseScreenHandler() {
    override val screenName: String get() {
        return "ABOUT_UC"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        NavigationUtil.startAboutUsActivity(activity)
    }
}
