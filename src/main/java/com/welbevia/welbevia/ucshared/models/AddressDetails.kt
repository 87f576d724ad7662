/*
 * Gson model of an address. Each property maps to a JSON key through a field-level SerializedName,
 * and every property except showMap is nullable. equals, hashCode and toString are hand-written
 * over all eighteen properties, including the private landmarkType. So two instances are equal
 * only when every value matches.
 */
package com.welbevia.welbevia.ucshared.models

import com.google.gson.annotations.SerializedName

class AddressDetails(
        @field:SerializedName("_id")
        val id: String?,
        @field:SerializedName("point")
        val longLat: List<Double>?,
        @field:SerializedName("accuracy")
        val accuracy: Float?,
        @field:SerializedName("city_key")
        val cityKey: String?,
        @field:SerializedName("pin_code")
        val pinCode: String?,
        @field:SerializedName("locality")
        val locality: String?,
        @field:SerializedName("address")
        val address: String?,
        @field:SerializedName("google_place_id")
        val googlePlaceId: String?,
        @field:SerializedName("city")
        val city: String?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("is_pin_corrected")
        val isPinCorrected: Boolean?,
        @field:SerializedName("is_auto_detected")
        val isAutoDetected: Boolean?,
        @field:SerializedName("isDefault")
        val isDefault: Boolean?,
        @field:SerializedName("landmark_type")
        private val landmarkType: String?,
        @field:SerializedName("recipient_name_obj")
        val recipient_name_obj: Recipient?,
        @field:SerializedName("address_phone")
        val address_phone: String?,
        @field:SerializedName("address_phone_with_isd")
        val address_phone_with_isd: String?,
        @field:SerializedName("show_map")
        val showMap: Boolean = false
) {

    /**
     * Compares by value. The identity check is a shortcut, and any argument that is not an
     * AddressDetails, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressDetails) return false

        if (id != other.id) return false
        // longLat is a List, so it is compared with List.equals: the same elements in the same
        // order.
        if (longLat != other.longLat) return false
        if (accuracy != other.accuracy) return false
        if (cityKey != other.cityKey) return false
        if (pinCode != other.pinCode) return false
        if (locality != other.locality) return false
        if (address != other.address) return false
        if (googlePlaceId != other.googlePlaceId) return false
        if (city != other.city) return false
        if (name != other.name) return false
        if (isPinCorrected != other.isPinCorrected) return false
        if (isAutoDetected != other.isAutoDetected) return false
        if (isDefault != other.isDefault) return false
        // landmarkType is private, yet it still takes part in equality, hashing and toString, so
        // it affects comparisons that callers cannot see.
        if (landmarkType != other.landmarkType) return false
        if (recipient_name_obj != other.recipient_name_obj) return false
        if (address_phone != other.address_phone) return false
        if (address_phone_with_isd != other.address_phone_with_isd) return false
        if (showMap != other.showMap) return false

        return true
    }

    /**
     * Folds the same eighteen properties that equals uses with the multiplier 31, so equal
     * instances hash alike; a null property adds 0. Example: if only id is set and the rest are
     * null or false, the result is id.hashCode() times 31 seventeen times, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (longLat?.hashCode() ?: 0)
        result = 31 * result + (accuracy?.hashCode() ?: 0)
        result = 31 * result + (cityKey?.hashCode() ?: 0)
        result = 31 * result + (pinCode?.hashCode() ?: 0)
        result = 31 * result + (locality?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (googlePlaceId?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (isPinCorrected?.hashCode() ?: 0)
        result = 31 * result + (isAutoDetected?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        result = 31 * result + (landmarkType?.hashCode() ?: 0)
        result = 31 * result + (recipient_name_obj?.hashCode() ?: 0)
        result = 31 * result + (address_phone?.hashCode() ?: 0)
        result = 31 * result + (address_phone_with_isd?.hashCode() ?: 0)
        // showMap is non-null, so it adds 1 or 0 directly.
        result = 31 * result + (if (showMap) 1 else 0)
        return result
    }

    /**
     * Lists all properties in declaration order, in the format a data class would produce.
     */
    override fun toString(): String {
        return "AddressDetails(id=$id, longLat=$longLat, accuracy=$accuracy, cityKey=$cityKey, pinCode=$pinCode, locality=$locality, address=$address, googlePlaceId=$googlePlaceId, city=$city, name=$name, isPinCorrected=$isPinCorrected, isAutoDetected=$isAutoDetected, isDefault=$isDefault, landmarkType=$landmarkType, recipient_name_obj=$recipient_name_obj, address_phone=$address_phone, address_phone_with_isd=$address_phone_with_isd, showMap=$showMap)"
    }


}
