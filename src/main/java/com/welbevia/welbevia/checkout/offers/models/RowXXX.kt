/*
 * Parcelable offer row with a hand-written parcel, so writeToParcel and CREATOR must agree on
 * field order.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One offer row of the summary's offers item: its title and subtitle. */
data class RowXXX(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Title then subtitle; createFromParcel reads them back in this same order, so swapping
        // either side swaps the two fields.
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<RowXXX> {
        override fun createFromParcel(source: Parcel) = RowXXX(source.readString(), source.readString())
        override fun newArray(size: Int): Array<RowXXX?> = arrayOfNulls(size)
    }
}
