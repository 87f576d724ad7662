/*
 * Reports whether a provider is available, with an optional reason, read by Gson from available
 * and reason and passed between Android components as a Parcelable.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProviderAvailability(
    @field:SerializedName("available") private val isAvailable: Boolean,
    @field:SerializedName("reason") private val reason: String?
) : Parcelable {
    /**
     * Reads the byte first, then the reason; any non-zero byte counts as available.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    /**
     * Stores the Boolean as 1 or 0 before the reason, matching the read order in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isAvailable) 1 else 0)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProviderAvailability> {
        override fun createFromParcel(parcel: Parcel): ProviderAvailability {
            return ProviderAvailability(parcel)
        }

        override fun newArray(size: Int): Array<ProviderAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
