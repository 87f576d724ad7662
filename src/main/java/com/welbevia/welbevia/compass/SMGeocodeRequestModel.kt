/*
 * Geocode request body with a lat/long string and a language, which Gson writes as "latlng" and
 * "language"; the device and version values go to BodyBaseModel.
 */
package com.welbevia.welbevia.compass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class SMGeocodeRequestModel(
    @field:Expose
    @field:SerializedName("latlng")
    private val latLong: String,
    @field:Expose
    @field:SerializedName("language")
    private val language: String,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
