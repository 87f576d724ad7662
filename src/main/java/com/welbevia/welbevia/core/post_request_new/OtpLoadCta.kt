package com.welbevia.welbevia.core.post_request_new

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds a call-to-action's background color, label text and text color, all nullable, and makes
 * them Parcelable. The Parcel constructor reads the three strings in the order writeToParcel
 * writes them (bg_color, text, text_color), so reordering only one side swaps fields; a null
 * string comes back as null.
 */
data class OtpLoadCta(
  val bg_color: String?,
  val text: String?,
  val text_color: String?
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(bg_color)
    parcel.writeString(text)
    parcel.writeString(text_color)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OtpLoadCta> {
    override fun createFromParcel(parcel: Parcel): OtpLoadCta {
      return OtpLoadCta(parcel)
    }

    override fun newArray(size: Int): Array<OtpLoadCta?> {
      return arrayOfNulls(size)
    }
  }
}
