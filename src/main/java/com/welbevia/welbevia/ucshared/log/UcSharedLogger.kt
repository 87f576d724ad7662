/*
 * Routes log messages by severity. Each call takes a tag from the caller's simple class name and
 * passes the text, with an android.util.Log priority, to
 * UcSharedModuleInteractor.logToCrashlytics. The *Format variants first build the message with
 * String.format before they delegate. Errors are also printed to Logcat through Log.e, and
 * logError also sends the request body to a remote logging contract. Exceptions go straight to
 * UcSharedModuleInteractor.logException.
 */
package com.welbevia.welbevia.ucshared.log

import android.util.Log
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.UcSharedRequestContract
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import java.util.Locale

object UcSharedLogger {

    @JvmStatic
    fun logDebug(caller: Any, text: String) {
        val tag = tagOf(caller)
        writeLog(tag, text, Log.DEBUG)
    }

    @JvmStatic
    fun logDebugFormat(caller: Any, text: String, vararg args: Any?) {
        // Locale.ENGLISH keeps number formatting the same whatever the device locale is.
        val logString = String.format(Locale.ENGLISH, text, *args)
        logDebug(caller, logString)
    }

    @JvmStatic
    fun logError(caller: Any, error: UcLogRequest) {
        // The message is logged locally first, and then the request body is posted through
        // UcLoggerRequest with the shared headers.
        logErrorFormat(caller, error.getMessageText())

        UcCommonRequestModel.Builder<ResponseBaseModel>()
                .withRequestContract(UcSharedRequestContract.UcLoggerRequest("service-market-customer-android-app"))
                .setBody(error.toBodyModel())
                .setHeaders(UcSharedModuleInteractor.getHeaders())
                .build()
                .execute()

    }

    @JvmStatic
    fun logErrorFormat(caller: Any, text: String?, vararg args: Any?) {
        // A null text is formatted as an empty string instead of failing.
        val logString = String.format(Locale.ENGLISH, text ?: "", *args)
        val tag = tagOf(caller)
        Log.e(tag, logString)
        writeLog(tag, logString, Log.ERROR)
    }

    @JvmStatic
    fun reportException(exception : Throwable) {
        UcSharedModuleInteractor.logException(exception)
    }

    @JvmStatic
    fun logInfo(caller: Any, text: String) {
        writeLog(tagOf(caller), text, Log.INFO)
    }

    @JvmStatic
    fun logInfoFormat(caller: Any, text: String, vararg args: Any?) {
        val logString = String.format(Locale.ENGLISH, text, *args)
        logInfo(caller, logString)
    }

    /**
     * A Class passed as the caller, for example from a static context, gives its own simple name;
     * any other object gives its runtime class's simple name.
     */
    fun tagOf(caller: Any): String =
            if (caller is Class<*>) caller.simpleName else caller.javaClass.simpleName

    fun writeLog(tag: String, text: String, priority: Int?) {
        UcSharedModuleInteractor.logToCrashlytics(tag, text, priority)
    }
}
