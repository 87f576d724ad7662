package com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.appsflyr

/**
 * Lists the two outcomes recorded in an AppsFlyer event's delivery report.
 */
enum class EventStatus {
  SUCCESS,
  FAILED
}
