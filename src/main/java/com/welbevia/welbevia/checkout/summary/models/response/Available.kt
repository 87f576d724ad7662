/*
 * Holds a voucher offer read from JSON and parcelled as six fields in declaration order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Available(
    @SerializedName("max_usage_per_user")
    val maxUsagePerUser: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("price_details")
    val priceDetails: PriceDetails,
    @SerializedName("start_months")
    val startMonths: Int,
    @SerializedName("valid_duration")
    val validDuration: Int,
    @SerializedName("voucher_id")
    val voucherId: String
) : Parcelable {

  /**
   * Reads the fields in the order writeToParcel writes them: int, string, PriceDetails, int, int,
   * string.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readParcelable(PriceDetails::class.java.classLoader)!!,
      parcel.readInt(),
      parcel.readInt(),
      parcel.readString()!!)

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

  companion object CREATOR : Parcelable.Creator<Available> {
    override fun createFromParcel(parcel: Parcel): Available {
      return Available(parcel)
    }

    override fun newArray(size: Int): Array<Available?> {
      return arrayOfNulls(size)
    }
  }
}
