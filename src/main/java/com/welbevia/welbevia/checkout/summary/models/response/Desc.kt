/*
 * Describes a styled text run of the checkout summary, keeping size, weight, text and colour as
 * strings from the JSON. It flattens them into a Parcel as four strings in a fixed order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Desc(
    @SerializedName("font_size")
    val fontSize: String,
    @SerializedName("font_weight")
    val fontWeight: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String
) :Parcelable{
    /**
     * Reads the four strings in the order writeToParcel writes them. The !! asserts each one is
     * non-null, so a null string in the Parcel throws a NullPointerException here.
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

    companion object CREATOR : Parcelable.Creator<Desc> {
        override fun createFromParcel(parcel: Parcel): Desc {
            return Desc(parcel)
        }

        override fun newArray(size: Int): Array<Desc?> {
            return arrayOfNulls(size)
        }
    }
}
