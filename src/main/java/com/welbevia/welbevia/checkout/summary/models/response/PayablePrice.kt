/*
 * Pairs an optional membership icon with an optional price, both nullable and both read by Gson
 * from JSON, and copies them to and from a Parcel with the icon first and the price second. Unlike
 * the non-null models nearby, a missing value stays null in both directions.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayablePrice(
    @SerializedName("membership_icon")
    val membership_icon: MemberShipIcon?,
    @SerializedName("price")
    val price: PriceXX?
):Parcelable {
    /**
     * No !! is used here because writeParcelable accepts null and readParcelable then returns
     * null, so absent fields survive a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MemberShipIcon::class.java.classLoader),
        parcel.readParcelable(PriceXX::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(membership_icon, flags)
        parcel.writeParcelable(price, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayablePrice> {
        override fun createFromParcel(parcel: Parcel): PayablePrice {
            return PayablePrice(parcel)
        }

        override fun newArray(size: Int): Array<PayablePrice?> {
            return arrayOfNulls(size)
        }
    }
}
