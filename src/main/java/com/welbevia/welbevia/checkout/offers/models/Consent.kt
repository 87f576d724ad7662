/*
 * Carries a consent prompt's title, preselection flag and tap action, parsed by Gson from the
 * annotated JSON names and passed between Android components as a Parcelable whose reader must
 * mirror the writer's field order.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Consent(
    @SerializedName("title") val title: String?,
    @SerializedName("pre_selected") val preSelected: Boolean?,
    @SerializedName("tap_action") val tapAction: ConsentTapAction?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    // Nullable values are prefixed with a presence flag
    if (preSelected != null) {
      parcel.writeInt(1)
      // A present flag takes two ints, the marker 1 and then the value, so true writes 1,1 and
      // false writes 1,0.
      parcel.writeInt(if (preSelected) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    if (tapAction != null) {
      parcel.writeInt(1)
      // The nested action is written inline, so createFromParcel must read it right after its
      // marker.
      tapAction.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Consent> = object : Parcelable.Creator<Consent> {
      override fun createFromParcel(parcel: Parcel): Consent {
        return Consent(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) ConsentTapAction.CREATOR.createFromParcel(parcel) else null
        )
      }

      override fun newArray(size: Int): Array<Consent?> {
        return arrayOfNulls(size)
      }
    }
  }
}
