/*
 * Pairs an icon with a text for a confetti strip, filled from JSON by Gson and made Parcelable so
 * the pair can be passed between Android components.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.Icon

data class ConfettiStrip(
  @SerializedName("icon")
  val icon: Icon,
  @SerializedName("text")
  val text: Text) : Parcelable {
  /**
   * Reads icon before text, mirroring writeToParcel, because Parcel values are positional and
   * carry no names.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(Icon::class.java.classLoader),
    parcel.readParcelable(Text::class.java.classLoader)) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(icon, flags)
    parcel.writeParcelable(text, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = ConfettiStripCreator()
  }

  class ConfettiStripCreator : Parcelable.Creator<ConfettiStrip> {
    override fun createFromParcel(parcel: Parcel): ConfettiStrip {
      return ConfettiStrip(parcel)
    }

    override fun newArray(size: Int): Array<ConfettiStrip?> {
      return arrayOfNulls(size)
    }
  }

}
