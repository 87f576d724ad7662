/*
 * Opens any React Native route named in the payload, passing its initData object through, along
 * with the current user, city and country.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.plugins.enums.NotificationLaunchType
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ReactPageHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "REACT_PAGE"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // route and initData are required; a missing key or an initData that is not an object
        // throws JSONException. A null user id becomes an empty string, and -1 means no result is
        // awaited.
        sailorHelper.navigate(ReactNativeLauncher.createIntent(activity,
                jsonObject.getString("route"),
                LoginUtilImpl.getUserId().orEmpty(),
                LocationUtilImpl.cityKey,
                LocationUtilImpl.countryId,
                jsonObject.getJSONObject("initData"), NotificationLaunchType.DEFAULT), -1, null, activity)
    }

    override fun isHandled(): Boolean {
        return true
    }
}
