/*
 * Sends named events from native camera code to one React Native view, identified by viewTag,
 * through RCTEventEmitter. It also turns the plugin's success and failure callbacks into
 * onImageSuccess and onImageFailure events that carry the image data or the error message.
 */
package com.welbevia.reactnative.core.nativeComponents.btbpCamera

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.welbevia.plugins.type.ResultListener

class CameraEventBridge(reactContext: ReactContext) {

    fun sendEvent(eventName: String, params: WritableMap?) {
        eventEmitter.receiveEvent(viewTag, eventName, params)
    }

    /**
     * Set at construction, so sendEvent can use it from the moment the bridge exists.
     */
    private val eventEmitter: RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)

    private var viewTag = -1

    fun setViewTag(viewTag: Int) {
        this.viewTag = viewTag
    }

    var callback: ResultListener = object : ResultListener {
        override fun onFailure(errorMsg: String) {
            val params = Arguments.createMap()
            params.putString("errorMessage", errorMsg)
            sendEvent("onImageFailure", params)
        }

        override fun onSuccess(imageData: String) {
            val params = Arguments.createMap()
            params.putString("imageString", imageData)
            sendEvent("onImageSuccess", params)
        }
    }

    companion object {
        /**
         * Lists the event names this bridge emits, including onProceed, which BTBPCameraView sends
         * directly.
         */
        val eventNames = arrayOf(
            "onImageSuccess",
            "onImageFailure",
            "onProceed",
        )
    }
}
