package com.welbevia.welbevia.core.app_init.wrappers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsWrapper : BaseWrapper() {

    /**
     * Tracks an event with firebase analytics.
     * @param context Context used to get the analytics instance.
     * @param event The name of the event to be tracked.
     * @param bundle Event params bundle.
     */
    @JvmStatic
    fun logEvent(context: Context, event: String, bundle: Bundle) {
        // This is gated on CrashlyticsWrapper.isEnabled rather than its own state, so events
        // follow the same timing as Crashlytics calls.
        if (CrashlyticsWrapper.isEnabled) {
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
        } else {
            postToInitializerThread {
                FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
            }
        }
    }
}
