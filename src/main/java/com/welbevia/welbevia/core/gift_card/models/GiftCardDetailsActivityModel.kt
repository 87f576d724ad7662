/*
 * Wraps a single gift card item so it can travel as a Parcelable extra, and leaves all of its
 * parceling to GiftCardItemModel.
 */
package com.welbevia.welbevia.core.gift_card.models

import android.os.Parcel
import android.os.Parcelable

data class GiftCardDetailsActivityModel(
    val giftCardItemModel: GiftCardItemModel
) : Parcelable {
    /**
     * The !! throws if the parcel held null. writeToParcel never writes null, because the field is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(GiftCardItemModel::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(giftCardItemModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardDetailsActivityModel> {
        override fun createFromParcel(parcel: Parcel): GiftCardDetailsActivityModel {
            return GiftCardDetailsActivityModel(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardDetailsActivityModel?> {
            return arrayOfNulls(size)
        }
    }

}
