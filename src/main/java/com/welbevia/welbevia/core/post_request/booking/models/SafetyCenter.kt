/*
 * Holds a section title and a list of SafetyItem entries from the JSON keys title and items, and
 * moves them through a Parcel. The list is written with writeTypedList and rebuilt with
 * createTypedArrayList using SafetyItem.CREATOR, a matched pair that stores items without per-item
 * class names; a null list comes back as null.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SafetyCenter(
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<SafetyItem>?
): Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.apply {
            writeString(title)
            writeTypedList(items)
        }
    }

    override fun describeContents() = 0

    /* Parsable implementation */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafetyCenter> = object : Parcelable.Creator<SafetyCenter> {
            override fun createFromParcel(parcel: Parcel): SafetyCenter = SafetyCenter(parcel)

            override fun newArray(size: Int): Array<SafetyCenter?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
        source.readString(),
        source.createTypedArrayList(SafetyItem.CREATOR)
    )

    override fun toString(): String {
        return "SafetyCenter(title=$title, items=$items)"
    }

}
