/*
 * Sets up Google Analytics trackers and sends event hits, deferring each to the initializer thread
 * whenever GoogleAnalyticsWrapper.isEnabled is false. The companion object extends BaseWrapper so
 * its @JvmStatic methods can post work. Each call asks GoogleAnalytics for a tracker built from
 * the context and tracker id; none is kept between calls.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics

class TrackerWrapper {
    companion object : BaseWrapper() {
        @JvmStatic
        fun initTracker(context: Context, trackerString: String, isCollectAdIdEnabled: Boolean) {
            // When deferred, the context is captured by the lambda and used later on the
            // initializer thread.
            if (!GoogleAnalyticsWrapper.isEnabled) {
                postToInitializerThread {
                    GoogleAnalytics.getInstance(context).newTracker(trackerString).enableAdvertisingIdCollection(isCollectAdIdEnabled)
                }

            } else {
                GoogleAnalytics.getInstance(context).newTracker(trackerString).enableAdvertisingIdCollection(isCollectAdIdEnabled)
            }
        }

        @JvmStatic
        fun initTrackerWithAdIds(context: Context, trackerString: String, isCollectAdIdEnabled: Boolean) {
            if (!GoogleAnalyticsWrapper.isEnabled) {
                postToInitializerThread {
                    GoogleAnalytics.getInstance(context).newTracker(trackerString).enableAdvertisingIdCollection(isCollectAdIdEnabled)
                }

            } else {
                GoogleAnalytics.getInstance(context).newTracker(trackerString).enableAdvertisingIdCollection(isCollectAdIdEnabled)
            }
        }

        @JvmStatic
        fun sendEvent(context: Context, trackerString: String, map: Map<String, String>) {
            // The hit map goes to the tracker unchanged, so its keys must already be Google
            // Analytics parameter names.
            if (!GoogleAnalyticsWrapper.isEnabled) {
                postToInitializerThread {
                    GoogleAnalytics.getInstance(context).newTracker(trackerString).send(map)
                }

            } else {
                GoogleAnalytics.getInstance(context).newTracker(trackerString).send(map)
            }
        }
    }
}
