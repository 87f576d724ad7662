/*
 * Wraps a DataX payload and a state string read from JSON by Gson, parcelling DataX as a nested
 * Parcelable before the state.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UiDetails(
    @SerializedName("data") val data: DataX,
    @SerializedName("state") val state: String
) : Parcelable {
    /**
     * DataX's class loader lets readParcelable locate its CREATOR; a null DataX or state read back
     * throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DataX::class.java.classLoader)!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiDetailsCreator()
    }

    class UiDetailsCreator : Parcelable.Creator<UiDetails> {
        override fun createFromParcel(parcel: Parcel): UiDetails {
            return UiDetails(parcel)
        }

        override fun newArray(size: Int): Array<UiDetails?> {
            return arrayOfNulls(size)
        }
    }
}
