/*
 * Parcelable holder of the payment mode, wallet option and amount passed into the confirmation
 * screen. The parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.welbevia.welbevia.payments.wallet.confirmation

import android.os.Parcel
import android.os.Parcelable

import com.welbevia.welbevia.payments.paymentsnew.other_models.Options

class WalletConfirmationModel(
    val paymentMode: String?,
    val wallet: Options?,
    val amount: Double
) : Parcelable {

    /**
     * The read order of string, parcelable, double must mirror writeToParcel, or the fields shift.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Options::class.java.classLoader),
        parcel.readDouble()
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(paymentMode)
        parcel.writeParcelable(wallet, flags)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<WalletConfirmationModel> {
        override fun createFromParcel(parcel: Parcel): WalletConfirmationModel {
            return WalletConfirmationModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletConfirmationModel?> {
            return arrayOfNulls(size)
        }
    }
}
