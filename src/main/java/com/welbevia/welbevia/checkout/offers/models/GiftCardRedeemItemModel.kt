/*
 * Describes one redeemable gift card, with its id, number, image, amount, titles, categories and
 * expiry, parsed from JSON and parcelled through its secondary constructor. It extends
 * GiftCardItemBaseModel, and its companion object named CREATOR is the Parcelable factory that
 * delegates to that constructor.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.PriceModel

data class GiftCardRedeemItemModel(
    @SerializedName("gift_card_id") val giftCardId: String?,
    @SerializedName("gift_card_number") val giftCardNumber: String,
    @SerializedName("card_image") val cardImage: PictureObject,
    @SerializedName("amount") val amount: PriceModel,
    @SerializedName("title") val title: String?,
    @SerializedName("gifted_title") val giftedTitle: String?,
    @SerializedName("categories") val categoryList: List<String>?,
    @SerializedName("expiry_date") val expiryDate: String?
) : GiftCardItemBaseModel() {
  /**
   * Reads fields in writeToParcel's order; each non-null assertion throws if its read returns
   * null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readParcelable(PictureObject::class.java.classLoader)!!,
      parcel.readParcelable(PriceModel::class.java.classLoader)!!,
      parcel.readString(),
      parcel.readString(),
      parcel.createStringArrayList(),
      parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(giftCardId)
    parcel.writeString(giftCardNumber)
    // Nested parcelables are written with their class name, so the reader passes a class loader
    // able to find them.
    parcel.writeParcelable(cardImage, flags)
    parcel.writeParcelable(amount, flags)
    parcel.writeString(title)
    parcel.writeString(giftedTitle)
    // writeStringList writes -1 for a null list, which createStringArrayList turns back into null.
    parcel.writeStringList(categoryList)
    parcel.writeString(expiryDate)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<GiftCardRedeemItemModel> {
    override fun createFromParcel(parcel: Parcel): GiftCardRedeemItemModel {
      return GiftCardRedeemItemModel(parcel)
    }

    override fun newArray(size: Int): Array<GiftCardRedeemItemModel?> {
      return arrayOfNulls(size)
    }
  }
}
