/*
 * Describes a card payment option with its gateway, stored cards, downtime text, disable state and
 * card-saving rules. Gson fills it from the annotated keys, and it travels between components as a
 * Parcelable. Writing and reading walk the same sequence of fields, so the two methods must change
 * together. The stored-card list is framed by a presence int followed by a count, so a null list
 * and an empty list stay distinct after a round trip.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.other_models.StoredCards

data class CardsDataModel(
        @SerializedName("payment_mode")
        val paymentMode: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("gateway_id")
        val gatewayId: Int,
        @SerializedName("pg_name")
        val pgName: String?,
        @SerializedName("stored_cards")
        val storedCardsArrayList: ArrayList<StoredCards>?,
        @SerializedName("dowtime_message")
        val downtimeMessage: String?,
        @SerializedName("is_disable")
        var isDisabled: Boolean,
        @SerializedName("disable_reason")
        var disableReason: String?,
        @SerializedName("is_card_save_mandatory")
        var isCardSaveMandatory: Boolean,
        @SerializedName("card_save_info_text")
        var cardSaveInfoText: String?,
        @SerializedName("info_list")
        val infoList: List<String>?
) : Parcelable {
    /**
     * The order of the writes here is the wire format, and createFromParcel mirrors it step by
     * step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(paymentMode)
        writeString(title)
        writeInt(gatewayId)
        writeString(pgName)
        // Presence flag, then the size and each stored card
        if (storedCardsArrayList == null) {
            writeInt(0)
        } else {
            // For example, two stored cards write 1, then 2, then both cards, while a null list
            // writes only 0.
            writeInt(1)
            writeInt(storedCardsArrayList.size)
            storedCardsArrayList.forEach {
                writeParcelable(it, flags)
            }
        }
        writeString(downtimeMessage)
        writeInt(if (isDisabled) 1 else 0)
        writeString(disableReason)
        writeInt(if (isCardSaveMandatory) 1 else 0)
        writeString(cardSaveInfoText)
        // writeStringList accepts a null infoList, and createStringArrayList on the read side
        // returns null in that case.
        writeStringList(infoList)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CardsDataModel> {

        override fun createFromParcel(source: Parcel): CardsDataModel = with(source) {
            val paymentMode = readString()
            val title = readString()
            val gatewayId = readInt()
            val pgName = readString()
            // A 0 flag yields null. Otherwise the count sizes the ArrayList up front, and exactly
            // that many parcelables are read.
            val list = if (readInt() == 0) null else {
                val listSize = readInt()
                val mList = ArrayList<StoredCards>(listSize)
                for (i in 0 until listSize) {
                    // Each stored card is resolved through this class's class loader.
                    mList.add(readParcelable(CardsDataModel::class.java.classLoader))
                }
                mList
            }
            val downtimeMessage = readString()
            val isDisabled = readInt() != 0
            val disableReason = readString()
            val isCardSaveMandatory = readInt() != 0
            val cardSaveInfoText = readString()
            val infoList = createStringArrayList()
            return CardsDataModel(paymentMode, title, gatewayId, pgName, list, downtimeMessage, isDisabled, disableReason, isCardSaveMandatory, cardSaveInfoText, infoList)
        }

        override fun newArray(size: Int): Array<CardsDataModel?> {
            return arrayOfNulls(size)
        }

    }
}
