/*
 * Gathers the fields of one remote log entry and turns them into the request body sent for it.
 * Callers set the optional properties after construction and then call toBodyModel. That call
 * copies every property into a UcLogDataModel nested in a UcLogBodyModel, and the constructor
 * message becomes error_message. Device and version values are read once, when the object is
 * created.
 */
package com.welbevia.welbevia.ucshared.log

import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

/**
 * Extending Throwable means the same object can also be passed wherever a Throwable is expected.
 */
class UcLogObject(message: String) : Throwable(message), UcLogRequest {
    companion object

    var key1: String? = null
    var keyValue1: String? = null
    var key2: String? = null
    var keyValue2: String? = null
    var key3: String? = null
    var keyValue3: String? = null
    var numKey1: String? = null
    var numKeyValue1: Number? = null
    var numKey2: String? = null
    var numKeyValue2: Number? = null
    var numKey3: String? = null
    var numKeyValue3: Number? = null
    var customerRequestId: String? = null
    var providerId: String? = null
    var transactionId: String? = null
    var customerId: String? = null
    var url: String? = null
    var apiName: String? = null
    var timeStamp: String? = null
    var errorPayload: String? = null
    /**
     * Entries default to error level with the "default" error type, so change these before calling
     * toBodyModel if something else should be sent.
     */
    var errorType: ErrorType = ErrorType.DEFAULT()
    var logLevel: LogLevel = LogLevel.ERROR
    val deviceName = "android"
    /**
     * This is read while the constructor runs, so UcSharedApplication.appContext has to be usable
     * whenever a log object is created.
     */
    val deviceId = CodeUtil.getDeviceId(UcSharedApplication.appContext)
    val versionName = CodeUtil.getAppVersionName()
    val versionCode = CodeUtil.getAppVersionCode()
    val clientId = "service-market-customer-android-app"

    /**
     * The constructor requires a non-null String, so message is set and the assertion holds.
     */
    override fun getMessageText(): String {
        return message!!
    }

    override fun toBodyModel(): RequestBodyModel {
        return UcLogBodyModel(
            sourceId = "service-market-customer-android-app",
            logLevel = logLevel,
            logDataModel = UcLogDataModel(
                key1 = key1,
                keyValue1 = keyValue1,
                key2 = key2,
                keyValue2 = keyValue2,
                key3 = key3,
                keyValue3 = keyValue3,
                numkey1 = numKey1,
                numKeyValue1 = numKeyValue1,
                numkey2 = numKey2,
                numKeyValue2 = numKeyValue2,
                numkey3 = numKey3,
                numKeyValue3 = numKeyValue3,
                customerRequestId = customerRequestId,
                providerId = providerId,
                transactionId = transactionId,
                customerId = customerId,
                url = url,
                apiName = apiName,
                timeStamp = timeStamp,
                deviceName = deviceName,
                deviceId = deviceId,
                versionName = versionName,
                versionCode = versionCode,
                clientId = clientId,
                errorPayload = errorPayload,
                errorType = errorType.type,
                errorMessage = message
            )
        )
    }

    /**
     * New error kinds implement this interface, and only their type string reaches the body, as
     * error_type.
     */
    interface ErrorType {
        val type: String

        class DEFAULT : ErrorType {
            override val type: String
                get() = "default"
        }
    }
}
