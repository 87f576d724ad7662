package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A short boxed text after a subscription line ("SAVE 15%") and the box's colour.
 */
@Parcelize
data class SuffixBox(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("color")
    val color: String? = null
) : Parcelable
