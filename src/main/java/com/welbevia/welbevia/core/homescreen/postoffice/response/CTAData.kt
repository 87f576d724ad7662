package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.TapAction
import kotlinx.android.parcel.Parcelize

/**
 * A button of a body item: its label, colours and what it does.
 */
@Parcelize
data class CTAData(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("bg_color")
    val bgColor: String? = null,
    @SerializedName("tap_action")
    val tapAction: TapAction? = null
) : Parcelable
