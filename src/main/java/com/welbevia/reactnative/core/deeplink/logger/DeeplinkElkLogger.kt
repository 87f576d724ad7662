/*
 * Builds JSON log records about deeplink handling and posts them to the configured log endpoint
 * through the network plugin, as one link in a chain of DeeplinkLogger instances. logInfo and
 * logError build a record with buildLog, send it, then hand the same call to nextLogger; logEvent
 * and logEventWithMessages build a record with buildEventLog and do not forward. Every record
 * passes through sendLog, which adds the bundle version and wraps the body in an envelope from
 * addCommonFields.
 */
package com.welbevia.reactnative.core.deeplink.logger

import android.net.Uri
import com.google.gson.Gson
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkLogEvent
import com.welbevia.reactnative.core.deeplink.enums.LogLevel2
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkStateMachine
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.utils.ReactAppVariantConfigProvider
import org.json.JSONObject

class DeeplinkElkLogger(private val nextLogger: DeeplinkLogger? = null) :
    DeeplinkLogger {

    private val configProvider: ReactAppVariantConfigProvider by lazy {
        UcReactApplication.getInstance().reactAppVariantConfigProvider
    }
    private val networkPlugin: NetworkPlugin by lazy {
        UcReactApplication.getInstance().networkPlugin
    }
    private val deviceInfo: DeviceInfoPlugin by lazy {
        UcReactApplication.getInstance().deviceInfoPlugin
    }

    companion object {
        private const val KEY_LOG_TYPE: String = "log_type"

        private const val KEY_ERROR_TYPE: String = "error_type"

        private const val KEY_DEVICE_NAME: String = "device_name"

        private const val KEY_DEVICE_ID: String = "device_id"

        private const val KEY_VERSION_NAME: String = "version_name"

        private const val KEY_VERSION_CODE: String = "version_code"

        private const val KEY_CLIENT_ID: String = "client_id"

        private const val KEY_LOG_DATA: String = "log_data"

        private const val KEY_LOG_LEVEL: String = "log_level"

        private const val KEY_SOURCE_ID: String = "source_id"

        private const val DEEPLINK_PATH = "deeplink_path"

        private const val EVENT_NAME = "event_name"

        private const val DEEPLINK_EVENT_TAG = "deeplink"

        private const val BUNDLE_VERSION_KEY = "bundleVersion"
    }

    override fun logInfo(
        deeplinkUrl: Uri?,
        errorType: String?,
        message: String?
    ) {
        sendLog(
            buildLog(
                deeplinkUrl,
                LogLevel2.INFO,
                errorType,
                message
            )
        )
        nextLogger?.logInfo(deeplinkUrl, errorType, message)
    }

    override fun logError(
        deeplinkUrl: Uri?,
        errorType: String?,
        message: String?
    ) {
        sendLog(
            buildLog(
                deeplinkUrl,
                LogLevel2.ERROR,
                errorType,
                message
            )
        )
        nextLogger?.logError(deeplinkUrl, errorType, message)
    }

    /**
     * Stamps device and client fields onto the body, then returns a new outer object holding
     * log_level, source_id and the stamped body under log_data. log_level is copied from the
     * body's log_type, so every body must set log_type first; org.json get throws JSONException
     * when the key is absent.
     */
    private fun addCommonFields(logData: JSONObject): JSONObject {
        logData.put(KEY_DEVICE_NAME, "android")
        logData.put(KEY_DEVICE_ID, deviceInfo.getBuildFingerprint())
        logData.put(KEY_VERSION_NAME, deviceInfo.getManufacturer())
        logData.put(KEY_VERSION_CODE, deviceInfo.getCarrierName())
        logData.put(KEY_CLIENT_ID, configProvider.getClientId())
        val jsonObj = JSONObject()
        jsonObj.put(KEY_LOG_LEVEL, logData[KEY_LOG_TYPE])
        jsonObj.put(KEY_SOURCE_ID, configProvider.getClientId())
        jsonObj.put(KEY_LOG_DATA, logData)
        return jsonObj
    }

    /**
     * Sends without waiting: the empty callback discards both the response and any error, so a
     * failed post leaves no trace here.
     */
    private fun sendLog(logData: NetworkPluginData) {
        logData.body.put("numkey_1", BUNDLE_VERSION_KEY)
        logData.body.put("numkey_1_value", JSHelperCompanion.getInstance().bundleVersion)
        // The bundle version fields are added before wrapping, so they end up inside log_data
        // rather than in the outer envelope.
        logData.body = addCommonFields(logData.body)
        val headers: HashMap<String, String> = HashMap()
        headers["REQUEST_TYPE"] = "POST"
        headers["REQUEST_TAG"] = DEEPLINK_EVENT_TAG
        networkPlugin.sendPost(
            configProvider.getLogEndpoint(),
            logData,
            headers,
            object : PluginCallback<String, JSONObject> {
                override fun success(result: String?) {}
                override fun error(errorPayload: JSONObject) {}
            }
        )

    }

    /**
     * Returns JSON text with one entry mapping deeplink_source to the trigger source in the shared
     * deeplink data; with Gson's default settings a null source is omitted, giving an empty
     * object.
     */
    private fun buildErrorPayload(): String {
        val errorPayloadMap = mapOf(
            "deeplink_source" to DeeplinkHelper.deeplinkData.triggerSource
        )
        return Gson().toJson(errorPayloadMap)
    }

    private fun extractDeeplinkPath(dlURL: Uri): String {
        return if (dlURL.scheme?.lowercase() == "http" || dlURL.scheme?.lowercase() == "https") {
            dlURL.path.toString()
        } else if (dlURL.host != null) {
            dlURL.host.toString()
        } else {
            ""
        }
    }

    private fun buildEventLog(
        eventName: String?,
        deeplinkUrl: Uri,
        message: String?
    ): NetworkPluginData {
        val logData = NetworkPluginData("")
        message?.let {
            logData.body.put("message", it)
        }
        logData.body.put("error_payload", buildErrorPayload())
        // Event records are always tagged info and always carry error_payload, unlike buildLog,
        // which adds it only for errors.
        logData.body.put(KEY_LOG_TYPE, LogLevel2.INFO.type)
        logData.body.put("key_1", EVENT_NAME)
        logData.body.put("key_1_value", eventName)
        logData.body.put("key_2", DEEPLINK_PATH)
        logData.body.put("key_2_value", extractDeeplinkPath(deeplinkUrl))
        logData.body.put("key_3", DEEPLINK_EVENT_TAG)
        logData.body.put("key_3_value", deeplinkUrl)
        return logData
    }


    private fun buildLog(
        deeplinkUrl: Uri?,
        logLevel: LogLevel2,
        errorType: String?,
        message: String?
    ): NetworkPluginData {
        // An empty matching pattern is reported as no_matching_key_found so the field is never
        // blank.
        val configMatchingPattern =
            Deeplink.configMatchingPattern.ifEmpty { "no_matching_key_found" }
        val logData = NetworkPluginData("")
        // With org.json, putting a null value removes the key, so a null message leaves no message
        // field.
        logData.body = JSONObject().put("message", message)
        if (logLevel.type == LogLevel2.ERROR.type) {
            logData.body.put(KEY_ERROR_TYPE, errorType)
            logData.body.put("error_payload", buildErrorPayload())
        }
        logData.body.put(KEY_LOG_TYPE, logLevel.type)
        logData.body.put("key_1", "deeplink_state")
        // The state name is read from a newly created DeeplinkStateMachine instance.
        logData.body.put(
            "key_1_value",
            DeeplinkStateMachine().currentState.name
        )
        logData.body.put("key_2", "deeplink_config_key")
        logData.body.put("key_2_value", configMatchingPattern)
        logData.body.put("key_3", DEEPLINK_EVENT_TAG)
        logData.body.put("key_3_value", deeplinkUrl)
        return logData
    }

    /**
     * Shorthand for logEventWithMessages with no message, so the record has no message field.
     */
    fun logEvent(deeplinkUrl: Uri, event: DeeplinkLogEvent) {

        logEventWithMessages(deeplinkUrl, event, null)
    }

    fun logEventWithMessages(deeplinkUrl: Uri, event: DeeplinkLogEvent, message: String?) {
        sendLog(
            buildEventLog(
                event.name,
                deeplinkUrl,
                message
            )
        )
    }

}
