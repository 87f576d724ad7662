/*
 * Opens a React Native screen for a provider's profile. It combines three required payload ids
 * with the current city and coordinates from LocationUtilImpl, and user and country come from the
 * login and location helpers.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.plugins.enums.NotificationLaunchType
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ProviderProfileHandler : BaseScreenHandler() {
    override val screenName: String get() {
        return "PROVIDER_PROFILE"
    }

    // Opens the provider's profile page (the React Native route the provider profile deep link opens) with the
    // provider's data under the key that page reads.
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // All three keys are required, and getString throws JSONException if any is missing.
        val requestId : String = jsonObject.getString("request_id")
        val categoryKey : String = jsonObject.getString("category_key")
        val providerId : String = jsonObject.getString("provider_id")
        val providerProfileData = JSONObject().put("provider_id", providerId).put("category_key", categoryKey).put("request_id", requestId)
                .put("city_key", LocationUtilImpl.cityKey).put("lat", LocationUtilImpl.lat.toDouble()).put("long", LocationUtilImpl.long.toDouble())
        // A null user id becomes an empty string. Request code -1 marks this as a plain navigation
        // with no result expected.
        sailorHelper.navigate(ReactNativeLauncher.createIntent(activity, ScreenName.PROVIDER_PROFILE.value,
                LoginUtilImpl.getUserId().orEmpty(), LocationUtilImpl.cityKey, LocationUtilImpl.countryId,
                JSONObject().put("providerProfileData", providerProfileData), NotificationLaunchType.DEFAULT), -1, null, activity)
    }
}
