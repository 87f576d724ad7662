/*
 * Describes one entry in a safety list: a title and sub-text with their colours, an icon URL and
 * an issue id, all nullable strings from JSON. writeToParcel writes the six strings in declaration
 * order and the Parcel constructor reads them back in the same order. Because every field has the
 * same type, a mismatch would not fail but would shift values into the wrong fields.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SafetyItem(
    @SerializedName("title") val title: String?,
    @SerializedName("sub_text") val subText: String?,
    @SerializedName("title_color") val titleColor: String?,
    @SerializedName("sub_text_color") val subTextColor: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("issue_id") val issueId: String?
): Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.apply {
            writeString(title)
            writeString(subText)
            writeString(titleColor)
            writeString(subTextColor)
            writeString(iconUrl)
            writeString(issueId)
        }
    }

    override fun describeContents() = 0

    /* Parsable implementation */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafetyItem> = object : Parcelable.Creator<SafetyItem> {
            override fun createFromParcel(parcel: Parcel): SafetyItem = SafetyItem(parcel)

            override fun newArray(size: Int): Array<SafetyItem?> = arrayOfNulls(size)
        }
    }

    /**
     * SafetyCenter reaches this constructor through CREATOR when it rebuilds its typed list of
     * items.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun toString(): String {
        return "SafetyItem(title=$title, subText=$subText, titleColor=$titleColor" +
                ", subTextColor=$subTextColor, iconUrl=$iconUrl, issueId=$issueId)"
    }

}
