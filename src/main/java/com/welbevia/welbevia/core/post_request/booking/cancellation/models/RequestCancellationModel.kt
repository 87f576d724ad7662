/*
 * Carries the provider picture, the cancellation reasons, the request id and the optional charges
 * across an Intent as a Parcelable, which is the form RequestCancellationActivity reads from its
 * extra.
 */
package com.welbevia.welbevia.core.post_request.booking.cancellation.models

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.welbevia.core.post_request.booking.models.CancelationReasonsModel
import com.welbevia.welbevia.core.post_request.booking.models.CancellationChargesModel
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity

data class RequestCancellationModel(
  val providerPicture: PhotoEntity?,
  val cancellationReasons: ArrayList<CancelationReasonsModel>,
  val requestId: String?,
  val cancellationChargesModel: CancellationChargesModel?
) : Parcelable {

  /**
   * Reads fields in exactly the order writeToParcel writes them. The reasons come back through
   * readArrayList with the element class loader and are cast to the list type.
   */
  constructor(parcel: Parcel) : this(
      parcel.readParcelable(PhotoEntity::class.java.classLoader),
      parcel.readArrayList(CancelationReasonsModel::class.java.classLoader) as ArrayList<CancelationReasonsModel>,
      parcel.readString(),
      parcel.readParcelable(CancellationChargesModel::class.java.classLoader)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(providerPicture, flags)
    parcel.writeList(cancellationReasons)
    parcel.writeString(requestId)
    parcel.writeParcelable(cancellationChargesModel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so Parcel can find it as the static field that rebuilds instances and arrays.
   */
  companion object CREATOR : Parcelable.Creator<RequestCancellationModel> {
    override fun createFromParcel(parcel: Parcel): RequestCancellationModel {
      return RequestCancellationModel(parcel)
    }

    override fun newArray(size: Int): Array<RequestCancellationModel?> {
      return arrayOfNulls(size)
    }
  }

}
