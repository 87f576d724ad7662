/*
 * Holds the entity, entity type and pitch for a consent request; the fields are private, so
 * outside code reaches them only through Gson or parcelling, and the type key is the camelCase
 * entityType.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ConsentRequestContext(
    @SerializedName("entity") private val entity: String?,
    @SerializedName("entityType") private val entityType: String?,
    @SerializedName("pitch") private val pitch: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(entity)
    dest.writeString(entityType)
    dest.writeString(pitch)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConsentRequestContext> =
        object : Parcelable.Creator<ConsentRequestContext> {
          override fun createFromParcel(parcel: Parcel): ConsentRequestContext {
            // Reads three nullable strings in write order; a null written by writeString comes
            // back as null.
            return ConsentRequestContext(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
          }

          override fun newArray(size: Int): Array<ConsentRequestContext?> {
            return arrayOfNulls(size)
          }
        }
  }
}
