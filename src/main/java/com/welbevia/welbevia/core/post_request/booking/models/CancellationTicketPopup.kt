/*
 * Holds a popup title, a description and a list of CancellationOption entries, all parsed by Gson.
 * The popup is parcelled as two strings followed by a generic list.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CancellationTicketPopup(
    @SerializedName("title") val title: String,
    @SerializedName("description") val desc: String,
    @SerializedName("options") val options: ArrayList<CancellationOption>
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        arrayListOf<CancellationOption>().also {
            // readList fills the fresh list in place and uses CancellationOption's class loader to
            // rebuild each element from the class name that writeList stored.
            parcel.readList(it, CancellationOption::class.java.classLoader)
        }
    )

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(title)
        parcel?.writeString(desc)
        // writeList writes each element as a generic value, so every CancellationOption is stored
        // with its class name. CancellationChargesModel's typed list stores no class names.
        parcel?.writeList(options)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<CancellationTicketPopup> {
        override fun createFromParcel(parcel: Parcel) = CancellationTicketPopup(parcel)
        override fun newArray(size: Int): Array<CancellationTicketPopup?> = arrayOfNulls(size)
    }

}
