/*
 * Turns an exception from the app-icon feature into LoggerPluginData. Each subclass fixes the
 * errorType string, and the caller's source is recorded under the key "source". The exception
 * message gets a fixed prefix, and the full stack trace is sent as the payload.
 */
package com.welbevia.welbevia.core.app_icon

import android.util.Log
import com.welbevia.plugins.data.impl.LoggerPluginData

abstract class AppIconUpdateLog(private val source: String, private val type: String, private val exception: Exception) {

    /**
     * A new LoggerPluginData is built on every call, so repeated calls give separate objects.
     */
    fun toLoggerPluginData(): LoggerPluginData {
        return LoggerPluginData().also {
            it.errorType = type
            it.key1 = "source"
            it.key1Value = source
            it.errorMessage = "<AppIconUpdateLog>: ${exception.message}"
            it.errorPayload = Log.getStackTraceString(exception)
        }
    }

    class ManifestUpdateError(source: String, exception: Exception) : AppIconUpdateLog(source, "manifest_update_error", exception)

    class IconUpdateDialogError(source: String, exception: Exception) : AppIconUpdateLog(source, "icon_update_dialog_error", exception)

    class DialogShowError(source: String, exception: Exception) : AppIconUpdateLog(source, "dialog_show_error", exception)
}
