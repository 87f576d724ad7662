package app.core.analytics.tracking

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger

/** Sends one analytics event with its properties. */
interface AnalyticsTracker {
    fun track(trigger: AnalyticsTrigger, props: com.welbevia.analytics_client.ucanalytics.AnalyticsProps)
}
