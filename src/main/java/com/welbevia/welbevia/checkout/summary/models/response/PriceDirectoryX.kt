/*
 * Groups three optional price entries: a booking total, convenience charges and a minimum checkout
 * amount, each parceled as a nested Parcelable. The order of total, charges and minimum must match
 * between writeToParcel and the Parcel constructor, because the first two share a type and a swap
 * would go unnoticed.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceDirectoryX(
    @SerializedName("booking_price_total")
    val bookingPriceTotal: PriceItemModel?,
    @SerializedName("convenience_charges")
    val convenienceCharges: PriceItemModel?,
    @SerializedName("min_checkout_amount")
    val minCheckoutAmount: MinCheckoutAmount?
) : Parcelable {

    /**
     * Each readParcelable uses the class's own loader to find the nested creator. A null written
     * by writeParcelable comes back as null, so any of the three entries may be absent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<PriceItemModel>(PriceItemModel::class.java.classLoader),
        parcel.readParcelable<PriceItemModel>(PriceItemModel::class.java.classLoader),
        parcel.readParcelable<MinCheckoutAmount>(MinCheckoutAmount::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable writes the object's class name and then its fields, and readParcelable
        // uses that name to rebuild the object.
        parcel.writeParcelable(bookingPriceTotal, flags)
        parcel.writeParcelable(convenienceCharges, flags)
        parcel.writeParcelable(minCheckoutAmount, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceDirectoryX> {
        override fun createFromParcel(parcel: Parcel): PriceDirectoryX {
            return PriceDirectoryX(parcel)
        }

        override fun newArray(size: Int): Array<PriceDirectoryX?> {
            return arrayOfNulls(size)
        }
    }
}
