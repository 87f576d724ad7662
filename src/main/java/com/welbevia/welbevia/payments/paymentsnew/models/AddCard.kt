/*
 * Card-entry payment option that writes itself into an Android Parcel and rebuilds itself from
 * one. writeToParcel and createFromParcel must keep the same field order, because Parcel values
 * are read back by position. Each nullable Int or Boolean is written as a presence flag followed
 * by its value, so null and false stay distinct after a round trip.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

import android.os.Parcel
import android.os.Parcelable

data class AddCard(
  var type: PaymentOptionsTemplateTypes,
  var paymentMode: String?,
  var gatewayId: Int?,
  var pgName: String?,
  var isAutoPayEnabled: Boolean? = false,
  override var title: String? = null,
  var subTitles: List<String>? = null,
  var isDisable: Boolean? = false,
  var isCardSaveMandatory: Boolean? = false,
  var cardSaveInfoText: String?,
  var infoList: List<String>? = null
) : PaymentOption(), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type.name)
    parcel.writeString(paymentMode)
    // Writes presence flag 1 and then the value, or only 0 for null; for example, gatewayId 7
    // writes 1,7 and null writes 0.
    gatewayId?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: kotlin.run {
      parcel.writeInt(0)
    }
    parcel.writeString(pgName)
    isAutoPayEnabled?.let {
      parcel.writeInt(1)
      // A Boolean goes out as 1 or 0 after its presence flag, so false writes 1,0 while null
      // writes only 0.
      parcel.writeInt(if (it) 1 else 0)
    } ?: kotlin.run {
      parcel.writeInt(0)
    }
    parcel.writeString(title)
    parcel.writeStringList(subTitles)
    isDisable?.let {
      parcel.writeInt(1)
      parcel.writeInt(if (it) 1 else 0)
    } ?: kotlin.run {
      parcel.writeInt(0)
    }
    isCardSaveMandatory?.let {
      parcel.writeInt(1)
      parcel.writeInt(if (it) 1 else 0)
    } ?: kotlin.run {
      parcel.writeInt(0)
    }
    parcel.writeString(cardSaveInfoText)
    parcel.writeStringList(infoList)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AddCard> {
    override fun createFromParcel(parcel: Parcel): AddCard {
      // Arguments are read in exactly the order writeToParcel wrote them; valueOf throws if the
      // stored name matches no PaymentOptionsTemplateTypes constant.
      return AddCard(
        PaymentOptionsTemplateTypes.valueOf(parcel.readString()),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0  else null,
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) parcel.readInt() != 0  else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.createStringArrayList()
      )
    }

    override fun newArray(size: Int): Array<AddCard?> {
      return arrayOfNulls(size)
    }
  }


}
