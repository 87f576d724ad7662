/*
 * Exposes a SessionRecorderPlugin to JavaScript under the name "SessionRecorder". Each control
 * method calls one plugin method inside try/catch and rejects the promise with any Exception
 * thrown, so plugin failures reach JavaScript as rejections. getSupportedSessionEventClients
 * answers without the plugin, from a fixed map. providePlugin has to run before any plugin-backed
 * method, since the lateinit field otherwise throws, and that throw is itself caught and turned
 * into a rejection.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.SessionRecorderPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder

class SessionRecorderModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    private lateinit var sessionRecorderPlugin: SessionRecorderPlugin

    companion object : LazyHolder<SessionRecorderModule, ReactApplicationContext>({ SessionRecorderModule(it) })

    /**
     * JavaScript uses "SessionRecorder", while the tag keeps the class name.
     */
    override fun getName() = "SessionRecorder"
    override fun getTag() = "SessionRecorderModule"

    override fun providePlugin(plugin: BasePlugin?) {
        // A null or other plugin type makes this cast throw.
        sessionRecorderPlugin = plugin as SessionRecorderPlugin
    }

    @ReactMethod
    fun startRecording(promise: Promise?) {
        try {
            sessionRecorderPlugin.start()
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    @ReactMethod
    fun pauseRecording(promise: Promise?) {
        try {
            sessionRecorderPlugin.pause()
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    @ReactMethod
    fun resumeRecording(promise: Promise?) {
        try {
            sessionRecorderPlugin.resume()
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    /**
     * Discard the current recorded session
     */
    @ReactMethod
    fun cancelRecording(promise: Promise?) {
        try {
            // Cancelling maps to the plugin's stop, which discards the session rather than pausing
            // it.
            sessionRecorderPlugin.stop()
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    /**
     * Lets recording continue while the app is in background.
     */
    @ReactMethod
    fun continueRecordingWhenAppInBackground(shouldContinue: Int, promise: Promise?) {
        try {
            // The JavaScript flag arrives as an Int and is passed to the plugin unchanged as its
            // mode.
            sessionRecorderPlugin.setMode(shouldContinue)
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    /**
     * Tag user interaction screen name
     */
    @ReactMethod
    fun tagScreen(screenName: String, promise: Promise?) {
        try {
            sessionRecorderPlugin.setScreenName(screenName)
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    /**
     *  List out the supported session event clients (e.g., UXCam, Facebook)
     *  on this Platform.
     */
    @ReactMethod
    fun getSupportedSessionEventClients(promise: Promise?) {
        // The keys name the clients; each value is an empty string, so callers should test for
        // keys rather than values.
        val clients = Arguments.createMap()
        clients.putString("ux_cam", "")
        clients.putString("facebook", "")
        clients.putString("apps_flyer", "")
        clients.putString("facebook_apps_flyer", "")
        promise?.resolve(clients);
    }

    /**
     * Logging event for analytics
     */
    @ReactMethod
    fun logEvent(clientName: String, details: ReadableMap?, promise: Promise?) {
        try {
            // A null details map is handed to the converter as is; conversion errors happen inside
            // the try and also become rejections.
            sessionRecorderPlugin.setClientData(clientName, JsonConverter.toJsonObject(details))
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }
}
