/*
 * Holds a display text and its color string from the "text" and "text_color" JSON keys, and
 * round-trips them through a Parcel with the text first and the color second.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceDesc(
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String
) : Parcelable {
    /**
     * The read order must match writeToParcel, because both fields are strings and swapping the
     * lines would silently exchange text and color; the !! throws if either string is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceDesc> {
        override fun createFromParcel(parcel: Parcel): PriceDesc {
            return PriceDesc(parcel)
        }

        override fun newArray(size: Int): Array<PriceDesc?> {
            return arrayOfNulls(size)
        }
    }
}
