package plugin

import com.google.gson.Gson
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.welbevia.ucshared.log.UcSharedLogger

/**
 * The app's logger plugin (registered under PluginType2.LOGGER by PluginRegistryFactory), written
 * from its callers: nobody held it. Logs go to the app's shared logger; exceptions are reported
 * through it to crash reporting.
 */
object UcLoggerPlugin : LoggerPlugin() {

    override fun logInfo(caller: Any, text: String, vararg args: Any) {
        UcSharedLogger.logInfoFormat(caller, text, *args)
    }

    override fun logWarning(caller: Any, text: String?, vararg args: Any) {
        UcSharedLogger.logErrorFormat(caller, text, *args)
    }

    override fun logMessage(caller: Any, message: String) {
        UcSharedLogger.logInfo(caller, message)
    }

    /**
     * The event's fields are logged as its JSON.
     */
    override fun logEvent(caller: Any, data: LoggerPluginData) {
        UcSharedLogger.logInfo(caller, Gson().toJson(data))
    }

    fun log(caller: Any, data: LoggerPluginData) = logEvent(caller, data)

    override fun logException(exception: Exception) {
        UcSharedLogger.reportException(exception)
    }

    /**
     * Logs the warning under the tag and reports it as a non-fatal exception; the caller goes on.
     */
    fun reportAndThrowExceptionWithWarning(tag: String, message: String) {
        UcSharedLogger.logErrorFormat(tag, "%s", message)
        UcSharedLogger.reportException(IllegalStateException("$tag: $message"))
    }
}
