/*
 * Handles "CHAT_PAGE_WRAPPER" by building a React Native launch intent for the route and init data
 * in the launch JSON, together with the current user, city and country. It then navigates to that
 * intent through the handler's sailor helper.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.plugins.enums.NotificationLaunchType
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.sailor.helper.SailorHelper
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ChatPageWrapperHandler : BaseScreenHandler {

    constructor()

    override val screenName: String get() {
        return "CHAT_PAGE_WRAPPER"
    }

    fun expectsResult(): Boolean {
        return true
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        val sailorHelper: SailorHelper = sailorHelper
        // Both route and initData are required, and a missing key throws JSONException before any
        // intent is built.
        val route = jsonObject.getString("route")
        // A logged-out user is sent as an empty string rather than null.
        val userId: String = LoginUtilImpl.getUserId() ?: ""
        val cityKey = LocationUtilImpl.cityKey
        val countryId = LocationUtilImpl.countryId
        val initData = jsonObject.getJSONObject("initData")
        val intent = ReactNativeLauncher.createIntent(
            activity, route,
            userId, cityKey,
            countryId, initData, NotificationLaunchType.TRANSPARENT
        )
        val requestCode = -1
        sailorHelper.navigate(intent, requestCode, null, activity)
    }
}
