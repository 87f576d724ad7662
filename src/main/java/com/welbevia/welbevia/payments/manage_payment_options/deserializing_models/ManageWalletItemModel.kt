/*
 * Wraps the wallet payment-option payload found under the JSON key "data" for Gson, and passes it
 * between Android components as a Parcelable whose only content is that nested data model.
 */
package com.welbevia.welbevia.payments.manage_payment_options.deserializing_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.ucshared.helpers.JsonRequired

data class ManageWalletItemModel(
  @SerializedName("data")
  @JsonRequired(className = "ManageWalletDataModel", fieldName = "parent")
  val paymentOptionKeyData: ManageWalletDataModel?
) : PaymentsItemBaseModel() {
  /**
   * Reads back the one nested parcelable that writeToParcel wrote, using the wallet data model's
   * class loader.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(ManageWalletDataModel::class.java.classLoader)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(paymentOptionKeyData, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * createFromParcel hands off to the Parcel constructor, and newArray only allocates null slots.
   */
  class ManageWalletItemCreator : Parcelable.Creator<ManageWalletItemModel> {
    override fun createFromParcel(parcel: Parcel): ManageWalletItemModel {
      return ManageWalletItemModel(parcel)
    }

    override fun newArray(size: Int): Array<ManageWalletItemModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ManageWalletItemModel> = ManageWalletItemCreator()
  }

}
