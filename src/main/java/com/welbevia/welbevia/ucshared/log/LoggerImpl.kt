/*
 * Sends app log lines to Crashlytics through UcSharedModuleInteractor and tags each one with the
 * caller's simple class name. The formatted overloads build the text first and then hand it to the
 * plain overload, and only errors are also written to Logcat.
 */
package com.welbevia.welbevia.ucshared.log

import android.util.Log
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import java.util.Locale

object LoggerImpl {
    private const val DEBUG_FLAG = false

    /**
     * A Class argument gives its own simple name, so passing Foo::class.java or an instance of Foo
     * produces the same tag.
     */
    private fun getTag(caller: Any): String {
        return when (caller) {
            is Class<*> -> caller.simpleName
            else -> caller.javaClass.simpleName
        }
    }

    private fun sendLogToCrashlytics(tag: String, text: String, priority: Int? = null) {
        UcSharedModuleInteractor.logToCrashlytics(tag, text, priority)
    }

    fun logD(caller: Any, text: String, vararg args: Any) {
        // With Locale.ENGLISH the output does not depend on the device locale, so %.1f applied to
        // 1.5 always prints 1.5 and never 1,5.
        logD(caller, String.format(Locale.ENGLISH, text, *args))
    }

    fun logD(caller: Any, text: String) {
        sendLogToCrashlytics(getTag(caller), text, Log.DEBUG)
    }

    fun logE(caller: Any, text: String, vararg args: Any) {
        logE(caller, String.format(Locale.ENGLISH, text, *args))
    }

    fun logE(caller: Any, text: String) {
        val tag = getTag(caller)
        Log.e(tag, text)
        sendLogToCrashlytics(tag, text, Log.ERROR)
    }

    fun logException(exception: Throwable) {
        UcSharedModuleInteractor.logException(exception)
    }

    fun logI(caller: Any, text: String, vararg args: Any) {
        logI(caller, String.format(Locale.ENGLISH, text, *args))
    }

    fun logI(caller: Any, text: String) {
        sendLogToCrashlytics(getTag(caller), text, Log.INFO)
    }
}
