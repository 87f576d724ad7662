/*
 * Defines an abstract logging contract in which every call except logException passes a caller
 * object. Info and warning take extra vararg arguments, and warning text may be null.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.data.impl.LoggerPluginData

abstract class LoggerPlugin : BasePlugin() {
    abstract fun logInfo(caller: Any, text: String, vararg args: Any)
    abstract fun logWarning(caller: Any, text: String?, vararg args: Any)
    abstract fun logMessage(caller: Any, message: String)
    abstract fun logEvent(caller: Any, data: LoggerPluginData)
    abstract fun logException(exception: Exception)
}
