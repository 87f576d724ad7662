/*
 * Pairs safety text with an optional picture that Gson reads. @Parcelize generates the Parcel code
 * from the constructor fields.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SafetyProcedures(
    @SerializedName("text")
    val text: String?,
    @SerializedName("image")
    val image: PictureObject?
) : Parcelable
