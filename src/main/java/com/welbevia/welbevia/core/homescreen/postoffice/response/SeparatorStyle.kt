package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * Thickness of the divider after a template; LARGE when the template names none.
 */
enum class SeparatorStyle {
    @SerializedName(value = "small", alternate = ["SMALL"])
    SMALL,
    @SerializedName(value = "large", alternate = ["LARGE"])
    LARGE
}
