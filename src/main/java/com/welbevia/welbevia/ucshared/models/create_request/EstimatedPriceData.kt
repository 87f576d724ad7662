package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The price range most users pay for a catalog item, and the share of users in it. */
@Parcelize
data class EstimatedPriceData(
    @SerializedName("min_price")
    val minPrice: Float? = null,
    @SerializedName("max_price")
    val maxPrice: Float? = null,
    @SerializedName("percentage_of_users")
    val percentageOfUsers: Float? = null
) : Parcelable
