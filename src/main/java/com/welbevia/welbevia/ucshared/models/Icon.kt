/*
 * Icon color and text parsed by Gson; @Parcelize generates the Parcel read and write code.
 */
package com.welbevia.welbevia.ucshared.models

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
data class Icon(
        @SerializedName(value = "icon_color") val iconColor: String,
        @SerializedName(value = "icon_text") val iconText: String
) : Parcelable
