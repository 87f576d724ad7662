/*
 * Describes a call-to-action label: its text, icon colour, whether it was added automatically, and
 * an optional type and colours. Gson reads it from JSON, and it is written to a Parcel field by
 * field.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CtaText(
  @SerializedName("text")
  val text: Name,
  @SerializedName("icon_color")
  val iconColor: String,
  @SerializedName("is_auto_added")
  val isAutoAdded: Boolean,
  @SerializedName("type")
  val type: String?,
  @SerializedName("border_color")
  val borderColor: String?,
  @SerializedName("background_color")
  val backgroundColor: String?)
  : Parcelable {
  /**
   * Field order must match writeToParcel: the Name parcelable, then the icon colour string, the
   * flag int, and three nullable strings.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(Name::class.java.classLoader),
    parcel.readString(),
    parcel.readInt() != 0,
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(text, flags)
    parcel.writeString(iconColor)
    // isAutoAdded is stored as an int, 1 for true and 0 for false. The constructor turns any
    // nonzero int back into true.
    parcel.writeInt(if (isAutoAdded) 1 else 0)
    parcel.writeString(type)
    parcel.writeString(borderColor)
    parcel.writeString(backgroundColor)
  }

  /**
   * Zero means the parcelled content holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = CtaTextCreator()
  }

  class CtaTextCreator : Parcelable.Creator<CtaText> {
    override fun createFromParcel(parcel: Parcel): CtaText {
      return CtaText(parcel)
    }

    override fun newArray(size: Int): Array<CtaText?> {
      return arrayOfNulls(size)
    }
  }
}
