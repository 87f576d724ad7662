/*
 * Describes a call-to-action button's background color, text and type from JSON; @Parcelize
 * generates its Parcelable code, so TextModel must be parcelable too.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ButtonCta(
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("text") val text: TextModel,
    @SerializedName("type") val type: String?
) : Parcelable
