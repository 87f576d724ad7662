package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

/**
 * A referral section's header: its text and the line under it. Either key may be absent.
 */
data class HeaderData(
    @SerializedName("text")
    val text: String?,
    @SerializedName("sub_text")
    val subText: String?
)
