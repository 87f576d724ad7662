/*
 * Pairs a background color string with an Info object, parsed from JSON by Gson and written to a
 * Parcel as the string followed by the Info.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaticStyleOneLineItem(
    @SerializedName("bg_color") val bgColor: String,
    @SerializedName("info") val info: Info
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; either !! throws NullPointerException if that
     * value was parceled as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(Info::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeParcelable(info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticStyleOneLineItem> {
        override fun createFromParcel(parcel: Parcel): StaticStyleOneLineItem {
            return StaticStyleOneLineItem(parcel)
        }

        override fun newArray(size: Int): Array<StaticStyleOneLineItem?> {
            return arrayOfNulls(size)
        }
    }
}
