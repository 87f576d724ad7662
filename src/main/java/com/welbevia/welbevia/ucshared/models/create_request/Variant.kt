package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

/**
 * One entry of the package cart's "variants" map, by variant id. A variant's quantity can't go
 * past details.maxQuantity (missing means 1).
 */
data class Variant(
    @SerializedName("details")
    val details: Details
) {
    data class Details(
        @SerializedName("max_quantity")
        val maxQuantity: Int?,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("customer_preference_available")
        val customerPreferenceAvailable: Boolean? = null,
        @SerializedName("attributes")
        val attributes: Any? = null
    )
}
