package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Extra styling of a call to action: its fill and its outline colour. */
@Parcelize
data class OtherAttributes(
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("stroke_color")
    val strokeColor: String? = null
) : Parcelable
