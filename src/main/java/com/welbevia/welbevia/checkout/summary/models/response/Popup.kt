/*
 * Carries a call-to-action text, a description and a flag that says whether to show the popup.
 * Gson parses these values, and they are passed between Android components as a Parcel, written
 * and read in declaration order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Popup(
    @SerializedName("cta_text")
    val ctaText: String,
    @SerializedName("description_text")
    val descriptionText: String,
    @SerializedName("show_popup")
    val showPopup: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaText)
        parcel.writeString(descriptionText)
        parcel.writeByte(if (showPopup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            return Popup(parcel)
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }
}
