/*
 * Holds the detail payload of one log entry, and Gson writes each property under its snake_case
 * name. @Expose only matters when the Gson instance is set to skip unmarked fields. Three string
 * key/value slots and three key/number slots carry ad hoc data alongside the fixed request,
 * transaction, device and error fields. All properties are private, so only serialization reads
 * them.
 */
package com.welbevia.welbevia.ucshared.log

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Device id, version name and version code are the only non-null properties, so every entry has to
 * supply them. By default Gson leaves null fields out, so unused slots are simply absent from the
 * JSON. Numeric slot values stay typed as Number, which means 3 or 3.5 go out as JSON numbers and
 * not as strings.
 */
data class UcLogDataModel(
        @Expose
        @SerializedName("key_1")
        private val key1: String?,
        @Expose
        @SerializedName("key_1_value")
        private val keyValue1: String?,
        @Expose
        @SerializedName("key_2")
        private val key2: String?,
        @Expose
        @SerializedName("key_2_value")
        private val keyValue2: String?,
        @Expose
        @SerializedName("key_3")
        private val key3: String?,
        @Expose
        @SerializedName("key_3_value")
        private val keyValue3: String?,
        @Expose
        @SerializedName("numkey_1")
        private val numkey1: String?,
        @Expose
        @SerializedName("numkey_1_value")
        private val numKeyValue1: Number?,
        @Expose
        @SerializedName("numkey_2")
        private val numkey2: String?,
        @Expose
        @SerializedName("numkey_2_value")
        private val numKeyValue2: Number?,
        @Expose
        @SerializedName("numkey_3")
        private val numkey3: String?,
        @Expose
        @SerializedName("numkey_3_value")
        private val numKeyValue3: Number?,
        @Expose
        @SerializedName("customer_request_id")
        private val customerRequestId: String?,
        @Expose
        @SerializedName("provider_id")
        private val providerId: String?,
        @Expose
        @SerializedName("transaction_id")
        private val transactionId: String?,
        @Expose
        @SerializedName("customer_id")
        private val customerId: String?,
        @Expose
        @SerializedName("url")
        private val url: String?,
        @Expose
        @SerializedName("api_name")
        private val apiName: String?,
        @Expose
        @SerializedName("timestamp")
        private val timeStamp: String?,
        @Expose
        @SerializedName("device_name")
        private val deviceName: String?,
        @Expose
        @SerializedName("device_id")
        private val deviceId: String,
        @Expose
        @SerializedName("version_name")
        private val versionName: String,
        @Expose
        @SerializedName("version_code")
        private val versionCode: String,
        @Expose
        @SerializedName("client_id")
        private val clientId: String?,
        @Expose
        @SerializedName("error_payload")
        private val errorPayload: String?,
        @Expose
        @SerializedName("error_type")
        private val errorType: String?,
        @Expose
        @SerializedName("error_message")
        private val errorMessage: String?
)
