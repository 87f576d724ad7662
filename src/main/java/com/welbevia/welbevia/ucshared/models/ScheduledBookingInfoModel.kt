/*
 * Holds an icon, heading, title and subtitle that describe a scheduled booking's date. Gson parses
 * the model, and a Parcel carries it with the icon first and the three strings after it.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

class ScheduledBookingInfoModel(
    @SerializedName("icon")
    val icon: PictureObject?,
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?
) : Parcelable {
    /**
     * PictureObject's class loader lets the nested icon parcelable be rebuilt. The read order must
     * match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PictureObject::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(icon, flags)
        parcel.writeString(heading)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild single instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<ScheduledBookingInfoModel> {
        override fun createFromParcel(parcel: Parcel): ScheduledBookingInfoModel {
            return ScheduledBookingInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledBookingInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
