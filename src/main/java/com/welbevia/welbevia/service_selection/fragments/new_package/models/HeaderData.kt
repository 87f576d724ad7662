/*
 * Header content made of a title, a subtitle and a picture. Each is nullable, so a missing JSON
 * key leaves it null, and the class is Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

import kotlinx.parcelize.Parcelize

@Parcelize
class HeaderData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("image")
    val image: PictureObject?
) : Parcelable
