/*
 * Holds the card payment-option payload that Gson reads from the JSON key "data", and carries it
 * between Android components as a Parcelable. Its one field is written as a single nested
 * parcelable, which the Parcel constructor reads back, so both must change together.
 */
package com.welbevia.welbevia.payments.manage_payment_options.deserializing_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.ucshared.helpers.JsonRequired

data class ManageCardItemModel(
  @SerializedName("data")
  @JsonRequired(className = "ManageCardDataModel", fieldName = "parent")
  val paymentOptionKeyData: ManageCardDataModel?
) : PaymentsItemBaseModel() {


  /**
   * The data model's class loader lets the nested class be resolved, and a null field comes back
   * as null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(ManageCardDataModel::class.java.classLoader)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(paymentOptionKeyData, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  class ManageCardItemCreator : Parcelable.Creator<ManageCardItemModel> {
    override fun createFromParcel(parcel: Parcel): ManageCardItemModel {
      return ManageCardItemModel(parcel)
    }

    override fun newArray(size: Int): Array<ManageCardItemModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ManageCardItemModel> = ManageCardItemCreator()
  }

}
