/*
 * Groups the surge icon details and banner details for a day, plus optional surge info that
 * defaults to null. Gson maps it from JSON and @Parcelize makes it Parcelable.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DayLevelSurgeDetailsModel(
    @SerializedName("surge_icon_details") val surgeIconDetails: SurgeIconDetails,
    @SerializedName("surge_banner_details") val surgeBannerDetails: SurgeBannerDetailsModel,
    @SerializedName("surge_info") val surgeInfo: SurgeObject? = null
) : Parcelable
