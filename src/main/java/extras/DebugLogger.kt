package extras

import android.util.Log

/**
 * Debug logging to logcat, by tag, at the level each method names.
 */
object DebugLogger {

    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.v(tag, message ?: "null")
    }

    @JvmStatic
    fun logD(tag: String?, message: String?) {
        Log.d(tag, message ?: "null")
    }

    @JvmStatic
    fun logInfo(tag: String?, message: String?) {
        Log.i(tag, message ?: "null")
    }

    @JvmStatic
    fun logError(tag: String?, message: String?) {
        Log.e(tag, message ?: "null")
    }
}
