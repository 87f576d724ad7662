/*
 * Pairs a catalog's id, stored as catalogKey, and name with its estimated price; @Parcelize writes
 * all three, so EstimatedPriceData must be parcelable.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CatalogData(
    @SerializedName("catalog_id")
    val catalogKey: String,
    @SerializedName("catalog_name")
    val catalogName: String,
    @SerializedName("estimated_price")
    val estimatedPrice: EstimatedPriceData
) : Parcelable
