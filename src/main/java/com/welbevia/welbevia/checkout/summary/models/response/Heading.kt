/*
 * Carries a heading's text and colour from the checkout summary JSON. It is made parcelable by
 * writing the two strings in order and reading them back the same way through CREATOR.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Heading(
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String
): Parcelable {
    /**
     * Order matters here: text is read first and textColor second, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Heading> {
        override fun createFromParcel(parcel: Parcel): Heading {
            return Heading(parcel)
        }

        override fun newArray(size: Int): Array<Heading?> {
            return arrayOfNulls(size)
        }
    }

}
