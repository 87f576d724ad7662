/*
 * Sends the plugin's logging calls to ReactLogger, tagging each message with the simple class name
 * of its caller.
 */
package com.braderia.orion.plugins.impl

import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.utils.ReactLogger

object AppLoggerPlugin : LoggerPlugin() {

    override fun logInfo(caller: Any, text: String, vararg args: Any) {
        ReactLogger.logInfo(getCallerName(caller), text)
    }

    /**
     * An event is logged at warning level as the toString form of its data.
     */
    override fun logEvent(caller: Any, loggerPluginData: LoggerPluginData) {
        ReactLogger.logWarning(getCallerName(caller), loggerPluginData.toString())
    }

    override fun logWarning(caller: Any, text: String?, vararg args: Any) {
        ReactLogger.logWarning(getCallerName(caller), text)
    }

    override fun logException(e: Exception) {
        ReactLogger.logException(e)
    }

    override fun logMessage(caller: Any, text: String) {
        ReactLogger.logMessage(getCallerName(caller), text)
    }

    /**
     * A Class argument gives its own simple name, and any other object gives its runtime class's
     * simple name, so Foo::class.java and a Foo instance both yield "Foo".
     */
    private fun getCallerName(caller: Any): String {
        return if (caller is Class<*>) caller.simpleName else caller.javaClass.simpleName
    }
}
