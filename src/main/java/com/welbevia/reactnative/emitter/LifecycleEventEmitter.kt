/*
 * Sends page lifecycle events for a route to JavaScript through the device event emitter. Each
 * emit call first queues its event in EmitterState, then tries to flush the whole queue through
 * its context. Delivered events are removed from the queue. On any exception the queue is left as
 * it is, and the emitter takes EmitterState.reactContext for its next attempt.
 */
package com.welbevia.reactnative.emitter

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.util.LinkedList

class LifecycleEventEmitter(private var context: ReactContext?) {

    fun emitPageLoad(routeId: String) {
        val payload = JavaOnlyMap()
        payload.putString("routeId", routeId)
        emit("PAGE_LOAD", payload)
    }

    fun emitPageNotVisible(routeId: String) {
        val payload = JavaOnlyMap()
        payload.putString("routeId", routeId)
        emit("PAGE_NOT_VISIBLE", payload)
    }

    fun emitPageUnload(routeId: String) {
        val payload = JavaOnlyMap()
        payload.putString("routeId", routeId)
        emit("PAGE_UNLOAD", payload)
    }

    fun emitPageVisible(routeId: String) {
        val payload = JavaOnlyMap()
        payload.putString("routeId", routeId)
        emit("PAGE_VISIBLE", payload)
    }

    fun emit(@LifecycleEvents type: String, eventMetadata: WritableMap?) {
        // push adds to the front, so the newest event is sent first: with A left from a failed
        // call, emitting B gives [B, A] and B goes out before A.
        EmitterState.eventQueue.push(LifecycleEvent(type, eventMetadata))

        try {
            // A null context makes the !! throw, which the catch below absorbs, so the events
            // simply stay queued.
            val eventEmitter = context!!.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            val firedEvents = LinkedList<LifecycleEvent>()
            EmitterState.eventQueue.forEach {
                // Metadata is rebuilt as a native map from its HashMap form, and missing metadata
                // is sent as null.
                eventEmitter?.emit(it.type, it.eventMetadata?.let { map -> Arguments.makeNativeMap(map.toHashMap()) })
                firedEvents.push(it)
            }
            EmitterState.eventQueue.removeAll(firedEvents)
        } catch (exception: Exception) {
            // Queued events stay for the next attempt; pick up the shared context in the meantime
            context = EmitterState.reactContext
        }
    }

    /**
     * Data-class equality on type and metadata is what removeAll uses to drop delivered events
     * from the queue.
     */
    data class LifecycleEvent(val type: String, val eventMetadata: WritableMap?) {
        override fun toString(): String = "Event(type=$type, eventMetadata=$eventMetadata)"
    }

    companion object LifecycleEventEmitterCompanion

    // Marks a string parameter as a lifecycle event type
    @Retention(AnnotationRetention.SOURCE)
    annotation class LifecycleEvents

}
