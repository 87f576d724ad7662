/*
 * Bridges analytics between JavaScript and the native AnalyticsPlugin in both directions. Calls
 * from JS go through the sendReact* methods or sendEvent(clientName), which each pick a trigger
 * name and two flags and pass them to sendEvents. sendEvents parses the ReadableMap with
 * EventDataProcessor, sets the flags on the result and hands it to analyticsPlugin inside
 * proceedAsync. Native code uses the sendEvent overloads to emit events to JS, or logs a missed
 * event when no React host exists. providePlugin must run before any analytics call, because
 * analyticsPlugin is lateinit.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.processor.impl.EventDataProcessor
import com.welbevia.reactnative.utils.LazyHolder
import com.welbevia.reactnative.utils.ReactLogger

class EventsModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {
    /**
     * Set only by providePlugin; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsPlugin: AnalyticsPlugin

    override fun getName(): String = "Events"

    override fun getTag(): String = "EventsModule"

    @ReactMethod
    fun getSupportedClients(promise: Promise?) {
        val map = Arguments.createMap()
        // Each value is turned into a string, so JS always receives a map of strings under the
        // plugin's keys.
        for ((key, value) in analyticsPlugin.getSupportedClients()) {
            map.putString(key, value.toString())
        }
        promise?.resolve(map)
    }

    @ReactMethod
    fun logNonFatal(message: String) {
        // The message is wrapped in a new Exception so the logger records it as an exception.
        UcReactApplication.instance.loggerPlugin.logException(Exception(message))
    }

    override fun providePlugin(plugin: BasePlugin?) {
        // Throws ClassCastException if the supplied plugin is not an AnalyticsPlugin.
        analyticsPlugin = plugin as AnalyticsPlugin
    }

    fun sendEvent(eventName: String, @androidx.annotation.Nullable params: WritableMap?) {
        // With no React host, JS cannot receive the event, so the event is recorded through
        // loggerPlugin instead of being emitted.
        UcReactApplication.instance.ucReactNativeHostOrNull?.let {
            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, params)
        } ?: run {
            loggerPlugin.logEvent(
                this,
                LoggerPluginData().apply {
                    errorType = "ReactNativeHost uninitialized"
                    errorMessage =
                        "ReactNativeHost uninitialized. Missed sending event $eventName with params=$params"
                },
            )
        }

        // This runs in both branches, so the log line does not show that the event was delivered.
        ReactLogger.log(tag, "sendEvent $eventName")
    }

    fun sendEvent(eventName: String) {
        // Convenience overload for events that carry no payload.
        this.sendEvent(eventName, null)
    }

    @ReactMethod
    fun sendEvents(
        trigger: String,
        params: ReadableMap?,
        isV2Event: Boolean = false,
        isCTEvent: Boolean = false,
    ) {
        proceedAsync {
            analyticsPlugin.sendEvent(
                trigger,
                params?.run { EventDataProcessor().parseEventData(this) }!!.apply {
                    isTracked = isCTEvent
                    this.isV2Event = isV2Event
                },
            )
        }
    }

    @ReactMethod
    fun sendReactEvents(params: ReadableMap?) {
        sendEvents("react_generic_event", params)
    }

    @ReactMethod
    fun sendReactV2Event(params: ReadableMap?) {
        // For example, this sends trigger "analytics_event" with isV2Event true and isTracked
        // false.
        sendEvents("analytics_event", params, isV2Event = true)
    }

    @ReactMethod
    fun sendReactCTEvent(params: ReadableMap?) {
        sendEvents("react_generic_ct_event", params, isCTEvent = true)
    }

    @ReactMethod
    fun sendEvent(clientName: String, params: ReadableMap?) {
        // "performance_event" routes exactly like "server_v2". Any unlisted client name matches no
        // branch and sends nothing.
        when (clientName) {
            "server_v1" -> sendEvents("react_generic_event", params)
            "server_v2", "performance_event" -> sendEvents("analytics_event", params, isV2Event = true, isCTEvent = false)
            "clever_tap" -> sendEvents("react_generic_ct_event", params, isV2Event = false, isCTEvent = true)
            "third_party" -> sendEvents("third_party", params, isV2Event = false, isCTEvent = false)
            "ux_cam" -> sendEvents("ux_cam_event", params, isV2Event = false, isCTEvent = false)
        }
    }

    companion object : LazyHolder<EventsModule, ReactApplicationContext>(::EventsModule)
}
