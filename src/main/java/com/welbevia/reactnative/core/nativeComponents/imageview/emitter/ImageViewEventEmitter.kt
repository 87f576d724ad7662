/*
 * Sends image load and color events from native code to JavaScript through React Native's
 * RCTEventEmitter, addressing each one to the stored view tag. Each public send method fixes the
 * event name and passes the caller's map unchanged.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview.emitter

import androidx.annotation.StringDef
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

class ImageViewEventEmitter(reactContext: ReactContext)  {

    /**
     * Stays -1 until setViewTag is called, so events sent earlier carry that tag.
     */
    private var viewTag: Int = -1
    private val eventEmitter : RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)

    private fun sendEvent(eventName: String, eventData: WritableMap?) {
        eventEmitter.receiveEvent(viewTag, eventName, eventData)
    }

    fun sendColorFailure(eventData: WritableMap) {
        sendEvent(ON_COLOR_FAILURE, eventData)
    }

    fun sendImageFailure(eventData: WritableMap) {
        sendEvent(ON_IMAGE_FAILURE, eventData)
    }

    fun sendImageSuccess(eventData: WritableMap) {
        sendEvent(ON_IMAGE_SUCCESS, eventData)
    }

    fun setViewTag(_tag: Int) {
        this.viewTag = _tag
    }

    /**
     * Restricts annotated String values to the three event names at compile time only.
     */
    @StringDef(ON_IMAGE_SUCCESS, ON_IMAGE_FAILURE, ON_COLOR_FAILURE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ImageViewEvents

    companion object {
        const val ON_IMAGE_SUCCESS = "onImageSuccess"
        const val ON_IMAGE_FAILURE = "onImageFailure"
        const val ON_COLOR_FAILURE = "onColorFailure"

        private val EVENT_NAMES = arrayOf(ON_IMAGE_SUCCESS, ON_IMAGE_FAILURE, ON_COLOR_FAILURE)

        /**
         * Returns the same array instance each time.
         */
        fun getEventNames(): Array<String> {
            return EVENT_NAMES
        }
    }
}
