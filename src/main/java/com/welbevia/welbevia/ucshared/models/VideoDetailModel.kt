package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A video the app plays (VideoPlayerActivity): its HLS stream and its thumbnail. */
@Parcelize
data class VideoDetailModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("stream_url")
    val streamUrl: String? = null,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,
    @SerializedName("mp4_url") val mp4Url: String? = null
) : Parcelable
