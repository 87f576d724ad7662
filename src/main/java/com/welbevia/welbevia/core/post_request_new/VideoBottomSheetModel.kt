/*
 * Holds the Gson-mapped contents of a video bottom sheet (CTA styles, heading texts, a code, two
 * OTP threshold numbers and video details) and makes it Parcelable so it can travel in a Bundle or
 * Intent. A Parcel has no field names, so the Parcel constructor and writeToParcel must list the
 * seven fields in exactly the same order.
 */
package com.welbevia.welbevia.core.post_request_new

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.VideoDetailModel

data class VideoBottomSheetModel(
  @SerializedName("cta") val videoBottomSheetCta: VideoBottomSheetCta?,
  @SerializedName("heading") val heading: String?,
  @SerializedName("code") val code: String?,
  @SerializedName("max_otp_threshold") val maxOtpThreshold: Int?,
  @SerializedName("otp_threshold_time") val otpThresholdTime: Int?,
  @SerializedName("sub_heading") val subHeading: String?,
  @SerializedName("video") val videoDetails: VideoDetailModel?
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readParcelable(VideoBottomSheetCta::class.java.classLoader),
      parcel.readString(),
      parcel.readString(),
      parcel.readValue(Int::class.java.classLoader) as? Int,
      parcel.readValue(Int::class.java.classLoader) as? Int,
      parcel.readString(),
      parcel.readParcelable(VideoDetailModel::class.java.classLoader)
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(videoBottomSheetCta, flags)
    parcel.writeString(heading)
    parcel.writeString(code)
    parcel.writeValue(maxOtpThreshold)
    parcel.writeValue(otpThresholdTime)
    parcel.writeString(subHeading)
    // videoDetails is written last and read last; the call compiles only because VideoDetailModel
    // is itself Parcelable.
    parcel.writeParcelable(videoDetails, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<VideoBottomSheetModel> {
    override fun createFromParcel(parcel: Parcel): VideoBottomSheetModel {
      return VideoBottomSheetModel(parcel)
    }

    override fun newArray(size: Int): Array<VideoBottomSheetModel?> {
      return arrayOfNulls(size)
    }
  }
}
