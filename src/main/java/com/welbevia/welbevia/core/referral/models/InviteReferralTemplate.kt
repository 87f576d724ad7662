/*
 * Wraps one template key so Gson can read it and Android can pass it as a Parcelable. The key is
 * written and read as a Serializable, and equality and hashing depend only on that key.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InviteReferralTemplate(
    @SerializedName("key")
    val name: ReferralTemplateType?
) : Parcelable {

  /**
   * Reads back what writeToParcel wrote; a null key comes back as null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readSerializable() as ReferralTemplateType?
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeSerializable(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InviteReferralTemplate) return false
    return name == other.name
  }

  /**
   * A null key hashes to 0, which matches equals treating two null-keyed templates as equal.
   */
  override fun hashCode(): Int {
    return name?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "InviteReferralTemplate(name=$name)"
  }

  companion object CREATOR : Parcelable.Creator<InviteReferralTemplate> {
    override fun createFromParcel(parcel: Parcel): InviteReferralTemplate {
      return InviteReferralTemplate(parcel)
    }

    override fun newArray(size: Int): Array<InviteReferralTemplate?> {
      return arrayOfNulls(size)
    }
  }

}
