package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How long a package takes, shown as "value unit" (for example "45 mins").
 */
@Parcelize
data class Duration(
    @SerializedName("value")
    val value: Int,
    @SerializedName("unit")
    val unit: String?
) : Parcelable
