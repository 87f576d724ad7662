/*
 * Wraps GoogleAnalytics setup in a companion that inherits the initializer-thread handler.
 * initialize creates the singleton and sets isEnabled. initDispatchPeriod applies the dispatch
 * period directly once enabled, and otherwise posts it to run later on the initializer thread.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import kotlin.jvm.JvmStatic

class GoogleAnalyticsWrapper {

    companion object : BaseWrapper() {

        // Set once GoogleAnalytics has been initialized; until then updates go through the initializer thread
        @Volatile
        var isEnabled: Boolean = false

        @JvmStatic
        fun initialize(context: Context) {
            GoogleAnalytics.getInstance(context)
            isEnabled = true
        }

        @JvmStatic
        fun initDispatchPeriod(context: Context, dispatchPeriod: Int) {
            // Because isEnabled is volatile, a write made by initialize on another thread is
            // visible here. A call that lands just before that write still takes the queued path,
            // and the period is then applied later on the initializer thread.
            if (!isEnabled) {
                postToInitializerThread {
                    GoogleAnalytics.getInstance(context).apply {
                        setLocalDispatchPeriod(dispatchPeriod)
                    }
                }
            } else {
                GoogleAnalytics.getInstance(context).apply {
                    setLocalDispatchPeriod(dispatchPeriod)
                }
            }

        }
    }
}
