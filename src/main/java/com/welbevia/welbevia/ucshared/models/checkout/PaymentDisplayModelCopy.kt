/*
 * A payment header and subtext passed between Android components through a hand-written Parcelable
 * instead of Parcelize.
 */
package com.welbevia.welbevia.ucshared.models.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDisplayModelCopy (
        @SerializedName("payment_header") private val paymentHeader: String?,
        @SerializedName("payment_subtext") private val paymentSubtext: String?
) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, header first, then subtext. If
     * either order changes, the two values come back swapped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentHeader)
        parcel.writeString(paymentSubtext)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion as the CREATOR and uses it to rebuild instances and arrays from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentDisplayModelCopy> {
        override fun createFromParcel(parcel: Parcel): PaymentDisplayModelCopy {
            return PaymentDisplayModelCopy(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDisplayModelCopy?> {
            return arrayOfNulls(size)
        }
    }
}
