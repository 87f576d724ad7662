/*
 * Holds an optional Heading and a required list of RowXX entries, mapped from JSON by Gson and
 * parceled with the heading first and then the rows.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaticStyleTwoLinesWithIconItem(
    @SerializedName("heading") val heading: Heading?,
    @SerializedName("rows") val rows: List<RowXX>
) : Parcelable {
    /**
     * heading may come back null, because readParcelable returns null where a null was written;
     * rows must not, or the !! throws NullPointerException, though an empty list is kept as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Heading::class.java.classLoader),
        parcel.createTypedArrayList(RowXX.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(heading, flags)
        parcel.writeTypedList(rows)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticStyleTwoLinesWithIconItem> {
        override fun createFromParcel(parcel: Parcel): StaticStyleTwoLinesWithIconItem {
            return StaticStyleTwoLinesWithIconItem(parcel)
        }

        override fun newArray(size: Int): Array<StaticStyleTwoLinesWithIconItem?> {
            return arrayOfNulls(size)
        }
    }
}
