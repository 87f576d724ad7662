package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * One tile of a subscription tiles card. itemDecoration (the tile's width) is set on the app's
 * side before the tiles are shown.
 */
@Parcelize
data class SubscriptionTilesData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("bg_color")
    val backgroundColor: String? = null
) : Parcelable {
    @IgnoredOnParcel
    var itemDecoration: BodyItemDecoration? = null
}
