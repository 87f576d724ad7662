package com.welbevia.analytics_client.ucanalytics

import org.json.JSONObject

/**
 * Third-party (Facebook/AppsFlyer) events that React Native screens send under the "third_party"
 * trigger: the event's name, category, revenue and quantity are handed to the delegate's recordEvent.
 */
object ThirdPartyAnalytics {

    /** An event without "event_name" is not sent. */
    @JvmStatic
    fun sendThirdPartyEvent(eventData: JSONObject?, delegate: AnalyticsDelegate) {
        val eventName = eventData?.optString("event_name").orEmpty()
        if (eventName.isEmpty()) return
        delegate.recordEvent(
            eventName,
            eventData!!.optBoolean("non_interaction"),
            eventData.optString("category_key"),
            null,
            eventData.optInt("revenue"),
            eventData.optInt("quantity"),
        )
    }
}
