/*
 * Models a priced line with an optional id, payable price, price description and strike-off price,
 * plus an integer quantity. The nested objects are themselves Parcelable and are written and read
 * in declaration order, with the quantity as a plain int among them, so the read side mirrors
 * writeToParcel line by line.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceX(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("payable_price")
    val payablePrice: PayablePrice?,
    @SerializedName("price_desc")
    val priceDesc: PriceDesc?,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("strike_off_price")
    val strikeOffPrice: StrikeOffPrice?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(PayablePrice::class.java.classLoader),
        parcel.readParcelable(PriceDesc::class.java.classLoader),
        parcel.readInt(),
        parcel.readParcelable(StrikeOffPrice::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(payablePrice, flags)
        parcel.writeParcelable(priceDesc, flags)
        parcel.writeInt(quantity)
        parcel.writeParcelable(strikeOffPrice, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceX> {
        override fun createFromParcel(parcel: Parcel): PriceX {
            return PriceX(parcel)
        }

        override fun newArray(size: Int): Array<PriceX?> {
            return arrayOfNulls(size)
        }
    }
}
