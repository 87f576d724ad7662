/*
 * Holds one image entry read from JSON by Gson, with every field nullable so a missing key leaves
 * null, and Parcelize lets it travel in a Bundle.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageData(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("url")
    val url : PictureObject?,
    @SerializedName("heading")
    val heading : String?,
    @SerializedName("desc")
    val description : String?,
    @SerializedName("type")
    val type : String?
) : Parcelable
