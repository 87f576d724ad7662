/*
 * Wraps an optional ConsentData as the action behind a consent tap, parcelling it as an int marker
 * followed, when present, by the data's own fields.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsentTapAction(
    @SerializedName("data") val data: ConsentData?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (data != null) {
      parcel.writeInt(1)
      data.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConsentTapAction> =
        object : Parcelable.Creator<ConsentTapAction> {
          override fun createFromParcel(parcel: Parcel): ConsentTapAction {
            return ConsentTapAction(
                if (parcel.readInt() != 0) ConsentData.CREATOR.createFromParcel(parcel) else null
            )
          }

          override fun newArray(size: Int): Array<ConsentTapAction?> {
            return arrayOfNulls(size)
          }
        }
  }
}
