/*
 * Holds a name, a voucher id, price details and three integer settings, mapped from JSON keys by
 * Gson and flattened into a Parcel for passing between Android components. The constructor and
 * writeToParcel walk the six fields in the same order, so moving or adding a field means changing
 * both.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectionStyleAddRemoveMultiOptionItemDefault(
    @SerializedName("max_usage_per_user") val maxUsagePerUser: Int,
    @SerializedName("name") val name: String,
    @SerializedName("price_details") val priceDetails: PriceDetails,
    @SerializedName("start_months") val startMonths: Int,
    @SerializedName("valid_duration") val validDuration: Int,
    @SerializedName("voucher_id") val voucherId: String
) : Parcelable {
    /**
     * The three Int reads are told apart only by position: swapping maxUsagePerUser, startMonths
     * and validDuration in either method would silently mix their values rather than fail, and a
     * null string or PriceDetails makes its !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(PriceDetails::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxUsagePerUser)
        parcel.writeString(name)
        parcel.writeParcelable(priceDetails, flags)
        parcel.writeInt(startMonths)
        parcel.writeInt(validDuration)
        parcel.writeString(voucherId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectionStyleAddRemoveMultiOptionItemDefault> {
        override fun createFromParcel(parcel: Parcel): SelectionStyleAddRemoveMultiOptionItemDefault {
            return SelectionStyleAddRemoveMultiOptionItemDefault(parcel)
        }

        override fun newArray(size: Int): Array<SelectionStyleAddRemoveMultiOptionItemDefault?> {
            return arrayOfNulls(size)
        }
    }
}
