/*
 * Holds one catalog id with its quantity and optional maximum, exposed to Gson and made Parcelable
 * by @Parcelize.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CatalogIds(@Expose @SerializedName("id") val id: String,
                      @Expose @SerializedName("quantity") val quantity: Int,
                      @Expose @SerializedName("maxQuantity") val maxQuantity: Int? = null) : Parcelable {

    val idString: String
        get() = id

    val quantityValue: Int
        get() = quantity
}
