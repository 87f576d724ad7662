/*
 * Routes analytics events from the plugin interface to their senders. The main sendEvent branches
 * on the trigger string: "third_party" goes to ThirdPartyAnalytics, "ux_cam_event" goes to
 * UserExperiorAnalytics when the payload has an event_name, and any other trigger is looked up as
 * an AnalyticsTrigger. A found trigger has its props built by parseMap and dispatched, and a
 * missing one is logged. Both prop builders copy every JSON entry as a string.
 */
package plugin

import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.analytics_client.ucanalytics.ThirdPartyAnalytics
import com.welbevia.analytics_client.ucanalytics.react.ReactAttributesBuilder
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.utils.ReactLogger
import com.welbevia.welbevia.core.app_init.wrappers.CrashlyticsWrapper
import galvoVan.AnalyticsClientEventsListnerImpl
import org.json.JSONObject

object AnalyticsPluginImpl : AnalyticsPlugin() {

  /**
   * Copies each top-level entry as its toString form, so nested objects become their JSON text,
   * and the event_name key itself stays among the props.
   */
  private fun getUxCamEventProps(eventMap: JSONObject): AnalyticsProps {
    val props = AnalyticsProps()
    for (entryKey in eventMap.keys()) {
      val key = entryKey as String
      props.put(key, eventMap.get(key).toString())
    }
    return props
  }

  /**
   * Picks a base props builder, with isV2Event taking precedence over isCTEvent when both are set,
   * then adds every payload entry as a string; a null map fails at the !! with a
   * NullPointerException.
   */
  private fun parseMap(map: JSONObject?, isV2Event: Boolean, isCTEvent: Boolean): AnalyticsProps {
    val props: AnalyticsProps = when {
      isV2Event -> {
        ReactAttributesBuilder.buildV2Props()
      }
      isCTEvent -> {
        ReactAttributesBuilder.buildCtProps()
      }
      else -> {
        ReactAttributesBuilder.buildDefaultProps()
      }
    }
    for (key in map!!.keys()) {
      val key = key as String
      props.put(key, map.get(key).toString())
    }

    return props
  }

  override fun getSupportedClients(): HashMap<String, JSONObject> {
    val eventClients = HashMap<String, JSONObject>()
    eventClients["clever_tap"] = JSONObject()
    eventClients["server_v1"] = JSONObject()
    eventClients["server_v2"] = JSONObject()
    eventClients["ux_cam"] = JSONObject()
    eventClients["performance_event"] = JSONObject()
    return eventClients
  }

  /**
   * Dispatches IntentSheetClicked with the upper-cased app name as value, source as page and the
   * current user id; for example app "home" is sent as "HOME".
   */
  override fun sendEvent(trigger: String, props: HashMap<Any, Any>, source: String, app: String) {
    DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.IntentSheetClicked,
            AnalyticsProps.create()
                    .setEventValue(app.toUpperCase())
                    .setEventPage(source)
                    .setCustomerId(UcReactApplication.getInstance().userInfoPlugin.getUserId())
    )
  }

  override fun setContext(context: String) {
    ScreenTracker.setCurrentScreen(AnalyticsContext.valueOf(context))
  }

  override fun setReactNativeBundleVersion(bundle: String, version: Int) {
    CrashlyticsWrapper.setCustomKey2(bundle, version)
  }

  override fun sendEvent(trigger: String, eventPluginData: EventPluginData) {
    when {
      (trigger == "third_party") -> {
        val eventDataFromReactNative: JSONObject? = eventPluginData.eventData
        ThirdPartyAnalytics.sendThirdPartyEvent(
                eventDataFromReactNative,
                AnalyticsClientEventsListnerImpl()
        )
      }
      trigger == "ux_cam_event" -> {
        val eventMap = eventPluginData.eventData
        var jsonObject: JSONObject? = null
        // The UX event goes out only when the payload is non-null and has event_name; otherwise
        // nothing is sent and nothing is logged.
        if (eventMap != null) {
          if (eventMap.has("event_name")) {
            jsonObject = eventMap
          }
        }
        jsonObject?.let {
          val eventName = it.getString("event_name")
          UserExperiorAnalytics.trackEvent(eventName, getUxCamEventProps(it))
        }
      }
      else -> {
        // When getItem returns null the raw payload is logged instead of dispatched; for a known
        // trigger, isTracked is passed as the CT flag to parseMap.
        val item = AnalyticsTrigger.getItem(trigger)
        item?.let {
          val props = parseMap(eventPluginData.eventData, eventPluginData.isV2Event, eventPluginData.isTracked)
          DefaultAnalyticsSender.dispatchProps(item, props)
        }
              ?: ReactLogger.log("Analytics", "trigger $trigger not found map ${eventPluginData.eventData}")
      }
    }
  }
}
