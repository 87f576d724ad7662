/*
 * Records each deeplink step twice: it first writes the step's status, event type, class name and
 * any error into the shared deeplink data held by DeeplinkHelper, then sends an analytics event
 * and a logger entry that both read that same data back. Because both entries serialize the
 * sanitized shared data, the update must run before they are built so they carry the new status.
 */
package com.welbevia.reactnative.core.deeplink.logger

import com.google.gson.Gson
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.sanitize
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper

object DeeplinkAnalytics {

    /**
     * Resolved on first use, so the application instance must exist before the first event is
     * tracked.
     */
    private val analytics: AnalyticsPlugin by lazy { UcReactApplication.getInstance().analyticsPlugin }

    fun trackEvent(currentClassName: String, deeplinkStatus: String, eventType: String) {
        trackDeeplinkEvent(currentClassName, deeplinkStatus, eventType, null)
    }

    fun trackDeeplinkEvent(
        currentClassName: String,
        deeplinkStatus: String,
        eventType: String,
        eventErrorMessage: String? = null
    ) {
        DeeplinkHelper.updateDeeplinkData {
            this.status = deeplinkStatus
            this.eventType = eventType
            // A null message keeps whatever error message the shared data already held from an
            // earlier step.
            if (eventErrorMessage != null) {
                this.errorMessage = eventErrorMessage
            }
            this.currentClassName = currentClassName
        }

        // The payload parameter carries the send time in epoch milliseconds as text, and url is
        // the deeplink stored in the shared data.
        val analyticsEvent = EventPluginData(true)
            .eventName("deeplink_triggered_v2")
            .eventAction("viewed")
            .eventType("view")
            .putParam("event_page", eventType)
            .putParam("event_section", deeplinkStatus)
            .putParam("payload", System.currentTimeMillis().toString())
            .putParam("url", DeeplinkHelper.deeplinkData.deeplink)

        val deeplinkDetailsMap = DeeplinkHelper.deeplinkData.sanitize()
        val hashedDeeplinkDetails = Gson().toJson(deeplinkDetailsMap)

        // Attaches the sanitized deeplink data as JSON text under deeplink_params and repeats the
        // event type as a second key.
        val eventDataWithDeeplinkDetails = analyticsEvent.withKeyValue1(
            "deeplink_params",
            hashedDeeplinkDetails
        ).withKeyValue2("event_type", eventType)

        analytics.sendEvent("analytics_event", eventDataWithDeeplinkDetails)
        logDeeplinkEvent(eventType, eventErrorMessage)
    }

    private fun logDeeplinkEvent(eventType: String, eventErrorMessage: String?) {
        val loggerPluginData = LoggerPluginData()
        // Only the DEEPLINK_ERROR event type is logged at error level; every other type, even one
        // passed with an error message, is logged as info.
        loggerPluginData.logLevel =
            if (eventType == DeeplinkEvent.DEEPLINK_ERROR.value) {
                "error"
            } else {
                "info"
            }

        loggerPluginData.errorMessage = eventErrorMessage
        loggerPluginData.errorType = "infoLog"
        loggerPluginData.key1 = "deeplink_params"
        loggerPluginData.key1Value =
            Gson().toJson(DeeplinkHelper.deeplinkData.sanitize())
        loggerPluginData.key2 = "event_name"
        loggerPluginData.key2Value = "deeplink_triggered_v2"
        loggerPluginData.key3 = "status"
        // Reads back the status that trackDeeplinkEvent wrote just before calling this method.
        loggerPluginData.key3Value = DeeplinkHelper.deeplinkData.status
        UcReactApplication.getInstance().loggerPlugin.logEvent(this, loggerPluginData)

    }
}
