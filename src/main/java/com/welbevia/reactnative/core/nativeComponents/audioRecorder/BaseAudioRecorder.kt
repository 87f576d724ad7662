package com.welbevia.reactnative.core.nativeComponents.audioRecorder

import android.app.Activity
import com.facebook.react.bridge.Promise

/**
 * Only starting (with the permission check) and stopping with a result report back through a
 * promise.
 */
abstract class BaseAudioRecorder {
    abstract fun recordWithPermission(activity: Activity, promise: Promise)
    abstract fun stop()
    abstract fun stopAndResolve(promise: Promise)
    abstract fun pause()
    abstract fun resume()
}
