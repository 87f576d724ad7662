/*
 * Implements AnalyticsSink with the same stamping and routing as AnalyticsHandler.send, except
 * that it sets no country_key and reads AnalyticsFacade.logger through safe calls.
 */
package com.welbevia.analytics_client.ucanalytics

import android.os.Handler
import android.os.Looper

object DefaultAnalyticsSender : AnalyticsSink {
    override fun dispatchProps(
        analyticsTriggers: AnalyticsTrigger,
        analyticsProps: AnalyticsProps,
    ) {
        // ifEmpty turns an empty value into NA, and the elvis catches a null value or a null
        // logger. For example, a logger whose cityKey is an empty string yields NA.
        analyticsProps.put("city_key", AnalyticsFacade.logger?.cityKey?.ifEmpty { "NA" } ?: "NA")
        analyticsProps.put("locality_key", AnalyticsFacade.logger?.locationKey?.ifEmpty { "NA" } ?: "NA")
        analyticsProps.put(
            "customer_id",
            AnalyticsFacade.logger?.userId?.ifEmpty { "NA" } ?: "NA",
        )
        analyticsProps.put("device_type", "android")

        if (AnalyticsFacade.initialized) {
            Handler(Looper.getMainLooper()).post {
                AnalyticsHandler.dispatch(analyticsTriggers, analyticsProps)
            }
        } else {
            // With no logger, the safe call makes this a no-op and the event is not sent.
            AnalyticsFacade.logger?.sendEvent(analyticsTriggers, analyticsProps)
        }
    }

    override fun dispatchTriggers(analyticsTriggers: AnalyticsTrigger) {
        // Trigger-only events take the same path with empty props, which still get the common
        // fields.
        dispatchProps(analyticsTriggers, AnalyticsProps())
    }
}
