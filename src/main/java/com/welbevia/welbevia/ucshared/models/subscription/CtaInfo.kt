package com.welbevia.welbevia.ucshared.models.subscription

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A call to action of the subscription sheets and cards: its text, text colour and the two
 * colours of its gradient background.
 */
@Parcelize
data class CtaInfo(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("start_color")
    val startColor: String? = null,
    @SerializedName("end_color")
    val endColor: String? = null
) : Parcelable
