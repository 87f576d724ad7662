/*
 * Holds a styled heading of the checkout summary: four string fields that Gson maps from JSON and
 * that are flattened into a Parcel as four consecutive strings. The Parcel constructor and
 * writeToParcel must keep the same field order, because the Parcel stores values by position only.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeadingX(
    @SerializedName("font_size")
    val fontSize: String,
    @SerializedName("font_weight")
    val fontWeight: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String
):Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The flags argument is not needed, since only strings are written.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
       parcel.writeString(fontSize)
        parcel.writeString(fontWeight)
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeadingX> {
        override fun createFromParcel(parcel: Parcel): HeadingX {
            return HeadingX(parcel)
        }

        override fun newArray(size: Int): Array<HeadingX?> {
            return arrayOfNulls(size)
        }
    }

}
