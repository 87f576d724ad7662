/*
 * Groups a title, share text, an image URL and a list of SharableApps, mapped from JSON by Gson.
 * @Parcelize generates the Parcel handling from the constructor. All four properties are private,
 * so no outside code reads them directly. equals and hashCode cover all four fields.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class ShareSection(
        @SerializedName("title") private val title: String?,
        @SerializedName("share_text") private val shareText: String?,
        @SerializedName("share_image_url") private val shareImageUrl: String?,
        @SerializedName("apps") private val shareApps: ArrayList<SharableApps>?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareSection) return false

        if (title != other.title) return false
        if (shareText != other.shareText) return false
        if (shareImageUrl != other.shareImageUrl) return false
        // ArrayList equality compares entries pairwise in order using SharableApps.equals, so the
        // same apps in a different order are not equal.
        if (shareApps != other.shareApps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (shareText?.hashCode() ?: 0)
        result = 31 * result + (shareImageUrl?.hashCode() ?: 0)
        result = 31 * result + (shareApps?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShareSection(title=$title, shareText=$shareText, shareImageUrl=$shareImageUrl, shareApps=$shareApps)"
    }
}
