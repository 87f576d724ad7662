package com.welbevia.analytics_client.core.events

import com.welbevia.analytics_client_manager_android.AnalyticsManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import org.json.JSONObject

/** An event by its plain name (no trigger): its props go to the channels as the event's JSON. */
object EventLogger {
    fun sendEvent(eventName: String, props: AnalyticsProps) = AnalyticsManager.trackEvent(eventName, JSONObject(props as Map<*, *>))
}
