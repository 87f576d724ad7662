/*
 * Has the same two nullable fields and the same parcel layout as WalletLinkingModel, but is a
 * separate Parcelable type with its own CREATOR. Unparceling goes through CREATOR.createFromParcel
 * and then the secondary constructor.
 */
package com.welbevia.welbevia.payments.wallet.linking

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options

data class WalletLinkingResultIntentModel(
    val paymentMode: String?,
    val wallet: Options?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Options::class.java.classLoader)
    ) {
    }

    /**
     * The write order, paymentMode and then wallet, is the read order the secondary constructor
     * depends on; a null wallet is written as a null parcelable and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMode)
        parcel.writeParcelable(wallet, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletLinkingResultIntentModel> {
        override fun createFromParcel(parcel: Parcel): WalletLinkingResultIntentModel {
            return WalletLinkingResultIntentModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletLinkingResultIntentModel?> {
            return arrayOfNulls(size)
        }
    }

}
