/*
 * Holds a background colour string and a TextModel, filled from the JSON keys bg_color and text.
 * It writes both into a Parcel so the pair can be passed between Android components, and CREATOR
 * rebuilds it from that Parcel.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

/**
 * @param bgColor color of background
 */
data class InfoStrip(
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("text") val text: TextModel?
) : Parcelable {

    /* Parsable implementation */

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InfoStrip> = object: Parcelable.Creator<InfoStrip> {
            // Reads in the order writeToParcel writes, colour first and text second, so the two
            // methods must change together.
            override fun createFromParcel(parcel: Parcel): InfoStrip = InfoStrip(
                parcel.readString(),
                parcel.readParcelable(InfoStrip::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<InfoStrip?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeParcelable(text, flags)
    }
}
