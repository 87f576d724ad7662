/*
 * Holds a minimum checkout amount as a currency prefix plus an integer value, filled by Gson from
 * JSON and passed between Android components as a Parcelable.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MinCheckoutAmount(
    @SerializedName("currency_prefix")
    val currencyPrefix: String,
    @SerializedName("value")
    val value: Int
) : Parcelable {
    /**
     * Reads the prefix and then the value, the same order writeToParcel writes them, so swapping
     * either side would misread the data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyPrefix)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinCheckoutAmount> {
        override fun createFromParcel(parcel: Parcel): MinCheckoutAmount {
            return MinCheckoutAmount(parcel)
        }

        override fun newArray(size: Int): Array<MinCheckoutAmount?> {
            return arrayOfNulls(size)
        }
    }

}
