package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.Icon
import com.welbevia.welbevia.ucshared.models.PriceModel
import com.welbevia.welbevia.ucshared.models.ProgressInfoModel
import com.welbevia.welbevia.ucshared.models.TagModel
import kotlinx.android.parcel.Parcelize

/**
 * What a rich card of a body item shows (image, texts, price, tag, progress) and what a tap on
 * it does.
 */
@Parcelize
data class DisplayData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("footer_text")
    val footerText: String? = null,
    @SerializedName("image")
    val image: PictureObject? = null,
    @SerializedName("badge_image")
    val badgeImage: PictureObject? = null,
    @SerializedName("bg_color")
    val backgroundColor: String? = null,
    @SerializedName("icon")
    val icon: Icon? = null,
    @SerializedName("tag")
    val tag: TagModel? = null,
    @SerializedName("price")
    val price: PriceModel? = null,
    @SerializedName("progress_info")
    val progressInfo: ProgressInfoModel? = null,
    @SerializedName("tap_action")
    val tapAction: TapAction? = null,
    @SerializedName("tracking_data")
    val trackingData: TrackingData? = null,
    @SerializedName("analytics")
    val analytics: Analytics? = null
) : Parcelable
