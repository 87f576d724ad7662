/*
 * Holds the recurring-tip settings: whether recurring applies, its label, and whether the
 * recurring box starts checked. The values are mapped from JSON and parcelled as an int, a string
 * and an int.
 */
package com.welbevia.welbevia.checkout.tipping.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecurringComponent(
        @SerializedName("isRecurring")
        val isRecurring: Boolean,
        @SerializedName("recurringText")
    val recurringText: String,
        @SerializedName("checkTipToRecurByDefault")
    val checkTipToRecurByDefault: Boolean
) : Parcelable{
    /**
     * Booleans travel as ints, 1 for true and 0 for false, and any nonzero int reads back as true.
     * For example, writing true, "x", false gives 1, "x", 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRecurring) 1 else 0)
        parcel.writeString(recurringText)
        parcel.writeInt(if (checkTipToRecurByDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecurringComponent> {
        override fun createFromParcel(parcel: Parcel): RecurringComponent {
            return RecurringComponent(parcel)
        }

        override fun newArray(size: Int): Array<RecurringComponent?> {
            return arrayOfNulls(size)
        }
    }
}
