package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A text drawn over a grid item's image, on its own background colour.
 */
@Parcelize
data class Overlay(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("bg_color")
    val backgroundColor: String? = null
) : Parcelable
