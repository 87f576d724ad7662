package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Price of one variant: the struck-through base price and the price paid.
 */
@Parcelize
data class VariantPrices(
    @SerializedName("base_price")
    val basePrice: Double,
    @SerializedName("final_price")
    val finalPrice: Double
) : Parcelable
