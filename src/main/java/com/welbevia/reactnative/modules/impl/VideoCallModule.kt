/*
 * Bridges video-call actions from React Native to a CallReceiverPlugin, which must be supplied
 * through providePlugin before any bridge method or result handling uses it. The three bridge
 * methods hand a block to proceedSyncContext that calls the plugin with the value it is given,
 * then resolve their promise with null. Activity results with request code 564 are unpacked into
 * call data and forwarded to the plugin as a joined call.
 */
package com.welbevia.reactnative.modules.impl

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.data.impl.VideoCallReceiverPluginData
import com.welbevia.plugins.type.CallReceiverPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.processor.impl.CallReceiverDataProcessor
import com.welbevia.reactnative.utils.LazyHolder
import com.welbevia.reactnative.utils.JsonConverter.toJsonObject
import org.json.JSONObject

/**
 * A ReactNative Bridge module which wraps CallReceiverPlugin methods so that
 * they can be accessed from the react-native layer.
 */
class VideoCallModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    companion object : LazyHolder<VideoCallModule, ReactApplicationContext>(::VideoCallModule)

    private lateinit var callReceiverPlugin: CallReceiverPlugin

    init {
        addActivityEventsListener()
    }

    override fun getName(): String = "VideoCallModule"

    override fun getTag(): String = "VideoCallModule"

    override fun providePlugin(plugin: BasePlugin?) {
        callReceiverPlugin = plugin as CallReceiverPlugin
    }

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        super.handleResult(activity, requestCode, resultCode, intent)
        if (requestCode == 564) {
            // Missing extras still produce a VideoCallReceiverPluginData: an absent caller name
            // becomes an empty string and absent call_meta_data becomes null, while meta data that
            // is not valid JSON makes the JSONObject constructor throw.
            val callMetaDataObject = intent?.extras.let { bundle ->
                val callerName = bundle?.getString("callerName") ?: ""
                val callMetaData = bundle?.getString("call_meta_data")?.let { JSONObject(it) }

                VideoCallReceiverPluginData(callerName, callMetaData)
            }

            callReceiverPlugin.callJoined(activity, callMetaDataObject)
        }
    }

    @ReactMethod
    fun startVideoRTCCall(data: ReadableMap, promise: Promise) {
        proceedSyncContext {
            callReceiverPlugin.startVCRTCCall(it, data.toJsonObject())
        }
        // Resolved with null once the block is handed over; the outcome of the plugin call is not
        // reported back to JS.
        promise.resolve(null)
    }

    @ReactMethod
    fun callJoined(data: ReadableMap, promise: Promise) {
        proceedSyncContext {
            // Each call builds a new CallReceiverDataProcessor to turn the ReadableMap into plugin
            // data.
            callReceiverPlugin.callJoined(
                it, CallReceiverDataProcessor().processData(data)
            )
        }
        promise.resolve(null)
    }

    @ReactMethod
    fun callEnded(data: ReadableMap, promise: Promise) {
        proceedSyncContext {
            callReceiverPlugin.callEnded(
                it, CallReceiverDataProcessor().processData(data)
            )
        }
        promise.resolve(null)
    }
}
