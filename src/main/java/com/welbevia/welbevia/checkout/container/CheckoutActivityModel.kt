/*
 * Parcelable holder for the three strings a checkout activity needs, so they can be written to and
 * rebuilt from a Parcel.
 */
package com.welbevia.welbevia.checkout.container

import android.os.Parcel
import android.os.Parcelable

data class CheckoutActivityModel(
    val preReqId: String,
    val categoryKey: String,
    val projectName: String
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null string fails the !!
     * with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preReqId)
        parcel.writeString(categoryKey)
        parcel.writeString(projectName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CheckoutActivityModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutActivityModel {
            return CheckoutActivityModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutActivityModel?> {
            return arrayOfNulls(size)
        }
    }
}
