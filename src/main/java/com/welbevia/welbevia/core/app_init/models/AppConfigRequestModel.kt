/*
 * Describes the app-config request body. The device id, version name and version code go to
 * BodyBaseModel, while the city key, coordinates and request type are private fields with explicit
 * JSON names. Value-based equals, hashCode and toString cover all seven constructor values.
 */
package com.welbevia.welbevia.core.app_init.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class AppConfigRequestModel(
    @field:[SerializedName("city_key") Expose]
    private val cityKey: String?,
    @JvmField val mDeviceId: String,
    @JvmField val mVersionName: String,
    @JvmField val mVersionCode: String,
    @field:[SerializedName("latitude") Expose]
    private val latitude: Float?,
    @field:[SerializedName("longitude") Expose]
    private val longitude: Float?,
    @field:[SerializedName("requestType") Expose]
    private val requestType: String?
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode) {

    /**
     * Two requests are equal only when all seven values match, and a null matches only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppConfigRequestModel) return false

        if (cityKey != other.cityKey) return false
        if (mDeviceId != other.mDeviceId) return false
        if (mVersionName != other.mVersionName) return false
        if (mVersionCode != other.mVersionCode) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (requestType != other.requestType) return false

        return true
    }

    /**
     * Folds the same seven values that equals compares with the usual 31 multiplier, using 0 for
     * each null, so equal requests hash alike. For example, with every nullable value null the
     * first step yields 0, and only the three strings shape the result.
     */
    override fun hashCode(): Int {
        var result = cityKey?.hashCode() ?: 0
        result = 31 * result + mDeviceId.hashCode()
        result = 31 * result + mVersionName.hashCode()
        result = 31 * result + mVersionCode.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (requestType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every value, the device id and coordinates included, so any log of this string
     * carries them.
     */
    override fun toString(): String {
        return "AppConfigRequestModel(" +
            "cityKey=$cityKey, " +
            "mDeviceId=$mDeviceId, " +
            "mVersionName=$mVersionName, " +
            "mVersionCode=$mVersionCode, " +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "requestType=$requestType" +
            ")"
    }
}
