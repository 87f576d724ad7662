/*
 * Wraps the UPI payment-option data found under the JSON key "data" for Gson, and makes it a
 * Parcelable by writing that one nested ManageUpiDataModel as a parcelable of its own.
 */
package com.welbevia.welbevia.payments.manage_payment_options.deserializing_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.ucshared.helpers.JsonRequired

data class ManageUpiItemModel(
  @SerializedName("data")
  @JsonRequired(className = "ManageUpiDataModel", fieldName = "parent")
  val paymentOptionKeyData: ManageUpiDataModel?
) : PaymentsItemBaseModel() {

  /**
   * Mirrors writeToParcel by reading one nested parcelable with ManageUpiDataModel's class loader,
   * and a null field comes back as null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(ManageUpiDataModel::class.java.classLoader)
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(paymentOptionKeyData, flags)
  }

  /**
   * Zero declares that the parcelled contents hold no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  class ManageUpiItemCreator : Parcelable.Creator<ManageUpiItemModel> {
    override fun createFromParcel(parcel: Parcel): ManageUpiItemModel {
      return ManageUpiItemModel(parcel)
    }

    override fun newArray(size: Int): Array<ManageUpiItemModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ManageUpiItemModel> = ManageUpiItemCreator()
  }
}
