/*
 * Groups one section of the checkout price breakup: an optional confetti strip, an optional
 * heading and a list of rows. Gson reads them from JSON, and they are sent through a Parcel in
 * that order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemsBreakupItem(
    @SerializedName("confetti_strip")
    val confettiStrip: ConfettiStrip?,
    @SerializedName("heading")
    val heading: Heading?,
    @SerializedName("rows")
    val rows: MutableList<Row>
):Parcelable
{
    // Rows are rebuilt with Row's companion creator. The !! expects a list to have been written,
    // which writeToParcel does because rows is non-null, so an empty list round-trips as an empty
    // list.
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ConfettiStrip::class.java.classLoader),
        parcel.readParcelable(Heading::class.java.classLoader),
        parcel.createTypedArrayList(Row)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(confettiStrip, flags)
        parcel.writeParcelable(heading, flags)
        parcel.writeTypedList(rows)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemsBreakupItem> {
        override fun createFromParcel(parcel: Parcel): ItemsBreakupItem {
            return ItemsBreakupItem(parcel)
        }

        override fun newArray(size: Int): Array<ItemsBreakupItem?> {
            return arrayOfNulls(size)
        }
    }
}
