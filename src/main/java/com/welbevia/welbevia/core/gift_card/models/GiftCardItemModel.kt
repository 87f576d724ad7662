/*
 * A gift card item that Gson reads from JSON and that is passed between screens as a Parcelable.
 * The image and amount are parceled as nested Parcelables. writeToParcel and the Parcel
 * constructor must keep the same field order, or every later field is read wrong.
 */
package com.welbevia.welbevia.core.gift_card.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.offers.models.GiftCardItemBaseModel
import com.welbevia.welbevia.common.PictureObject

data class GiftCardItemModel(
    @SerializedName("gift_card_id")
    val giftCardId: String,
    @SerializedName("card_image")
    val cardImage: PictureObject,
    @SerializedName("amount")
    val amount: AmountModel,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("gifted_title")
    val giftedTitle: String?,
) : GiftCardItemBaseModel(), Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them. The !! calls throw
     * NullPointerException if the id, image or amount reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(PictureObject::class.java.classLoader)!!,
        parcel.readParcelable(AmountModel::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftCardId)
        // writeParcelable also writes the class name, so readParcelable can locate each nested
        // CREATOR through the given class loader.
        parcel.writeParcelable(cardImage, flags)
        parcel.writeParcelable(amount, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(giftedTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardItemModel> {
        override fun createFromParcel(parcel: Parcel): GiftCardItemModel {
            return GiftCardItemModel(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
