/*
 * Wraps the card option's CardsDataModel, found under the "data" key, as one payments item. It is
 * parcelled by writing that single nested Parcelable, so a null payload survives a round trip as
 * null.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import shared.core.network.deserializer.annotations.ParentField as ParentReference

data class CardsModel(
    @SerializedName("data")
    @ParentReference(className = "CardsDataModel", fieldName = "parent")
    val paymentOptionKeyData: CardsDataModel?
) : PaymentsItemBaseModel(), Parcelable {

    /**
     * Reads the payload exactly as writeToParcel stores it, as one nested Parcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<CardsDataModel>(CardsDataModel::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentOptionKeyData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardsModel> {
        /**
         * Delegates to the Parcel constructor, so the read logic lives in one place.
         */
        override fun createFromParcel(parcel: Parcel): CardsModel {
            return CardsModel(parcel)
        }

        override fun newArray(size: Int): Array<CardsModel?> {
            return arrayOfNulls(size)
        }
    }
}
