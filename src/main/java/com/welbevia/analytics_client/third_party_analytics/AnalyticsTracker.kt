/*
 * Declares a one-method contract for sending a named, typed event with JSON data.
 */
package com.welbevia.analytics_client.third_party_analytics

import org.json.JSONObject

interface AnalyticsTracker {
    fun track(name: String, type: String, data: JSONObject)
}
