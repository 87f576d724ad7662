/*
 * Header and subtext for showing a payment, read by Gson from snake_case JSON keys and carried
 * through Parcels as two strings.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDisplayModel(
  @SerializedName("payment_header")
  val paymentHeader : String?,
  @SerializedName("payment_subtext")
  val paymentSubtext : String?
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(paymentHeader)
    parcel.writeString(paymentSubtext)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PaymentDisplayModel> {
    override fun createFromParcel(parcel: Parcel): PaymentDisplayModel {
      // Delegates to the secondary Parcel constructor at the bottom of the class.
      return PaymentDisplayModel(parcel)
    }

    override fun newArray(size: Int): Array<PaymentDisplayModel?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Reads the two strings in the order writeToParcel writes them: header first, then subtext.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString()) {
  }
}
