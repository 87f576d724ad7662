/*
 * Carries two strings from JSON: the call-to-action text and the price text. It parcels them as
 * two strings in that order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
  @SerializedName("cta_text")
  val ctaText: String,
  @SerializedName("price_text")
  val priceText: String)
  : Parcelable {
  /**
   * Reads ctaText first and then priceText, the same order writeToParcel uses.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ctaText)
    parcel.writeString(priceText)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = DataCreator()
  }

  class DataCreator : Parcelable.Creator<Data> {
    override fun createFromParcel(parcel: Parcel): Data {
      return Data(parcel)
    }

    /**
     * Gives Android a null-filled array of the requested size when it unparcels arrays of Data.
     */
    override fun newArray(size: Int): Array<Data?> {
      return arrayOfNulls(size)
    }
  }
}
