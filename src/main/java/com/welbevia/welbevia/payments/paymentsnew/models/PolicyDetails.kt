/*
 * Policy link model with display text, URL and type, read by Gson from JSON and carried through
 * Parcels as three strings.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicyDetails(
  @SerializedName("display_text")
  val displayText : String?,
  @SerializedName("url")
  val url : String?,
  @SerializedName("type")
  val type : String?
) : Parcelable {
  /**
   * The Parcel parameter is nullable here, and a null Parcel makes the method write nothing.
   */
  override fun writeToParcel(parcel: Parcel?, flags: Int) {
    parcel?.writeString(displayText)
    parcel?.writeString(url)
    parcel?.writeString(type)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PolicyDetails> {
    override fun createFromParcel(parcel: Parcel): PolicyDetails {
      return PolicyDetails(parcel)
    }

    override fun newArray(size: Int): Array<PolicyDetails?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Reads displayText, url and type in the same order writeToParcel writes them.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString()) {
  }
}
