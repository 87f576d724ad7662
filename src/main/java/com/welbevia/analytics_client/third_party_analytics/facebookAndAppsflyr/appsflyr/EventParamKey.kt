/*
 * Names the keys used when reporting an AppsFlyer event's delivery status.
 */
package com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.appsflyr

enum class EventParamKey {
  ERROR_CODE,
  ERROR_MESSAGE,
  EVENT_NAME
}
