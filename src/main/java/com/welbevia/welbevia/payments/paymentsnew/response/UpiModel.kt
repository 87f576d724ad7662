/*
 * Wraps one UpiDataModel, taken from the JSON key data, as a PaymentsItemBaseModel so it can sit
 * among other payment items. That field also carries the ParentField annotation, imported as
 * Discard, with field name parent.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel

import shared.core.network.deserializer.annotations.ParentField as Discard

data class UpiModel(
        @SerializedName("data")
        @Discard(className = "UpiModel", fieldName = "parent")
        val paymentOptionKeyData: UpiDataModel?
) : PaymentsItemBaseModel(),
    Parcelable {
    /**
     * Reads back the single nested parcelable that writeToParcel writes. A null payload comes back
     * as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(UpiDataModel::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentOptionKeyData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
            Parcelable.Creator<UpiModel> {
        override fun createFromParcel(parcel: Parcel): UpiModel {
            return UpiModel(parcel)
        }

        override fun newArray(size: Int): Array<UpiModel?> {
            return arrayOfNulls(size)
        }
    }
}
