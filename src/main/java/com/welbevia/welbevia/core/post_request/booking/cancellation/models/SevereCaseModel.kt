/*
 * Holds the five nullable texts handed to the severe-case dialog and parcels them as strings,
 * writing and reading them in one fixed order.
 */
package com.welbevia.welbevia.core.post_request.booking.cancellation.models

import android.os.Parcel
import android.os.Parcelable

data class SevereCaseModel(
  val key: String?,
  val apologyText: String?,
  val actionMainText: String?,
  val actionSubText: String?,
  val cancelButtonText: String?
) : Parcelable {
  /**
   * The order must match writeToParcel: key, apologyText, actionMainText, actionSubText,
   * cancelButtonText. A null string comes back as null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    parcel.writeString(apologyText)
    parcel.writeString(actionMainText)
    parcel.writeString(actionSubText)
    parcel.writeString(cancelButtonText)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Static CREATOR that Parcel uses to rebuild single instances and arrays.
   */
  companion object CREATOR : Parcelable.Creator<SevereCaseModel> {
    override fun createFromParcel(parcel: Parcel): SevereCaseModel {
      return SevereCaseModel(parcel)
    }

    override fun newArray(size: Int): Array<SevereCaseModel?> {
      return arrayOfNulls(size)
    }
  }

}
