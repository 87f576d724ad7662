/*
 * Parcelable result that carries the chosen payment mode and wallet back from the confirmation
 * screen; as a data class it also gets equals, hashCode, copy and toString.
 */
package com.welbevia.welbevia.payments.wallet.confirmation

import android.os.Parcel
import android.os.Parcelable

import com.welbevia.welbevia.payments.paymentsnew.other_models.Options

data class WalletConfirmationResultIntentModel(
    val paymentMode: String?,
    val wallet: Options?
) : Parcelable {

    /**
     * Reads the string and then the wallet, matching the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Options::class.java.classLoader)
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(paymentMode)
        parcel.writeParcelable(wallet, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Static CREATOR that the framework looks up when unparcelling result extras.
     */
    companion object CREATOR : Parcelable.Creator<WalletConfirmationResultIntentModel> {
        override fun createFromParcel(parcel: Parcel): WalletConfirmationResultIntentModel {
            return WalletConfirmationResultIntentModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletConfirmationResultIntentModel?> {
            return arrayOfNulls(size)
        }
    }
}
