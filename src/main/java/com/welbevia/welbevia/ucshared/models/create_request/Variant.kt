package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

/**
 * One entry of the package cart's "variants" map, by variant id. A variant's quantity can't go
 * past details.maxQuantity (missing means 1). The variants sheet shows its prices, offer bullets,
 * rating, review text and image; the editable sheet averages its estimated price.
 */
data class Variant(
    @SerializedName("details")
    val details: Details,
    @SerializedName("prices")
    val prices: VariantPrices? = null
) {
    data class Details(
        @SerializedName("max_quantity")
        val maxQuantity: Int?,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("bullets")
        val bullets: List<BulletModel>? = null,
        @SerializedName("rating")
        val rating: Float? = null,
        @SerializedName("review_text")
        val reviewText: String? = null,
        @SerializedName("image")
        val image: PictureObject? = null,
        @SerializedName("estimated_price")
        val estimatedPrice: EstimatedPriceData? = null,
        @SerializedName("customer_preference_available")
        val customerPreferenceAvailable: Boolean? = null,
        @SerializedName("attributes")
        val attributes: Any? = null
    )
}
