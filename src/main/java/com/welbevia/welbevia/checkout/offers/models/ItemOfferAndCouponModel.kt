/*
 * Models one offer or coupon row with an icon, heading, subheading, action, optional code and
 * optional consent, read from JSON and parcelled in a fixed field order. The consent is written
 * inline behind an int marker, while the icon and action go through writeParcelable.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.Icon

data class ItemOfferAndCouponModel(
    @SerializedName("icon") val icon: Icon,
    @SerializedName("title") val heading: String?,
    @SerializedName("subtitle") val subHeading: String?,
    @SerializedName("action_cta") val couponAction: CouponAction,
    @SerializedName("coupon_code") val couponCode: String?,
    @SerializedName("consent") val consent: Consent?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(icon, flags)
    parcel.writeString(heading)
    parcel.writeString(subHeading)
    parcel.writeParcelable(couponAction, flags)
    parcel.writeString(couponCode)
    if (consent != null) {
      parcel.writeInt(1)
      // Consent writes its own nested markers, so this single marker only says whether a Consent
      // follows.
      consent.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ItemOfferAndCouponModel> =
        object : Parcelable.Creator<ItemOfferAndCouponModel> {
          override fun createFromParcel(parcel: Parcel): ItemOfferAndCouponModel {
            return ItemOfferAndCouponModel(
                parcel.readParcelable(ItemOfferAndCouponModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ItemOfferAndCouponModel::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() != 0) Consent.CREATOR.createFromParcel(parcel) else null
            )
          }

          override fun newArray(size: Int): Array<ItemOfferAndCouponModel?> {
            return arrayOfNulls(size)
          }
        }
  }
}
