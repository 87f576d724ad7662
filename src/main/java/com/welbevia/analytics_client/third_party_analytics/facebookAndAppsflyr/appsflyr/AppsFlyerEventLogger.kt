/*
 * Sends events to the AppsFlyer SDK, each with a listener that reports whether AppsFlyer accepted
 * it. logEvent gets that listener from createRequestListener. When the SDK calls back,
 * EventRequestListener checks trackedEvents. On a match, it sends an AppsFlyerLogStatus trigger
 * through AnalyticsHandler with the outcome, error code, error message and event name. Events not
 * in the list are still sent, but no status is reported for them.
 */
package com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.appsflyr

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import java.util.Arrays

object AppsFlyerEventLogger {
  @JvmStatic
  fun logEvent(context: Context?, action: String, map: Map<String, Any?>?) {
    // The context must not be null: the !! throws NullPointerException before the SDK is reached.
    AppsFlyerLib.getInstance().logEvent(context!!, action, map, createRequestListener(action))
  }

  // Events whose delivery status is reported back to analytics
  val trackedEvents = Arrays.asList("uc_session_start")

  fun createRequestListener(eventName: String): AppsFlyerRequestListener {
    return EventRequestListener(eventName)
  }

  private class EventRequestListener(private val eventName: String) : AppsFlyerRequestListener {
    override fun onSuccess() {
      if (trackedEvents.contains(eventName)) {
        AnalyticsHandler
            .send(
                AnalyticsTrigger.AppsFlyerLogStatus,
                AnalyticsProps.create()
                    .setEventSection(EventStatus.SUCCESS.toString())
                    .setEventKey1(EventParamKey.ERROR_CODE.toString(), "")
                    .setEventKey2(EventParamKey.ERROR_MESSAGE.toString(), "")
                    .setEventKey3(EventParamKey.EVENT_NAME.toString(), eventName))
      }
    }

    /**
     * On failure, the SDK's integer code and its message fill the first two keys. onSuccess sends
     * empty strings there instead.
     */
    override fun onError(i: Int, errorMessage: String) {
      if (trackedEvents.contains(eventName)) {
        AnalyticsHandler
            .send(AnalyticsTrigger.AppsFlyerLogStatus,
                AnalyticsProps.create()
                    .setEventSection(EventStatus.FAILED.toString())
                    .setEventKey1(EventParamKey.ERROR_CODE.toString(), i)
                    .setEventKey2(EventParamKey.ERROR_MESSAGE.toString(), errorMessage)
                    .setEventKey3(EventParamKey.EVENT_NAME.toString(), eventName))
      }
    }
  }
}
