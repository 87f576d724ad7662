/*
 * Pairs an optional text with its color, mapped from JSON by Gson and passed between Android
 * components as a Parcelable, written and read as two strings in the same order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NameX(
    @SerializedName("text")
    val text: String?,
    @SerializedName("text_color")
    val textColor: String
) : Parcelable {
    /**
     * Must read text before textColor, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NameX> {
        override fun createFromParcel(parcel: Parcel): NameX {
            return NameX(parcel)
        }

        override fun newArray(size: Int): Array<NameX?> {
            return arrayOfNulls(size)
        }
    }

}
