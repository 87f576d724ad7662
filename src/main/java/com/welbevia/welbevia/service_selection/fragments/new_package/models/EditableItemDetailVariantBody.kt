/*
 * One variant of an editable item: its id, chosen quantity, price text, structured prices and
 * bullet points. Gson reads it from JSON, and it can be passed between Android components as a
 * Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.BulletModel
import com.welbevia.welbevia.ucshared.models.create_request.VariantPrices

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EditableItemDetailVariantBody(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("quantity")
    val quantity: Int,
    @Expose
    @SerializedName("price_info")
    val priceInfo: String,
    @Expose
    @SerializedName("prices")
    val prices: VariantPrices,
    @Expose
    @SerializedName("bullets")
    val bullets: List<BulletModel>,
) : Parcelable
