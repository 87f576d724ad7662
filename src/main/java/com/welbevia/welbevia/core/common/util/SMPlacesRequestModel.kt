/*
 * Request body for the places call. Gson serializes place_id and the comma-separated fields list,
 * while the device id and app version are handed to BodyBaseModel.
 */
package com.welbevia.welbevia.core.common.util

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class SMPlacesRequestModel(
    @SerializedName("place_id")
    @Expose
    private val placeId: String,
    @SerializedName("fields")
    @Expose
    private val fields: String,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
