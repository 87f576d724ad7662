/*
 * Common request-body fields that identify the device and app build, which Gson writes under
 * snake_case keys. Device OS and type default to "android" and version defaults to 1. Every field
 * carries @Expose, so Gson instances that skip unexposed fields still write them.
 */
package com.welbevia.welbevia.ucshared.models.postbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BodyBaseModel constructor(
        @Expose @SerializedName("device_id") private val mDeviceId: String,
        @Expose @SerializedName("version_name") private val mVersionName: String,
        @Expose @SerializedName("version_code") private val mVersionCode: String,
        @Expose @SerializedName("device_os") private val mDeviceOs: String = "android",
        @Expose @SerializedName("version") private val mVersion: Int = 1,
        @Expose @SerializedName("device_type") private val mDeviceType: String? = "android")
    : RequestBodyModel()
