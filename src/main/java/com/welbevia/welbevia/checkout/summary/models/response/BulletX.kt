/*
 * Models a bullet row with an optional icon, text, sub-text and strike-off flag, all nullable,
 * parcelled in declaration order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.Icon

data class BulletX(
    @SerializedName("icon")
    val icon: Icon?,
    @SerializedName("text")
    val text: Text?,
    @SerializedName("sub_text")
    val subText: Text?,
    @SerializedName("strike_off")
    val strikeOff: Boolean?
) : Parcelable {

  constructor(parcel: Parcel) : this(
      parcel.readParcelable(Icon::class.java.classLoader),
      parcel.readParcelable(Text::class.java.classLoader),
      parcel.readParcelable(Text::class.java.classLoader),
      parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
  }

  /**
   * Each field is written in the order the constructor reads it.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(icon, flags)
    parcel.writeParcelable(text, flags)
    parcel.writeParcelable(subText, flags)
    parcel.writeValue(strikeOff)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BulletX> {
    override fun createFromParcel(parcel: Parcel): BulletX {
      return BulletX(parcel)
    }

    override fun newArray(size: Int): Array<BulletX?> {
      return arrayOfNulls(size)
    }
  }
}
