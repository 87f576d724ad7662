/*
 * Holds a listener through a WeakReference, so the holder alone does not keep it from being
 * garbage-collected; listenerRef can be reassigned.
 */
package com.welbevia.welbevia.ucshared.common

import java.lang.ref.WeakReference

abstract class WeakListenerHolder<T>(listener: T) {
    var listenerRef: WeakReference<T> = WeakReference(listener)
}
