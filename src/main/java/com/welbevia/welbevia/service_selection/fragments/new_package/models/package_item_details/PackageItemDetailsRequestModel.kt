/*
 * Request body that sends a package id, category key, city key, location and optional place id,
 * and passes the device id and version values up to BodyBaseModel. Gson maps each annotated
 * property to the JSON key in its @SerializedName. equals, hashCode and toString all cover the
 * same eight constructor values, so requests built from equal values compare equal and hash alike.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.location.LocationContext
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class PackageItemDetailsRequestModel(
    @SerializedName("package_id") @Expose private val packageId: String,
    @SerializedName("category_key") @Expose private val categoryKey: String,
    @SerializedName("city_key") @Expose private val cityKey: String,
    @SerializedName("location") @Expose private val location: LocationContext,
    val mDeviceId: String,
    val mVersionName: String,
    val mVersionCode: String,
    @SerializedName("place_id") @Expose private val placeId: String?
) : BodyBaseModel(
    mDeviceId, mVersionName, mVersionCode
) {
    /**
     * Checks all eight values in declaration order and returns false at the first mismatch.
     * location is compared with LocationContext's own equals, and two null place ids count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PackageItemDetailsRequestModel) return false

        if (packageId != other.packageId) return false
        if (categoryKey != other.categoryKey) return false
        if (cityKey != other.cityKey) return false
        if (location != other.location) return false
        if (mDeviceId != other.mDeviceId) return false
        if (mVersionName != other.mVersionName) return false
        if (mVersionCode != other.mVersionCode) return false
        if (placeId != other.placeId) return false

        return true
    }

    /**
     * Folds the same values as equals using a multiplier of 31, with a null placeId adding 0. For
     * example, hashes of 1 for packageId and 2 for categoryKey give 31*1+2=33 after the second
     * step.
     */
    override fun hashCode(): Int {
        var result = packageId.hashCode()
        result = 31 * result + categoryKey.hashCode()
        result = 31 * result + cityKey.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + mDeviceId.hashCode()
        result = 31 * result + mVersionName.hashCode()
        result = 31 * result + mVersionCode.hashCode()
        result = 31 * result + (placeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackageItemDetailsRequestModel(packageId=$packageId, categoryKey=$categoryKey, cityKey=$cityKey, location=$location, mDeviceId=$mDeviceId, mVersionName=$mVersionName, mVersionCode=$mVersionCode, placeId=$placeId)"
    }
}
