/*
 * Carries a saved-card payment option, including optional pay-later state and a nested list of
 * saved cards, between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and createFromParcel reads them back in that same order. For the nullable type,
 * card, pay-later flag and card list, an int marker comes first: 1 means a value follows and 0
 * means null. Any field added, removed or reordered on one side must be changed the same way on
 * the other.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.StoredCards

data class StoredCard(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val gatewayId: Int,
    val pgName: String?,
    var storedCard: Card?,
    val isPayLater: Boolean? = false,
    override val title: String? = null,
    val subtitleList : List<String>? = emptyList(),
    val cardsList: ArrayList<StoredCards>? = null,
    val bottomSheetTitle: String? = null,
    val cardSaveInfoText: String? = null,
    val infoList: List<String>? = null
) : PaymentOption(), PaymentOption.PayLaterCard, Parcelable {

    /**
     * Exposes the constructor value for the PayLaterCard interface, so null passes through
     * unchanged.
     */
    override val payLater: Boolean? get() = isPayLater

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, and the reader turns it back with valueOf.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(paymentMode)
        parcel.writeInt(gatewayId)
        parcel.writeString(pgName)
        // Card's fields are written inline with no class name, so the reader must call
        // Card.CREATOR directly rather than readParcelable.
        storedCard?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
        // Takes one int for null and two otherwise: null writes 0, true writes 1,1 and false
        // writes 1,0.
        isPayLater?.let{
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        }?:parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeStringList(subtitleList)
        // Takes a presence marker, then the count, then each entry with its class name. An empty
        // list writes 1,0 and reads back as an empty list, not null.
        cardsList?.let {
            parcel.writeInt(1) // Indicates that the list is not null
            parcel.writeInt(it.size) // Write the size of the list
            for (card in it) {
                parcel.writeParcelable(card, flags) // Write each card to the parcel
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(bottomSheetTitle)
        parcel.writeString(cardSaveInfoText)
        parcel.writeStringList(infoList)
    }

    companion object CREATOR : Parcelable.Creator<StoredCard> {
        override fun createFromParcel(parcel: Parcel): StoredCard {
            // The arguments are evaluated top to bottom, which matches the order of the writes.
            return StoredCard(
                if (parcel.readInt() != 0) PaymentOptionsTemplateTypes.valueOf(parcel.readString()) else null,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0)Card.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt()!= 0)parcel.readInt()!= 0 else null,
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val creators = ArrayList<StoredCards>(size)
                    var s = size
                    // Runs exactly size times, counting s down to zero after each check.
                    while (s-- != 0) {
                        // The class loader lets each entry's class be found by the name
                        // writeParcelable stored.
                        val creator = parcel.readParcelable<StoredCards>(StoredCard::class.java.classLoader)!!
                        creators.add(creator)
                    }

                    creators
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<StoredCard?> {
            return arrayOfNulls(size)
        }
    }
}
