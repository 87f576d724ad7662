package com.welbevia.analytics_client.ucanalytics

/**
 * The analytics server that events go to; serverUrl ends with "/" and takes the endpoint after it.
 */
class AnalyticsEnvironment(val serverUrl: String)
