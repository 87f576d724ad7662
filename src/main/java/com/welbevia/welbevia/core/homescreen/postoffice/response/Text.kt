/*
 * Holds a text string, its colour and its font size, read by Gson from the JSON keys "text",
 * "text_color" and "font_size", and passes them through Android parcels by hand.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Text(
        @SerializedName("text")
        val text: String?,
        @SerializedName("text_color")
        val textColor: String?,
        @SerializedName("font_size")
        val textSize: Int?) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; readValue keeps a null size
     * null, where readInt could not.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        // writeValue is used instead of writeInt so that a null font size can be written.
        parcel.writeValue(textSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Text> {
        override fun createFromParcel(parcel: Parcel): Text {
            return Text(parcel)
        }

        override fun newArray(size: Int): Array<Text?> {
            return arrayOfNulls(size)
        }
    }
}
