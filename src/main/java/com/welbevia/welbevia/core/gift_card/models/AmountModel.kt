/*
 * Holds a gift card's price bounds, fixed price and currency prefix. Gson fills it from JSON, and
 * it is passed between Android components as a Parcelable.
 */
package com.welbevia.welbevia.core.gift_card.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AmountModel(
    @SerializedName("min_price") val minPrice: Number?,
    @SerializedName("max_price") val maxPrice: Number?,
    @SerializedName("fixed_price") val fixedPrice: Number,
    @SerializedName("currency_prefix") val currencyPrefix: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The numbers go through Java
     * serialization, so the concrete Number subclass survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Number?,
        parcel.readSerializable() as Number?,
        parcel.readSerializable() as Number,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // java.lang.Number implements Serializable, so these casts cannot fail for any non-null
        // value.
        parcel.writeSerializable(minPrice as Serializable?)
        parcel.writeSerializable(maxPrice as Serializable?)
        // fixedPrice is non-null, so it uses the non-null cast, and the Parcel constructor casts
        // it back to a non-null Number.
        parcel.writeSerializable(fixedPrice as Serializable)
        parcel.writeString(currencyPrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable contract needs that name to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<AmountModel> {
        override fun createFromParcel(parcel: Parcel): AmountModel = AmountModel(parcel)

        override fun newArray(size: Int): Array<AmountModel?> = arrayOfNulls(size)
    }

}
