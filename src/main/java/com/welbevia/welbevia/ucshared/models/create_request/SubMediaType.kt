package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

/** What a MediaItem holds; MediaItem parcels it as a Serializable. */
enum class SubMediaType {
    @SerializedName("image")
    IMAGE,

    @SerializedName("video")
    VIDEO
}
