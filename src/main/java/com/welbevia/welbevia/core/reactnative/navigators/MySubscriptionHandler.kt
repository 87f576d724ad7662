/*
 * Opens the subscriptions screen. When the payload asks for a new task, a home screen is placed
 * beneath it.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.app.TaskStackBuilder
import com.welbevia.reactnative.utils.LaunchMode
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.Navigation.models.HomeActivityModel
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class MySubscriptionHandler : BaseScreenHandler() {
    override val screenName: String get() {
        return "MY_SUBSCRIPTION"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // The match is exact and case-sensitive against the enum name. Any other value, or no key
        // at all, takes the plain path.
        if (jsonObject.has("launchMode") && jsonObject.getString("launchMode") == LaunchMode.NEW_TASK.name) {
            // Building the stack this way means Back from subscriptions lands on the home activity
            // instead of leaving the app.
            TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(NavigationUtil.getHomeActivityIntent(activity, HomeActivityModel()))
                    .addNextIntent(NavigationUtil.getMySubscriptionIntent(activity))
                    .startActivities()
        } else {
            NavigationUtil.startMySubscription(activity)
        }
    }
}
