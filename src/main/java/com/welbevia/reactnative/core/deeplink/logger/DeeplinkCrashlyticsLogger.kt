/*
 * Reports deeplink problems to the application's logger plugin, as a plain message for info and as
 * an exception for errors, and passes errors on to a following logger in a chain.
 */
package com.welbevia.reactnative.core.deeplink.logger

import android.net.Uri
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication

class DeeplinkCrashlyticsLogger(private val nextLogger: DeeplinkLogger? = null) :
        DeeplinkLogger {

    private val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }

    override fun logInfo(
            deeplinkUrl: Uri?,
            errorType: String?,
            message: String?
    ) {
        // Only the error type and URL reach the message, and the call is not passed to nextLogger.
        loggerPlugin.logMessage(this, "$errorType on deeplink $deeplinkUrl")
    }

    override fun logError(
            deeplinkUrl: Uri?,
            errorType: String?,
            message: String?
    ) {
        // The message becomes the text of the cause, with the error type and URL in the outer
        // exception.
        loggerPlugin.logException(
                Exception("$errorType on deeplink $deeplinkUrl", Throwable(message))
        )
        nextLogger?.logError(deeplinkUrl, errorType, message)
    }
}
