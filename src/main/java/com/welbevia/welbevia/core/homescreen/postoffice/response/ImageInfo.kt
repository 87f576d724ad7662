/*
 * Wraps an optional PictureObject from the JSON key source, with Parcelable support generated by
 * @Parcelize.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImageInfo(
    @SerializedName("source") val source: PictureObject?
) : Parcelable
