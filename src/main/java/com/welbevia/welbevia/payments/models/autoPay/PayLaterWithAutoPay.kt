/*
 * Wraps the nullable "is_enabled" flag for pay-later with auto-pay and makes it Parcelable.
 */
package com.welbevia.welbevia.payments.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayLaterWithAutoPay(
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null flag is written as a single 0; a set flag is written as 1, then 1 for true or 0
        // for false, so all three states round-trip.
        if (isEnabled != null){
            parcel.writeInt(1)
            parcel.writeInt(if (isEnabled) 1 else 0)
        }
        else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayLaterWithAutoPay> {
        override fun createFromParcel(parcel: Parcel): PayLaterWithAutoPay {
            return PayLaterWithAutoPay(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<PayLaterWithAutoPay?> {
            return arrayOfNulls(size)
        }
    }
}
