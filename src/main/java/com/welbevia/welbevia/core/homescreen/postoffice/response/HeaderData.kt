package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.Icon
import kotlinx.android.parcel.Parcelize

/**
 * What a template's header shows; every field may be absent. callToAction is the header's
 * link ("See all") and is what a header click acts on.
 */
@Parcelize
data class HeaderData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("image")
    val image: PictureObject? = null,
    @SerializedName("second_image")
    val secondImage: PictureObject? = null,
    @SerializedName("picture")
    val picture: PictureObject? = null,
    @SerializedName("icon")
    val icon: Icon? = null,
    @SerializedName("bottom_text")
    val bottomText: String? = null,
    @SerializedName("bg_color")
    val bgColor: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("cta")
    val callToAction: CallToActionModel? = null,
    @SerializedName("tracking_data")
    val trackingData: TrackingData? = null,
    @SerializedName("analytics")
    val analytics: Analytics? = null
) : Parcelable
