package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A referral category's action: the media url that is fetched ahead of showing it.
 */
@Parcelize
data class ActionData(
    @SerializedName("media")
    val media: String?
) : Parcelable
