/*
 * Holds a styled text item of the checkout summary, with size, weight, text and colour as strings
 * from JSON. It supports Parcelable transfer by writing those four strings in declaration order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("font_size")
    val fontSize: String,
    @SerializedName("font_weight")
    val fontWeight: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String
):Parcelable{

    /**
     * Rebuilds the item from a Parcel by reading strings by position, fontSize first and textColor
     * last. Any null string triggers a NullPointerException from !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fontSize)
        parcel.writeString(fontWeight)
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(parcel)
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
