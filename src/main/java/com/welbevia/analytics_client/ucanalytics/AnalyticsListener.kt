/*
 * Declares a single callback that takes an event's trigger and its props.
 */
package com.welbevia.analytics_client.ucanalytics

interface AnalyticsListener {
    fun onEvent(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps)
}
