/*
 * Carries a preferred provider's nullable id and name, mapped by Gson to provider_id and name, and
 * moves it between Android components as a Parcelable.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PreferredProvider(
    @Expose @SerializedName("provider_id") private var providerId: String?,
    @Expose @SerializedName("name") private var name: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes providerId before name; the Parcel constructor reads them back in this same order, so
     * changing one order alone swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerId)
        parcel.writeString(name)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Android uses createFromParcel to rebuild instances; newArray returns arrays whose slots
     * start null.
     */
    companion object CREATOR : Parcelable.Creator<PreferredProvider> {
        override fun createFromParcel(parcel: Parcel): PreferredProvider {
            return PreferredProvider(parcel)
        }

        override fun newArray(size: Int): Array<PreferredProvider?> {
            return arrayOfNulls(size)
        }
    }
}
