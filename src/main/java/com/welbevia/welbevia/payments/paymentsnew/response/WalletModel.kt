/*
 * Wraps a WalletDataModel taken from the JSON key data as a PaymentsItemBaseModel, in the same
 * shape UpiModel uses for UPI options. The field carries the ParentField annotation, imported as
 * Discard, with field name parent.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel

import shared.core.network.deserializer.annotations.ParentField as Discard

data class WalletModel(
        @SerializedName("data")
        @Discard(className = "WalletModel", fieldName = "parent")
        val paymentOptionKeyData: WalletDataModel?
) : PaymentsItemBaseModel(), Parcelable {
    /**
     * The parcel holds only the nested WalletDataModel. Reading it back with its class loader
     * restores the whole wrapper, and a null payload stays null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<WalletDataModel>(WalletDataModel::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentOptionKeyData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletModel> {
        override fun createFromParcel(parcel: Parcel): WalletModel {
            return WalletModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletModel?> {
            return arrayOfNulls(size)
        }
    }
}
