/*
 * Holds the promo text and action label of an offer-code input, parsed by Gson from promo_text and
 * action_cta, and carries both through a Parcel in a fixed order: promoText first, then actionCta.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

data class OfferCodeInputItem(
    @SerializedName("promo_text")
    private val promoText: TextModel,
    @SerializedName("action_cta")
    val actionCta: TextModel
) : Parcelable {
    /**
     * Reads must match the write order, and both are forced non-null, so a parcel holding null in
     * either slot throws on restore.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(TextModel::class.java.classLoader)!!,
            parcel.readParcelable(TextModel::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(promoText, flags)
        parcel.writeParcelable(actionCta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferCodeInputItem> {
        override fun createFromParcel(parcel: Parcel): OfferCodeInputItem =
                OfferCodeInputItem(parcel)

        override fun newArray(size: Int): Array<OfferCodeInputItem?> = arrayOfNulls(size)
    }
}
