/*
 * Adapts an AnalyticsEnvironment and EventType to AnalyticsEventEnvironment. The app name is the
 * server URL, the platform is the endpoint, and the environment name is the table name.
 */
package com.welbevia.analytics_client.ucanalytics

import com.welbevia.analytics.clients.AnalyticsEventEnvironment

class AnalyticsEventEnvironment2(private val environment: AnalyticsEnvironment, private val eventType: EventType) :
    AnalyticsEventEnvironment() {
    override fun getAppName(): String = environment.serverUrl

    override fun getPlatform(): String = eventType.endpoint

    override fun getEnvironmentName(): String = eventType.tableName
}
