/*
 * Gives subclasses a dispatch call that passes trigger and props to AnalyticsFacade.dispatch
 * unchanged.
 */
package com.welbevia.analytics_client.ucanalytics

abstract class BaseAnalyticsHandler {
    fun dispatch(
        analyticsTriggers: AnalyticsTrigger,
        analyticsProps: AnalyticsProps,
    ) {
        AnalyticsFacade.dispatch(analyticsTriggers, analyticsProps)
    }
}
