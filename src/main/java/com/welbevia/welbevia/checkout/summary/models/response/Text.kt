/*
 * Carries display text, its colour and its font size from JSON, mapping font_size onto textSize,
 * and passes them through a Parcel as two strings and an int.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Text(
    @SerializedName("text") val text: String,
    @SerializedName("text_color") val textColor: String,
    @SerializedName("font_size") val textSize: Int
) : Parcelable {
    /**
     * The order must match writeToParcel: text, textColor, then textSize; a null text or colour
     * read from the parcel throws here.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeInt(textSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = TextCreator()
    }

    class TextCreator : Parcelable.Creator<Text> {
        override fun createFromParcel(parcel: Parcel): Text {
            return Text(parcel)
        }

        override fun newArray(size: Int): Array<Text?> {
            return arrayOfNulls(size)
        }
    }
}
