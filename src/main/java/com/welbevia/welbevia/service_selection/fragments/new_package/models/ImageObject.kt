/*
 * Pairs a picture with its aspect ratio, read by Gson from the image and aspect_ratio keys and
 * passed between screens through Parcelize.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

import kotlinx.parcelize.Parcelize

@Parcelize
class ImageObject (
    @SerializedName("image")
    val image: PictureObject,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float
    ): Parcelable
