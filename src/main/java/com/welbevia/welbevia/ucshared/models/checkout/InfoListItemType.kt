/*
 * The row layouts Gson reads from the type strings icon_title and image_title_subtitle; Gson
 * yields null for any other string.
 */
package com.welbevia.welbevia.ucshared.models.checkout

import com.google.gson.annotations.SerializedName

enum class InfoListItemType {
    @SerializedName("icon_title")
    ICON_TITLE,
    @SerializedName("image_title_subtitle")
    IMAGE_TITLE_SUBTITLE
}
