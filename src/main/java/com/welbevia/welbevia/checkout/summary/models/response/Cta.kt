package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A summary item's CTA: its label and the action its tap runs. */
@Parcelize
data class Cta(
    @SerializedName("text") val text: String?,
    @SerializedName("action") val action: String?
) : Parcelable
