/*
 * Gson-mapped JSON description of the sending device. Its private fields are reached only by
 * reflection, name defaults to "android", and brand and model may stay null.
 */
package com.welbevia.welbevia.login.model

import com.google.gson.annotations.SerializedName

data class DeviceData(

    @SerializedName("name")
    private var deviceName: String = "android",

    @SerializedName("android_id")
    private var deviceId: String,

    @SerializedName("gcm_id")
    private var gcmId: String,

    @SerializedName("brand_name")
    private var brandName: String? = null,

    @SerializedName("model_name")
    private var modelName: String? = null

)
