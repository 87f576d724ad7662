package com.welbevia.welbevia.ucaddress.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the server sends for the map address screen: the pin's title (and whether it is still being located) and the
 * items of the sheet under the map, in order (type "content", "interaction" or "item").
 */
@Parcelize
data class MapAddressInfo(
    @SerializedName("map_info") val mapInfo: MapInfo? = null,
    @SerializedName("bottom_sheet_items") val bottomSheetItems: List<SheetItem>? = null
) : Parcelable {

    @Parcelize
    data class MapInfo(
        @SerializedName("title") val title: String? = null,
        @SerializedName("loading") val loading: Boolean = false
    ) : Parcelable

    @Parcelize
    data class SheetItem(
        @SerializedName("type") val type: String? = null,
        @SerializedName("data") val data: SheetItemData? = null
    ) : Parcelable

    /** One sheet row: the field it edits (key), its label, hint, starting value and call to action. */
    @Parcelize
    data class SheetItemData(
        @SerializedName("key") val key: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("hint") val hint: String? = null,
        @SerializedName("default_value") val defaultValue: String? = null,
        @SerializedName("cta_text") val ctaText: String? = null
    ) : Parcelable
}
