package com.welbevia.reactnative.core.nativeComponents.audioRecorder

import android.app.Activity
import com.facebook.react.bridge.Promise

/**
 * Only start and stop report back through a promise.
 */
abstract class BaseAudioRecorder {
    abstract fun start(activity: Activity, promise: Promise)
    abstract fun stop(promise: Promise)
    abstract fun pause()
    abstract fun resume()
    abstract fun reset()
}
