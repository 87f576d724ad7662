/*
 * Forwards log lines, exceptions, custom keys and the user id to Firebase Crashlytics, each
 * through runWhenReady. runWhenReady either runs the Crashlytics call on the caller's thread or
 * posts it through BaseWrapper's postToInitializerThread, depending on isEnabled.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsWrapper : BaseWrapper() {

    val isEnabled = true

    @JvmStatic
    fun log2(tag: String, msg: String, priority: Int?) {
        // Turns the Android priority into a one-letter level; null or any unlisted value falls
        // back to D, so Log.WARN with tag "Net" logs "W/Net: msg".
        val logLevel = when (priority) {
            Log.ASSERT -> "A"
            Log.DEBUG -> "D"
            Log.ERROR -> "E"
            Log.INFO -> "I"
            Log.VERBOSE -> "V"
            Log.WARN -> "W"
            else -> "D"
        }
        runWhenReady {
            FirebaseCrashlytics.getInstance().log("$logLevel/$tag: $msg")
        }
    }

    @JvmStatic
    fun recordException2(exception: Throwable) {
        runWhenReady {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    @JvmStatic
    fun setCustomKey2(key: String, value: Int) {
        runWhenReady {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        runWhenReady {
            // A null id is replaced by an empty string before it reaches Crashlytics.
            FirebaseCrashlytics.getInstance().setUserId(userId ?: "")
        }
    }


    /**
     * Runs the block right away when enabled, otherwise defers it to the initializer thread.
     */
    fun runWhenReady(r: () -> Unit) {
        if (!isEnabled)
            postToInitializerThread(r)
        else r.invoke()
    }
}
