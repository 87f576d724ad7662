/*
 * Holds a body text, a title and a Cta read by Gson, and parcels them in the order body, cta,
 * title.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataX(
    @SerializedName("body")
    private val body: String,
    @SerializedName("cta")
    private val cta: Cta,
    @SerializedName("title")
    private val title: String
) : Parcelable {
    /**
     * The !! assertions throw NullPointerException if a string or the Cta reads back as null,
     * because all three properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(Cta::class.java.classLoader)!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeParcelable(cta, flags)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataX> {
        override fun createFromParcel(parcel: Parcel): DataX {
            return DataX(parcel)
        }

        override fun newArray(size: Int): Array<DataX?> {
            return arrayOfNulls(size)
        }
    }
}
