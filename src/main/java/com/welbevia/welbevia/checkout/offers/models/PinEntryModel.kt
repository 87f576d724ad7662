/*
 * Holds a title and subtitle pair parsed from title and sub_title, and parcels both strings in the
 * order title then subtitle, which the Parcel constructor reads back in that same order.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinEntryModel(
        @SerializedName("title")
        val title: String,
        @SerializedName("sub_title")
        val subtitle: String
) : Parcelable {
    /**
     * readString returns null for a string written as null; the !! turns that case into an
     * exception on restore.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinEntryModel> {
        override fun createFromParcel(parcel: Parcel): PinEntryModel {
            return PinEntryModel(parcel)
        }

        override fun newArray(size: Int): Array<PinEntryModel?> {
            return arrayOfNulls(size)
        }
    }
}
