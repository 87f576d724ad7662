/*
 * Holds a call-to-action's title and enabled flag, mapped from the JSON keys is_enabled and title,
 * and is parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class CtaModel(
    @SerializedName("is_enabled")
    val isEnabled: Boolean = false,
    @SerializedName("title")
    val title: String
) : Parcelable
