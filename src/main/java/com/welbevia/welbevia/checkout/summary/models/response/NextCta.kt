/*
 * Bundles a Data payload, a state string and an optional Popup, mapped from JSON by Gson. As a
 * Parcelable it nests data and popup with writeParcelable, so their own classes do the writing.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NextCta(
    @SerializedName("data")
    val data: Data,
    @SerializedName("state")
    val state: String,
    @SerializedName("popup")
    val popup: Popup?
) : Parcelable {
    /**
     * Rebuilds the nested objects with their own classes' loaders, in the same order writeToParcel
     * writes them. A popup written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Data::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(Popup::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeString(state)
        parcel.writeParcelable(popup, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextCta> {
        override fun createFromParcel(parcel: Parcel): NextCta {
            return NextCta(parcel)
        }

        override fun newArray(size: Int): Array<NextCta?> {
            return arrayOfNulls(size)
        }
    }

}
