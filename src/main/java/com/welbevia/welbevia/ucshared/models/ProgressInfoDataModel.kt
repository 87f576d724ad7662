/*
 * Describes one progress bar's label, value and colours, parcelable and read from JSON; value is a
 * non-null Int, unlike the nullable strings.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProgressInfoDataModel(
    @SerializedName("text")
    val text: String?,
    @SerializedName("value")
    val value: Int,
    @SerializedName("bar_color")
    val barColor: String?,
    @SerializedName("bar_bg_color")
    val barBgColor: String?
) : Parcelable
