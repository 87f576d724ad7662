/*
 * Holds the request paths for logging RTC call events and push-notification events.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

object LogEventPaths {
    val rtcLogEventPath = "/v2/communication-gateway/rtc/call/logEvent"
    val pushLogEventPath = "/v2/communication-gateway/push_notification/logEvent"
}
