package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A price as the server formats it for a card ("₹499"), with its colour.
 */
@Parcelize
data class PriceModel(
    @SerializedName("text") val text: String? = null,
    @SerializedName("text_color") val textColor: String? = null
) : Parcelable
