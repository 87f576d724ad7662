/*
 * Carries one log event as a Gson-mapped payload. key1 is the only constructor property; the other
 * fields are body properties set after construction, each tied to a JSON key. Equality and hashing
 * rest on key1 alone, and toString renders a readable subset of the fields.
 */
package com.welbevia.plugins.data.impl

import com.google.gson.annotations.SerializedName
import com.welbevia.plugins.data.BasePluginCapabilityData

/**
 * Because only key1 is in the primary constructor, the generated copy and componentN functions
 * carry key1 alone. A copy starts with every body property back at its default, null.
 */
data class LoggerPluginData constructor(
    @SerializedName("key1")
    var key1: String = ""
) : BasePluginCapabilityData() {

    @SerializedName("error_type")
    var errorType: String? = null

    @SerializedName("key_2")
    var key2: String? = null

    @SerializedName("key_2_value")
    var key2Value: String? = null

    @SerializedName("key_3")
    var key3: String? = null

    @SerializedName("key_3_value")
    var key3Value: String? = null

    @SerializedName("error_message")
    var errorMessage: String? = null

    @SerializedName("logLevel")
    var logLevel: String? = null

    @SerializedName("numkey_1")
    var numKey1: String? = null

    @SerializedName("numkey_1_value")
    var numKey1Value: Number? = null

    @SerializedName("numkey_2")
    var numKey2: String? = null

    @SerializedName("numkey_2_value")
    var numKey2Value: Number? = null

    @SerializedName("api_name")
    var apiName: String? = null

    @SerializedName("key_1_value")
    var key1Value: String? = null

    @SerializedName("url")
    var url: String? = null

    /**
     * error, providerId and customerId are private. They can be read or set only inside this
     * class, or through reflection such as Gson's field binding.
     */
    @SerializedName("error")
    private var error: String? = null

    @SerializedName("provider_id")
    private var providerId: String? = null

    @SerializedName("error_payload")
    var errorPayload: String? = null

    @SerializedName("customer_id")
    private var customerId: String? = null

    /**
     * numKey3, numKey3Value, requestId, transactionId and timeStamp can be read from anywhere.
     * They can be set only inside this class or by reflection, for example during Gson
     * deserialization.
     */
    @SerializedName("numkey_3")
    var numKey3: String? = null
        private set

    /**
     * The JSON key here is numkey_3_Value with a capital V. Gson matches keys case-sensitively, so
     * numkey_3_value would not bind to this field.
     */
    @SerializedName("numkey_3_Value")
    var numKey3Value: Number? = null
        private set

    @SerializedName("customer_request_id")
    var requestId: String? = null
        private set

    @SerializedName("transaction_id")
    var transactionId: String? = null
        private set

    @SerializedName("timeStamp")
    var timeStamp: String? = null
        private set

    /**
     * Equality looks at key1 only. Two events with the same key1 but different messages, levels or
     * values are equal, so a set keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoggerPluginData) return false

        if (key1 != other.key1) return false

        return true
    }

    /**
     * Hashes key1 alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return key1.hashCode()
    }

    /**
     * Includes the message, error, level, type, API, URL, key and numeric key fields and
     * errorPayload. It leaves out numKey3, numKey3Value, providerId, customerId, requestId,
     * transactionId and timeStamp.
     */
    override fun toString(): String {
        return "errorMessage = $errorMessage, " +
            "error = $error, logLevel = $logLevel, " +
            "errorType = $errorType, apiName = $apiName, " +
            "url= $url, key1 = $key1, key1Value, " +
            "= $key1Value, key2 = $key2, " +
            " key2Value = $key2Value, key3 = $key3, " +
            "key3Value = $key3Value, " +
            " numKey1 = $numKey1, " +
            "numKey1Value = $numKey1Value, " +
            "numKey2 = $numKey2, " +
            "numKey2Value = $numKey2Value, " +
            "errorPayload = $errorPayload  "
    }
}
