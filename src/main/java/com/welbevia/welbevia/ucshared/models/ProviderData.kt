/*
 * Holds a provider's title, subtitle and picture from JSON as private nullable fields, parcelable
 * through Parcelize.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProviderData(
    @SerializedName("title")
    private val title: String?,
    @SerializedName("subtitle")
    private val subtitle: String?,
    @SerializedName("image")
    private val image: PictureObject?
) : Parcelable
