package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.android.parcel.Parcelize

/**
 * The professional a body item is about (a "book again" card): who, their picture and rating.
 */
@Parcelize
data class ProviderData(
    @SerializedName("provider_id")
    val providerId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: PictureObject? = null,
    @SerializedName("rating")
    val rating: Float? = null
) : Parcelable
