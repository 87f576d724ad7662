/*
 * Declares what an implementer supplies to analytics: two event calls and four nullable values for
 * location, city, user and country.
 */
package com.welbevia.analytics_client.ucanalytics

interface AnalyticsDelegate {
    fun recordEvent(eventName: String, ignoreDuplicates: Boolean, key: String, tag: Void?, page: Int, level: Int)

    fun sendEvent(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps)

    val locationKey: String?

    val cityKey: String?

    val userId: String?

    val countryId: String?
}
