/*
 * Models a cart row with an id, metadata and type, all optional, parcelled in declaration order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartItemRow(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("meta_data")
    val metaData: MetaDataXX?,
    @SerializedName("type")
    val type: String?
) : Parcelable {

  /**
   * No field is forced with !!, so a null id, metaData or type written by writeToParcel reads back
   * as null rather than throwing.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readParcelable(MetaDataXX::class.java.classLoader),
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    // The class name written here lets readParcelable rebuild metaData using MetaDataXX's class
    // loader.
    parcel.writeParcelable(metaData, flags)
    parcel.writeString(type)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CartItemRow> {
    override fun createFromParcel(parcel: Parcel): CartItemRow {
      return CartItemRow(parcel)
    }

    override fun newArray(size: Int): Array<CartItemRow?> {
      return arrayOfNulls(size)
    }
  }
}
