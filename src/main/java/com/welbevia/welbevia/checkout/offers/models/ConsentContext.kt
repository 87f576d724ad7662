/*
 * Holds the entity, entity type and pitch text of a consent, read from JSON via Gson and parcelled
 * as three strings in a fixed order.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ConsentContext(
    @SerializedName("entity") val entity: String?,
    @SerializedName("entity_type") val entityType: String?,
    @SerializedName("pitch") val pitch: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(entity)
    parcel.writeString(entityType)
    parcel.writeString(pitch)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConsentContext> = object : Parcelable.Creator<ConsentContext> {
      override fun createFromParcel(parcel: Parcel): ConsentContext {
        // Reads the strings back in the exact order writeToParcel wrote them; swapping either side
        // would shift values between fields.
        return ConsentContext(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<ConsentContext?> {
        return arrayOfNulls(size)
      }
    }
  }
}
