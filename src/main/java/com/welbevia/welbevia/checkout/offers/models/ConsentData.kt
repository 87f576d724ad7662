/*
 * Pairs a consent source and optional status with a nested ConsentContext; the context is
 * parcelled behind an int presence marker, while the two strings are written directly.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsentData(
    @SerializedName("source") val source: String?,
    @SerializedName("consent_context") val consentContext: ConsentContext?,
    @SerializedName("status") val status: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(source)
    if (consentContext != null) {
      parcel.writeInt(1)
      consentContext.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    // Status is written after the nested context, so the reader must finish the context before
    // reading it.
    parcel.writeString(status)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConsentData> = object : Parcelable.Creator<ConsentData> {
      override fun createFromParcel(parcel: Parcel): ConsentData {
        return ConsentData(
            parcel.readString(),
            if (parcel.readInt() != 0) ConsentContext.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<ConsentData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
