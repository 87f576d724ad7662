/*
 * Wraps a list of CartItemRow entries read from the JSON key rows and makes it Parcelable so it
 * can pass between Android components.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectionStyleCartItemSummaryItem(
    @SerializedName("rows") val rows: List<CartItemRow>
) : Parcelable {
    /**
     * createTypedArrayList rebuilds the rows with CartItemRow.CREATOR; the !! throws
     * NullPointerException if the list was written as null, while an empty list stays empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CartItemRow.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(rows)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectionStyleCartItemSummaryItem> {
        override fun createFromParcel(parcel: Parcel): SelectionStyleCartItemSummaryItem {
            return SelectionStyleCartItemSummaryItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectionStyleCartItemSummaryItem?> {
            return arrayOfNulls(size)
        }
    }
}
