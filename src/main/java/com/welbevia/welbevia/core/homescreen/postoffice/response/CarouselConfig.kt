package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * How a carousel moves; the defaults are a still carousel with its page indicator shown.
 */
data class CarouselConfig(
    @SerializedName("auto_scroll")
    val autoScroll: Boolean = false,
    @SerializedName("scroll_interval")
    val scrollInterval: Long = 3000,
    @SerializedName("show_indicator")
    val showIndicator: Boolean = true
)
