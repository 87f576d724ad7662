/*
 * Maps a header's template_type string to a layout constant through Gson's value and alternate
 * names.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * Header layouts; an unknown type reads as null and is shown as TITLE_SUBTITLE.
 */
enum class DiscoveryItemsHeaderTemplateTypes {
    /**
     * "title_subtitle", "title" and "TITLE_SUBTITLE" all read as this constant; Gson writes it
     * back as "title_subtitle".
     */
    @SerializedName(value = "title_subtitle", alternate = ["title", "TITLE_SUBTITLE"])
    TITLE_SUBTITLE,
    @SerializedName(value = "title_subtitle_block", alternate = ["TITLE_SUBTITLE_BLOCK"])
    TITLE_SUBTITLE_BLOCK,
    @SerializedName(value = "title_subtitle_cta", alternate = ["TITLE_SUBTITLE_CTA"])
    TITLE_SUBTITLE_CTA,
    @SerializedName(value = "image_title_subtitle", alternate = ["IMAGE_TITLE_SUBTITLE"])
    IMAGE_TITLE_SUBTITLE,
    @SerializedName(value = "image_subtitle_icon", alternate = ["IMAGE_SUBTITLE_ICON"])
    IMAGE_SUBTITLE_ICON
}
