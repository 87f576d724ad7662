/*
 * Holds text styling for a price, made up of font size, font weight, the text itself and its
 * color, which Gson maps from JSON and which are copied to and from a Parcel. The size is written
 * as an int and the other three as strings, in declaration order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceXX(
    @SerializedName("font_size")
    val fontSize: Int,
    @SerializedName("font_weight")
    val fontWeight: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String
) : Parcelable {
    /**
     * Three strings are read in a row by position, so reordering either side would mix up weight,
     * text and color without any error; each string must be non-null or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fontSize)
        parcel.writeString(fontWeight)
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceXX> {
        override fun createFromParcel(parcel: Parcel): PriceXX {
            return PriceXX(parcel)
        }

        override fun newArray(size: Int): Array<PriceXX?> {
            return arrayOfNulls(size)
        }
    }
}
