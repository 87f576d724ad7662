/*
 * Holds the shared React context and a process-wide queue of lifecycle events that have not yet
 * been delivered to JavaScript.
 */
package com.welbevia.reactnative.emitter

import com.facebook.react.bridge.ReactContext
import java.util.LinkedList

object EmitterState {

    var reactContext: ReactContext? = null
    val eventQueue = LinkedList<LifecycleEventEmitter.LifecycleEvent>()

    fun createEmitter(): LifecycleEventEmitter {
        return LifecycleEventEmitter(reactContext)
    }
}
