/*
 * Wraps an underlying Exception with a source label and a short type code so that tab layout
 * failures can be sent to the logger plugin. It is a plain sealed class, not a Throwable, so
 * instances are built and then logged rather than thrown. Each subclass differs only in its
 * default type code, and toLoggerData turns any of them into one LoggerPluginData record.
 */
package com.braderia.tabLayout.models

import android.util.Log

import com.welbevia.plugins.data.impl.LoggerPluginData

sealed class TabLayoutException(val source: String, val type: String, val exception: Exception) {
    class LottieNotFoundException(
        source: String,
        type: String = "lottie_not_found",
        exception: Exception
    ) : TabLayoutException(source, type, exception)

    class IconNotFoundException(
        source: String,
        type: String = "icon_not_found",
        exception: Exception
    ) : TabLayoutException(source, type, exception)

    class TabNotCreatedException(
        source: String,
        type: String = "tab_not_created",
        exception: Exception
    ) : TabLayoutException(source, type, exception)

    class TabNotFoundException(
        source: String,
        type: String = "tab_not_found",
        exception: Exception
    ) : TabLayoutException(source, type, exception)

    class PageNotFoundException(
        source: String,
        type: String = "page_not_found",
        exception: Exception
    ) : TabLayoutException(source, type, exception)

    class ClassNotInitializedException(
        source: String,
        type: String = "class_not_initialized",
        exception: Exception
    ) : TabLayoutException(source, type, exception)

    class CallbackNotFoundException(
        source: String,
        type: String = "callback_not_found",
        exception: Exception
    ) : TabLayoutException(source, type, exception)

    /**
     * The interface name is stored as the source, so in logs it appears under the "source" key.
     */
    class InterfaceNotImplementedException(
        interfaceName: String,
        type: String = "interface_not_implemented",
        exception: Exception
    ) : TabLayoutException(interfaceName, type, exception)

    /**
     * run hands back the filled record itself, and every record is logged at "info" level whatever
     * its subclass.
     */
    fun toLoggerData() = LoggerPluginData().run {
        errorType = type
        key1 = "source"
        logLevel = "info"
        key1Value = source
        // If the wrapped exception has no message, the text becomes "<TabLayoutException>: null".
        errorMessage =
            "<TabLayoutException>: " + exception.message
        // The full stack trace is kept as text in the payload, separate from the one-line message.
        errorPayload = Log.getStackTraceString(exception)
        this
    }
}
