/*
 * Carries three strings for the message shown on an invalid tip amount: a prefix plus minimum and
 * maximum text. They are mapped from JSON with Gson and parcelled as three strings in a fixed
 * order.
 */
package com.welbevia.welbevia.checkout.tipping.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvalidAmountUI(
    @SerializedName("prefixString")
    val prefixString: String,
    @SerializedName("minAmountString")
    val minAmountString: String,
    @SerializedName("maxAmountString")
    val maxAmountString: String
) : Parcelable {
    /**
     * Must read prefix, minimum and maximum in exactly the order writeToParcel writes them, since
     * the parcel holds no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prefixString)
        parcel.writeString(minAmountString)
        parcel.writeString(maxAmountString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvalidAmountUI> {
        override fun createFromParcel(parcel: Parcel): InvalidAmountUI {
            return InvalidAmountUI(parcel)
        }

        override fun newArray(size: Int): Array<InvalidAmountUI?> {
            return arrayOfNulls(size)
        }
    }
}
