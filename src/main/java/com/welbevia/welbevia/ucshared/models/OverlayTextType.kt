package com.welbevia.welbevia.ucshared.models

import com.google.gson.annotations.SerializedName

/** How an overlay tag shows its text: as it is, or as a countdown to its timer end time. */
enum class OverlayTextType {
    @SerializedName("text")
    TEXT,

    @SerializedName("timer")
    TIMER
}
