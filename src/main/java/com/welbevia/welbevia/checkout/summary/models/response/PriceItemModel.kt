/*
 * Pairs a currency prefix string with an amount typed as Number, and passes both through a Parcel.
 * Because Number has no fixed Parcel primitive, the amount goes through Java serialization
 * instead.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceItemModel(
    @SerializedName("currency_prefix")
    val currencyPrefix: String,
    @SerializedName("value")
    val value: Number
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Number
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyPrefix)
        parcel.writeSerializable(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceItemModel> {
        override fun createFromParcel(parcel: Parcel): PriceItemModel {
            return PriceItemModel(parcel)
        }

        override fun newArray(size: Int): Array<PriceItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
