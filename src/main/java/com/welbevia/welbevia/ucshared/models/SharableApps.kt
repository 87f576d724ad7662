/*
 * Describes one app entry for sharing, mapped from JSON by Gson. @Parcelize generates the Parcel
 * writing and the CREATOR from the primary constructor, so all five properties, including the
 * private ones, are parcelled. equals and hashCode are written by hand over the same five fields.
 * A property added to the constructor is parcelled automatically but plays no part in equality
 * unless it is also added to them.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

import kotlinx.android.parcel.Parcelize

@Parcelize
class SharableApps(
        @SerializedName("id") val id: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("share_text") private val shareText: String?,
        @SerializedName("share_image_url") private val shareImageUrl: String?,
        @SerializedName("image") private val appImage: PictureObject?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharableApps) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (shareText != other.shareText) return false
        if (shareImageUrl != other.shareImageUrl) return false
        if (appImage != other.appImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (shareText?.hashCode() ?: 0)
        result = 31 * result + (shareImageUrl?.hashCode() ?: 0)
        result = 31 * result + (appImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SharableApps(id=$id, text=$text, shareText=$shareText, shareImageUrl=$shareImageUrl, appImage=$appImage)"
    }
}
