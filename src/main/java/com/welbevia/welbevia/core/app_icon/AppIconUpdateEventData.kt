/*
 * Holds two analytics triggers, one for viewing and one for clicking, plus two string values.
 */
package com.welbevia.welbevia.core.app_icon

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger

data class AppIconUpdateEventData(
    val viewEventTrigger: AnalyticsTrigger,
    val clickEventTrigger: AnalyticsTrigger,
    val viewValue1: String,
    val viewValue2: String
)
