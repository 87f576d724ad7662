/*
 * Handles the SEARCH screen name. When the search revamp config flag is on, it launches the React
 * Native home search screen and passes the current location. In every case it sends a
 * search-bar-clicked analytics event.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import androidx.core.os.bundleOf
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class SearchHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "SEARCH"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        if (ConfigUtil.getInstance().isSearchRevampEnabled) {
            // The location goes as a nested bundle under "location" that holds latitude and
            // longitude, read from LocationUtilImpl at call time.
            ReactNativeLauncher.launch(
                activity,
                ScreenName.HOMESCREEN_SEARCH.value,
                bundleOf(
                    "location" to bundleOf(
                        "latitude" to LocationUtilImpl.lat,
                        "longitude" to LocationUtilImpl.long
                    )
                )
            )
        }

        // The event is sent even when the flag is off and nothing was opened, and it is always
        // tagged with event value v2.
        AnalyticsHandler.send(
            AnalyticsTrigger.HomescreenSearchBarClickedV2,
            AnalyticsProps.create().setEventValue("v2")
        )
    }
}
