/*
 * Carries a nullable payment mode string and a nullable wallet Options value between Android
 * components as a Parcelable. CREATOR rebuilds an instance by passing the parcel to the secondary
 * constructor, which reads what writeToParcel wrote.
 */
package com.welbevia.welbevia.payments.wallet.linking

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options

data class WalletLinkingModel(
    val paymentMode: String?,
    val wallet: Options?
): Parcelable {
    /**
     * Must read in the order writeToParcel writes, the string first and then the Options
     * parcelable; a mismatch would shift values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Options::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMode)
        parcel.writeParcelable(wallet, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletLinkingModel> {
        override fun createFromParcel(parcel: Parcel): WalletLinkingModel {
            return WalletLinkingModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletLinkingModel?> {
            return arrayOfNulls(size)
        }
    }

}
