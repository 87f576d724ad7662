package com.braderia.crashlytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsLogger {

    /**
     * Allows logging to crashlytics with tag and priority Similar to [android.util.Log.d]
     * @param tag Tag for log
     * @param msg Actual content of the log
     * @param priority this can be [android.util.Log.VERBOSE], [android.util.Log.INFO],
     * [android.util.Log.DEBUG], [android.util.Log.WARN], [android.util.Log.ERROR],
     * [android.util.Log.ASSERT]. By default the priority is set to DEBUG
     * */
    @JvmStatic
    fun log(tag: String, msg: String, priority: Int? = null) = execute {
        // A null or unrecognised priority falls back to "D", so every entry carries a one-letter
        // level.
        val level = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "D"
        }
        // The entry reads "level/tag: msg". For example, WARN with tag "Cart" and msg "retry"
        // gives "W/Cart: retry".
        FirebaseCrashlytics.getInstance().log("$level/$tag: $msg")
    }

    @JvmStatic
    fun logException(exception: Throwable) = execute {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Runs the block directly on the calling thread, and anything it throws reaches the caller.
     */
    fun execute(block: () -> Unit) {
        block.invoke()
    }
}
