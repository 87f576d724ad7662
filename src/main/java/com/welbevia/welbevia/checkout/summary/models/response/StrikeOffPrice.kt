/*
 * Carries a nullable text and text color pair read from JSON by Gson and parceled as two strings
 * in that order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StrikeOffPrice(
    @SerializedName("text") val text: String?,
    @SerializedName("text_color") val textColor: String?
) : Parcelable {
    /**
     * There is no !! here, so a null text or textColor round-trips through the Parcel as null
     * instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StrikeOffPrice> {
        override fun createFromParcel(parcel: Parcel): StrikeOffPrice {
            return StrikeOffPrice(parcel)
        }

        override fun newArray(size: Int): Array<StrikeOffPrice?> {
            return arrayOfNulls(size)
        }
    }
}
