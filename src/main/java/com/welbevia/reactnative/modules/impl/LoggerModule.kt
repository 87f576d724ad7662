/*
 * Sends JavaScript log events to a remote log endpoint through the network plugin. For logD calls
 * in the customer app variant, it also records the message as a crash-reporting custom key. logD
 * and logE both go through fireLog, which returns early when logging is disabled in the default
 * config. Otherwise fireLog parses the ReadableMap, adds type, level and bundle-version fields,
 * wraps the result with createLogData and posts it. providePlugin must supply the
 * CrashlyticsPlugin before logD runs.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.CrashlyticsPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.modal.AppVariant
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.processor.impl.NetworkCallDataProcessor
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder
import org.json.JSONObject

class LoggerModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {
    private lateinit var crashlyticsPlugin: CrashlyticsPlugin

    @ReactMethod
    fun logD(errorType: String, errorMessage: ReadableMap) {
        if (UcReactApplication.getInstance().appVariant == AppVariant.CUSTOMER) {
            // The key is the module tag, so each call overwrites the previous value. The value is
            // the message JSON with error_type added, or the string "null" when conversion yields
            // null.
            crashlyticsPlugin.setCustomKey(tag, JsonConverter.toJsonObject(errorMessage)?.apply {
                put("error_type", errorType)
            }.toString())
        }
        fireLog(errorType, errorMessage, false)
    }

    @ReactMethod
    fun logE(errorType: String, errorMessage: ReadableMap) {
        fireLog(errorType, errorMessage, true)
    }

    private fun fireLog(errorType: String, errorMessage: ReadableMap, isError: Boolean) {
        if (!(com.welbevia.welbevia.core.app_init.DefaultConfigWrapper.instance.isLoggingEnabled)) {
            return
        }
        // body is reassigned to the wrapper, so the posted data has log_level, source_id and
        // log_data at the top, with the enriched fields nested under log_data.
        val data = NetworkCallDataProcessor().parseNetworkCallData(errorMessage).apply {
            body.put("error_type", errorType)
            body.put("log_type", if (isError) "error" else "info")
            body.put("numkey_1", "bundleVersion")
            body.put("numkey_1_value", JSHelperCompanion.getInstance().bundleVersion)
            body = createLogData(body)
        }
        // Headers carry the request method and the module tag alongside the payload.
        val headers: HashMap<String, String> = HashMap()
        headers["REQUEST_TYPE"] = "POST"
        headers["REQUEST_TAG"] = tag

        networkPlugin.sendPost(
            reactAppVariantConfigProvider.getLogEndpoint(), data, headers, LoggerCallback()
        )
    }

    /**
     * Adds device, version and client fields to body in place, then nests it under log_data.
     * log_level copies log_type, so it is "error" or "info". getPackageInfo throws if the package
     * cannot be found.
     */
    private fun createLogData(body: JSONObject): JSONObject {
        body.put("device_name", "android")
        body.put("device_id", deviceInfoPlugin.getBuildFingerprint())
        body.put("version_name", deviceInfoPlugin.getManufacturer())
        body.put("version_code", androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(reactApplicationContext.packageManager.getPackageInfo(reactApplicationContext.packageName, 0)))
        body.put("client_id", reactAppVariantConfigProvider.getClientId())
        val logData = JSONObject()
        logData.put("log_level", body.get("log_type"))
        logData.put("source_id", reactAppVariantConfigProvider.getClientId())
        logData.put("log_data", body)
        return logData
    }

    override fun getTag(): String = "LoggerModule"

    override fun getName(): String = "LoggerModule"

    override fun providePlugin(plugin: BasePlugin?) {
        crashlyticsPlugin = plugin as CrashlyticsPlugin
    }

    /**
     * Both outcomes are ignored; fireLog gets no result back from the post.
     */
    private class LoggerCallback : PluginCallback<String, JSONObject> {
        override fun success(response: String?) {

        }

        override fun error(error: JSONObject) {

        }
    }

    companion object : LazyHolder<LoggerModule, ReactApplicationContext>(
        ::LoggerModule
    )
}
