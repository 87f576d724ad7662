/*
 * Groups catalog ids with quantities under one reference id for Gson; @Expose keeps every field
 * when Gson excludes unannotated ones.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CatalogIdItem(
    @Expose @SerializedName("ref_id") val refId: String,
    @Expose @SerializedName("catalog_ids") val catalogIds: List<CatalogIds>,
    @Expose @SerializedName("quantity") val quantity: Int?,
    @Expose @SerializedName("maxQuantity") val maxQuantity: Int? = null
)
