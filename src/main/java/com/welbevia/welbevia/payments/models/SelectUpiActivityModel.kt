/*
 * Carries a category key, a list of UpiApps, a payment mode, a gateway id, a gateway name and an
 * amount as a Parcelable. writeToParcel and the Parcel constructor go through the six fields in
 * the same order. The list goes through writeList and readArrayList rather than a typed writer.
 */
package com.welbevia.welbevia.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps

data class SelectUpiActivityModel(
    val categoryKey: String?,
    val allUpiOptions: ArrayList<UpiApps>?,
    val paymentMode: String?,
    val gatewayId: Int,
    val pgName: String?,
    val amountPayable: String?
) : Parcelable {
    /**
     * Each read must match the write order. The UpiApps class loader lets readArrayList rebuild
     * the list's elements.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readArrayList(UpiApps::class.java.classLoader) as ArrayList<UpiApps>,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * gatewayId is the only non-null primitive here. It is written as a plain int, with no
     * presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryKey)
        parcel.writeList(allUpiOptions)
        parcel.writeString(paymentMode)
        parcel.writeInt(gatewayId)
        parcel.writeString(pgName)
        parcel.writeString(amountPayable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectUpiActivityModel> {
        override fun createFromParcel(parcel: Parcel): SelectUpiActivityModel {
            return SelectUpiActivityModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectUpiActivityModel?> {
            return arrayOfNulls(size)
        }
    }

}
