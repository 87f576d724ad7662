package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

/**
 * A referral section's footer row: its text, colours, icon and where its divider line goes.
 */
data class FooterData(
    @SerializedName("text")
    val text: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("bg_color")
    val bgColor: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("line_seperator")
    val lineSeperator: LineSeperator?
)
