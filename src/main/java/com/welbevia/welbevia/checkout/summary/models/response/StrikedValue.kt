/*
 * Holds four required strings for a text, its color, and its font size and weight, filled from
 * JSON by Gson and parceled in declaration order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StrikedValue(
    @SerializedName("font_size") val fontSize: String,
    @SerializedName("font_weight") val fontWeight: String,
    @SerializedName("text") val text: String,
    @SerializedName("text_color") val textColor: String
) : Parcelable {
    /**
     * All four values are strings read by position, so the order here must match writeToParcel
     * exactly; a mismatch would swap values without any error, and a null at any position makes
     * its !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fontSize)
        parcel.writeString(fontWeight)
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StrikedValue> {
        override fun createFromParcel(parcel: Parcel): StrikedValue {
            return StrikedValue(parcel)
        }

        override fun newArray(size: Int): Array<StrikedValue?> {
            return arrayOfNulls(size)
        }
    }
}
