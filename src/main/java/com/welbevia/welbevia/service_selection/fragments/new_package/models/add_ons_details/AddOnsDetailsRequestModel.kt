/*
 * Builds the request body for fetching add-on details: the chosen packages with their quantities
 * and variant selections, plus the spl_id, category, city and location they apply to. The device
 * and version values go only to the BodyBaseModel constructor and carry no SerializedName of their
 * own.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.add_ons_details

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.location.LocationContext
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

data class AddOnsDetailsRequestModel(
    @SerializedName("packages")
    val packages: List<PackageModel>,
    @SerializedName("spl_id")
    val spl_id: String,
    @SerializedName("category_key")
    val category_key: String,
    @SerializedName("city_key")
    val city_key: String,
    @SerializedName("location")
    val location: LocationContext,
    val mDeviceId: String,
    val mVersionName: String,
    val mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode) {

    data class PackageModel(
        @SerializedName("package_id")
        val package_id: String,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("variants")
        val variants: List<VariantModel>
    ) {

        /**
         * Each variant sends its chosen quantity beside maxQuantity, and nothing here checks one
         * against the other.
         */
        data class VariantModel(
            @SerializedName("id")
            val id: String,
            @SerializedName("quantity")
            val quantity: Int,
            @SerializedName("maxQuantity")
            val maxQuantity: Int
        )
    }
}
