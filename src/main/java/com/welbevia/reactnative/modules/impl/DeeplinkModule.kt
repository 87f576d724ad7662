/*
 * Takes deeplink results from JavaScript and handles them on the Android main thread.
 * getDeeplinkConfig hands the payload to an injected DeeplinkPlugin. pageRendered records the
 * render outcome with DeeplinkAnalytics and then resets the Deeplink session. Both calls only
 * queue their work, so they return to the bridge before that work runs, and providePlugin must
 * have set the plugin by the time it does.
 */
package com.welbevia.reactnative.modules.impl

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.DeeplinkPlugin
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder
import com.welbevia.reactnative.utils.JsonConverter.withJsonObject

class DeeplinkModule(val reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    private lateinit var deeplinkPlugin: DeeplinkPlugin

    /**
     * Posts action to the main looper's queue and returns the Boolean from post, which says
     * whether it was queued, not the action's result; the action itself runs later.
     */
    private fun proceedOnMainThread(action: () -> Any): Any {
        return Handler(Looper.getMainLooper()).post {
            action()
        }
    }

    @ReactMethod
    fun getDeeplinkConfig(didFallback: Boolean, data: ReadableMap, fallbackUrl: String?) {
        proceedOnMainThread {
            // data is converted only when the posted work runs, after the bridge call has already
            // returned.
            withJsonObject(data) { deeplinkPlugin.handleDeeplinkData(it, didFallback, fallbackUrl) }
        }
    }

    override fun getName(): String {
        return "DeeplinkModule"
    }

    override fun getTag(): String {
        return "DeeplinkModule"
    }

    @ReactMethod
    fun pageRendered(success: Boolean? = true, errorMessage: String? = null) {
        proceedOnMainThread {
            // Only an explicit true counts as success, so both false and null take the failure
            // branch.
            if (success == true) {
                DeeplinkAnalytics.trackDeeplinkEvent(
                    this.javaClass.simpleName,
                    "page_rendered",
                    DeeplinkEvent.DEEPLINK_RENDERED.value
                )
            } else {
                // Failure events also carry errorMessage, which may be null.
                DeeplinkAnalytics.trackDeeplinkEvent(
                    this.javaClass.simpleName,
                    "page_rendering_failed",
                    DeeplinkEvent.DEEPLINK_ERROR.value,
                    errorMessage
                )
            }
            // Runs after either branch, so every render report ends the current session, whether
            // it succeeded or failed.
            Deeplink.resetSession()
        }
    }

    override fun providePlugin(plugin: BasePlugin?) {
        // A null plugin, or a plugin of another type, makes this cast throw.
        deeplinkPlugin = plugin as DeeplinkPlugin
    }

    companion object : LazyHolder<DeeplinkModule, ReactApplicationContext>(::DeeplinkModule)
}
