package app.core.consumer.common.logging

import android.content.Context
import com.braderia.crashlytics.CrashlyticsLogger

/** The payment screens' crash log: breadcrumbs under the screen's name and caught exceptions, through Crashlytics. */
object CrashLogger {
    @JvmStatic
    fun log(context: Context, message: String) = CrashlyticsLogger.log(context.javaClass.simpleName, message)

    @JvmStatic
    fun logException(e: Throwable) = CrashlyticsLogger.logException(e)
}
