/*
 * Sends pan events from one view to JavaScript through RCTEventEmitter, using a view id that the
 * owning view sets. It also provides the shared list of event names that the view manager exports
 * for registration.
 */
package com.welbevia.reactnative.core.gestureResponder

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

class PanResponderEventEmitter(reactContext: ReactContext) {
    /**
     * Stays -1 until setViewId is called, so events sent earlier carry -1.
     */
    private var viewId = -1
    private val jsEmitter: RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)

    private fun sendEvent(eventName: String, eventData: WritableMap) {
        jsEmitter.receiveEvent(viewId, eventName, eventData)
    }

    fun sendEnd(eventData: WritableMap) {
        sendEvent("onEnd", eventData)
    }

    fun sendMove(eventData: WritableMap) {
        sendEvent("onMove", eventData)
    }

    fun sendStart(eventData: WritableMap) {
        sendEvent("onStart", eventData)
    }

    fun setViewId(id: Int) {
        this.viewId = id
    }

    companion object {
        /**
         * Must match the names passed to sendEvent, because the manager registers exactly these
         * names.
         */
        val eventNames = arrayOf("onStart", "onMove", "onEnd")
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PanResponderEvents
}
