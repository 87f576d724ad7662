package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.parcelize.Parcelize

/**
 * One category an accepted invite's reward can be used on.
 */
@Parcelize
data class CategoryDetail(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val image: PictureObject?
) : Parcelable
