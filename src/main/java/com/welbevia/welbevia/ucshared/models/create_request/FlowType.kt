package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

/** How packages are chosen: make-your-own-package (MYOP) or variants of one service. */
enum class FlowType {
    @SerializedName("myop")
    MYOP,

    @SerializedName("variants")
    VARIANTS
}
