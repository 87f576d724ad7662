/*
 * Wraps android.util.Log at the debug, info, warning and error levels and turns a null message
 * into an empty string. The log-prefixed methods forward to the shorter ones, and @JvmStatic lets
 * Java call every method on the class directly.
 */
package com.welbevia.reactnative.utils

import android.util.Log

/**
 * Logcat logging for the React Native host and the plugins; the tag names the caller.
 */
object ReactLogger {
    /**
     * Used only by logException, which receives no tag from its caller.
     */
    private const val TAG = "ReactNative"

    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun info(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun error(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    @JvmStatic
    fun logInfo(tag: String, message: String?) = info(tag, message)

    @JvmStatic
    fun logWarning(tag: String, message: String?) {
        Log.w(tag, message.orEmpty())
    }

    @JvmStatic
    fun logError(tag: String, message: String?) = error(tag, message)

    @JvmStatic
    fun logMessage(tag: String, message: String?) = log(tag, message)

    @JvmStatic
    fun logException(exception: Throwable) {
        Log.e(TAG, exception.message, exception)
    }
}
