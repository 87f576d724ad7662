/*
 * Pairs the loaded and loading OtpLoadCta styles, which Gson fills from the JSON keys named in
 * SerializedName, and makes the pair Parcelable for passing between Android components.
 */
package com.welbevia.welbevia.core.post_request_new

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoBottomSheetCta(
  @SerializedName("loaded") val loaded: OtpLoadCta?,
  @SerializedName("loading") val loading: OtpLoadCta?
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readParcelable(OtpLoadCta::class.java.classLoader),
      parcel.readParcelable(OtpLoadCta::class.java.classLoader)
  ) {
  }

  /**
   * writeParcelable stores each child with its class name, or a null marker when it is null; the
   * constructor reads them back in the same loaded-then-loading order using OtpLoadCta's class
   * loader.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(loaded, flags)
    parcel.writeParcelable(loading, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<VideoBottomSheetCta> {
    override fun createFromParcel(parcel: Parcel): VideoBottomSheetCta {
      return VideoBottomSheetCta(parcel)
    }

    override fun newArray(size: Int): Array<VideoBottomSheetCta?> {
      return arrayOfNulls(size)
    }
  }
}
