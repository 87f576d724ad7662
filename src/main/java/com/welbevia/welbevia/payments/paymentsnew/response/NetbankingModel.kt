/*
 * Wraps the JSON "data" object in a NetbankingDataModel. It is parceled by delegating to that
 * model's own Parcelable code rather than by Parcelize.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel

import shared.core.network.deserializer.annotations.ParentField

data class NetbankingModel(
    @SerializedName("data")
    @ParentField(
        className = "NetbankingModel",
        fieldName = "parent"
    )
    val paymentOptionKeyData: NetbankingDataModel?
) : PaymentsItemBaseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the nested model together with its class name so readParcelable can find its
        // CREATOR. A null model is written as null and reads back as null.
        parcel.writeParcelable(paymentOptionKeyData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<NetbankingDataModel>(NetbankingDataModel::class.java.classLoader)
    )

    companion object CREATOR : Parcelable.Creator<NetbankingModel> {
        override fun createFromParcel(parcel: Parcel): NetbankingModel {
            return NetbankingModel(parcel)
        }

        override fun newArray(size: Int): Array<NetbankingModel?> {
            return arrayOfNulls(size)
        }
    }
}
