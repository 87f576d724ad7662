/*
 * Holds one styled text value: its font size, font weight, text and colour, all strings parsed
 * from JSON. writeToParcel passes it through a Parcel as four strings, and the Parcel constructor
 * reads them back in the same order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Value(@SerializedName("font_size") val fontSize: String,
                 @SerializedName("font_weight") val fontWeight: String,
                 @SerializedName("text") val text: String,
                 @SerializedName("text_color") val textColor: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fontSize)
            writeString(fontWeight)
            writeString(text)
            writeString(textColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            return Value(parcel)
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel: fontSize, fontWeight, text, textColor. Any mismatch
     * silently swaps values between fields.
     */
    constructor(parcel: Parcel) : this(
            fontSize = parcel.readString(),
            fontWeight = parcel.readString(),
            text = parcel.readString(),
            textColor = parcel.readString()
    )
}
