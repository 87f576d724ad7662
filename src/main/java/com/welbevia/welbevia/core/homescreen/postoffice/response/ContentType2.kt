package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * What one entry of an old subscription card is (BodyDataItem's "type").
 */
enum class ContentType2 {
    @SerializedName(value = "image", alternate = ["IMAGE"])
    IMAGE,
    @SerializedName(value = "title", alternate = ["TITLE"])
    TITLE,
    @SerializedName(value = "desc", alternate = ["DESC", "description"])
    DESC,
    @SerializedName(value = "cta", alternate = ["CTA"])
    CTA,
    @SerializedName(value = "plan_details", alternate = ["PLAN_DETAILS"])
    PLAN_DETAILS
}
