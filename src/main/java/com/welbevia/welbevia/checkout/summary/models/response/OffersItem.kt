/*
 * Holds a heading and a list of rows that Gson parses from the "heading" and "rows" JSON keys, and
 * copies both into an Android Parcel and back. writeToParcel writes the heading and then the list,
 * and the Parcel constructor reads them in that same order, so the two must change together.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.offers.models.RowXXX
import com.welbevia.welbevia.ucshared.models.TextModel

data class OffersItem(
    @SerializedName("heading")
    val heading: TextModel,
    @SerializedName("rows")
    val offersItemList: List<RowXXX>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TextModel::class.java.classLoader)!!,
        parcel.createTypedArrayList(RowXXX)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(heading, flags)
        // writeTypedList writes each row through that row's own writeToParcel, which
        // createTypedArrayList with the RowXXX creator reverses on the read side.
        parcel.writeTypedList(offersItemList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OffersItem> {
        override fun createFromParcel(parcel: Parcel): OffersItem {
            return OffersItem(parcel)
        }

        override fun newArray(size: Int): Array<OffersItem?> {
            return arrayOfNulls(size)
        }
    }
}
