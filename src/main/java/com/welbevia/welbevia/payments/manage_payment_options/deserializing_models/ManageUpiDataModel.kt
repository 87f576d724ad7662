/*
 * Holds the UPI section of the payment options, with its mode, title and list of UpiOption
 * entries, which Gson deserializes and Android passes on as a Parcelable. Fields are written and
 * read in the same fixed order: mode, title, then list.
 */
package com.welbevia.welbevia.payments.manage_payment_options.deserializing_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.manage_payment_options.model.UpiOption

data class ManageUpiDataModel(
  @SerializedName("payment_mode")
  val paymentMode: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("options")
  val upiList: ArrayList<UpiOption>?
) : Parcelable {
  /**
   * The order must match writeToParcel, because swapping the two strings would silently exchange
   * mode and title.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readArrayList(UpiOption::class.java.classLoader) as ArrayList<UpiOption>?)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(paymentMode)
    parcel.writeString(title)
    // written with type tags so that readArrayList can restore it
    parcel.writeList(upiList)
  }

  override fun describeContents(): Int {
    return 0
  }

  class ManageUpiDataCreator : Parcelable.Creator<ManageUpiDataModel> {
    override fun createFromParcel(parcel: Parcel): ManageUpiDataModel {
      return ManageUpiDataModel(parcel)
    }

    override fun newArray(size: Int): Array<ManageUpiDataModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ManageUpiDataModel> = ManageUpiDataCreator()
  }

}
