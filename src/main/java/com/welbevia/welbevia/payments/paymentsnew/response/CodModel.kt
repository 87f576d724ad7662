/*
 * Wraps the cash-on-delivery option's CodDataModel, found under the "data" key, as one payments
 * item. It is parcelled as a single nested Parcelable, so the Parcel constructor and writeToParcel
 * stay trivially in step.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import shared.core.network.deserializer.annotations.ParentField as ParentReference

data class CodModel(
        @SerializedName("data")
        @ParentReference(className = "CodModel", fieldName = "parent")
        val paymentOptionKeyData: CodDataModel?) : PaymentsItemBaseModel(), Parcelable {
    /**
     * Reads the payload that writeToParcel wrote, and a null payload comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<CodDataModel>(CodDataModel::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentOptionKeyData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodModel> {
        override fun createFromParcel(parcel: Parcel): CodModel {
            // Delegates to the Parcel constructor, so reading is defined in one place.
            return CodModel(parcel)
        }

        override fun newArray(size: Int): Array<CodModel?> {
            return arrayOfNulls(size)
        }
    }
}
