package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.TextModel
import kotlinx.android.parcel.Parcelize

/**
 * The offer strip of a subscription card: its text, icon and background colour.
 */
@Parcelize
data class OfferData(
    @SerializedName("text")
    val text: TextModel? = null,
    @SerializedName("icon_image")
    val iconImage: PictureObject? = null,
    @SerializedName("bg_color")
    val backgroundColor: String? = null
) : Parcelable
