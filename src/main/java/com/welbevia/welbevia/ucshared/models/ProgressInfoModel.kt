/*
 * Pairs a private overlay type with the public progress data it describes, read from JSON and
 * parcelable.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProgressInfoModel(
    @SerializedName("type")
    private val type: OverlayTextType?,
    @SerializedName("data")
    val data: ProgressInfoDataModel
) : Parcelable
