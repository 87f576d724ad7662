package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A tag shown under an essentials service; its background is tinted with backgroundColor.
 */
@Parcelize
data class LabelModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("bg_color")
    val backgroundColor: String? = null
) : Parcelable
