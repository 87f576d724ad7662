/*
 * Holds one location record as a payload derived from BasePluginCapabilityData: coordinates plus
 * optional place, city, state, country and address details. SerializedName binds each property to
 * a JSON key for Gson. equals and hashCode are written by hand. Both cover the same eighteen
 * properties in the same order, so equal objects always get equal hashes.
 */
package com.welbevia.plugins.data.impl

import com.google.gson.annotations.SerializedName
import com.welbevia.plugins.data.BasePluginCapabilityData

/**
 * Only latitude and longitude are required when building this in Kotlin. Most string fields
 * default to an empty string, while ucAddress, locationSource and addressUpdatedAt default to
 * null. A null value and an empty value are therefore different states, and equals tells them
 * apart.
 */
data class LocationPluginData constructor(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("placeId") val placeId: String? = "",
    @SerializedName("cityKey") val cityKey: String? = "",
    @SerializedName("cityName") val cityName: String? = "",
    @SerializedName("postalCode") val postalCode: String? = "",
    @SerializedName("localityAccuracy") val localityAccuracy: Float? = 0f,
    @SerializedName("isAutoLocationDetected") val isAutoLocationDetected: Boolean? = false,
    @SerializedName("address") val address: String? = "",
    @SerializedName("stateName") val stateName: String? = "",
    @SerializedName("stateCode") val stateCode: String? = "",
    @SerializedName("countryId") val countryId: String? = "",
    @SerializedName("formattedAddress") val formattedAddress: String? = "",
    @SerializedName("localityName") val localityName: String? = "",
    @SerializedName("geoProofingLocality") val geoProofingLocality: String? = "",
    @SerializedName("ucAddress") var ucAddress: UcAddress? = null,
    @SerializedName("locationSource") val locationSource: String? = null,
    @SerializedName("addressUpdatedAt") val addressUpdatedAt: String? = null
) : BasePluginCapabilityData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LocationPluginData) return false

        // Double.compareTo is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches Double.hashCode below, which hashes the bit pattern.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (placeId != other.placeId) return false
        if (cityKey != other.cityKey) return false
        if (cityName != other.cityName) return false
        if (postalCode != other.postalCode) return false
        // localityAccuracy is a boxed Float?, so != goes through Float.equals. Null equals only
        // null, so the default 0f and a null value are unequal.
        if (localityAccuracy != other.localityAccuracy) return false
        if (isAutoLocationDetected != other.isAutoLocationDetected) return false
        if (address != other.address) return false
        if (stateName != other.stateName) return false
        if (stateCode != other.stateCode) return false
        if (countryId != other.countryId) return false
        if (formattedAddress != other.formattedAddress) return false
        if (localityName != other.localityName) return false
        if (geoProofingLocality != other.geoProofingLocality) return false
        // ucAddress is the only var and is compared by its own equals. Reassigning it after the
        // object is put in a hash-based set or map changes both its equality and its hashCode.
        if (ucAddress != other.ucAddress) return false
        if (locationSource != other.locationSource) return false
        if (addressUpdatedAt != other.addressUpdatedAt) return false

        return true
    }

    /**
     * Folds each property into result with multiplier 31, in the same order as equals. A null
     * placeId adds 0, and so does an empty one, because "".hashCode() is 0. Such objects share a
     * hash but stay unequal in equals, which the contract allows.
     */
    override fun hashCode(): Int {
        // Seeds the hash with Double.hashCode of latitude, which XORs the high and low 32 bits of
        // its bit pattern.
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (cityKey?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (localityAccuracy?.hashCode() ?: 0)
        result = 31 * result + (isAutoLocationDetected?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (stateName?.hashCode() ?: 0)
        result = 31 * result + (stateCode?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (formattedAddress?.hashCode() ?: 0)
        result = 31 * result + (localityName?.hashCode() ?: 0)
        result = 31 * result + (geoProofingLocality?.hashCode() ?: 0)
        result = 31 * result + (ucAddress?.hashCode() ?: 0)
        result = 31 * result + (locationSource?.hashCode() ?: 0)
        result = 31 * result + (addressUpdatedAt?.hashCode() ?: 0)
        return result
    }
}
