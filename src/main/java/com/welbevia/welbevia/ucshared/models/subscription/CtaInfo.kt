package com.welbevia.welbevia.ucshared.models.subscription

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A call-to-action button of the subscription sheets and cards: its text and colours.
 */
@Parcelize
data class CtaInfo(
    @SerializedName("text") val text: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("start_color") val startColor: String?,
    @SerializedName("end_color") val endColor: String?
) : Parcelable
