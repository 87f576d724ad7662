/*
 * Header styles named in JSON, and Gson converts each listed string to the matching constant,
 * while strings not listed give null.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import com.google.gson.annotations.SerializedName

enum class PreferenceSelectionHeaderType {
    @SerializedName("title_subtitle_header")
    TITLE_SUBTITLE_HEADER,// title subtitle header
    @SerializedName("image_header")
    IMAGE_HEADER // header with image
}
