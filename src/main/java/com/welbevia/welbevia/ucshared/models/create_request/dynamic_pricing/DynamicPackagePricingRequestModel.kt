/*
 * Carries the category, city, location and catalog ids sent to ask for package prices, plus device
 * and version values handed up to BodyBaseModel. Equality, hashing and toString cover all seven
 * constructor values, so two requests built from the same inputs compare equal and hash alike.
 */
package com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIdItem
import com.welbevia.welbevia.ucshared.models.location.LocationContext
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class DynamicPackagePricingRequestModel(
    @field:Expose
    @field:SerializedName("category_key")
    private val categoryKey: String,
    @field:Expose
    @field:SerializedName("city_key")
    private val cityKey: String,
    @field:Expose
    @field:SerializedName("location")
    private val location: LocationContext,
    @field:Expose
    @field:SerializedName("catalogs")
    private val catalogItemList: List<CatalogIdItem>,
    private val mDeviceId: String,
    private val mVersionName: String,
    private val mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DynamicPackagePricingRequestModel) return false

        if (categoryKey != other.categoryKey) return false
        if (cityKey != other.cityKey) return false
        if (location != other.location) return false
        if (catalogItemList != other.catalogItemList) return false
        // Device and version values count too, so the same pricing inputs sent from another device
        // or app version are not equal.
        if (mDeviceId != other.mDeviceId) return false
        if (mVersionName != other.mVersionName) return false
        if (mVersionCode != other.mVersionCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryKey.hashCode()
        result = 31 * result + cityKey.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + catalogItemList.hashCode()
        result = 31 * result + mDeviceId.hashCode()
        result = 31 * result + mVersionName.hashCode()
        result = 31 * result + mVersionCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "DynamicPackagePricingRequestModel(categoryKey=$categoryKey, cityKey=$cityKey, location=$location, catalogItemList=$catalogItemList, mDeviceId=$mDeviceId, mVersionName=$mVersionName, mVersionCode=$mVersionCode)"
    }
}
