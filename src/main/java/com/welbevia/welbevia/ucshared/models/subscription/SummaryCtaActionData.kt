package com.welbevia.welbevia.ucshared.models.subscription

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The data a checkout summary CTA carries for its action (SHOW_INFO: the info dialog's title and text). */
@Parcelize
data class SummaryCtaActionData(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?
) : Parcelable
