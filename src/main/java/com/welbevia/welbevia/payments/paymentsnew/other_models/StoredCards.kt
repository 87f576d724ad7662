/*
 * Holds one saved or newly entered payment card, read from JSON through Gson's SerializedName
 * keys. It also carries screen state such as the typed cvv and the selected, pre-selected and
 * disabled flags, plus an optional auto-pay configuration. It implements Parcelable by hand so it
 * can travel in a Bundle or Intent. writeToParcel writes all 25 constructor values in declaration
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Adding, removing or reordering a property means changing both lists together, or every later
 * value is read into the wrong field.
 */
package com.welbevia.welbevia.payments.paymentsnew.other_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.models.autoPay.AutoPayConfig

/**
 * Every parameter has a default, so a card can be built from any subset of values. cvv,
 * cardStored, isNewCard and isSelected have no SerializedName, so Gson uses their own names as
 * JSON keys.
 */
data class StoredCards(
    @SerializedName("expiry_month") val expiryMonth : String? = null,
    @SerializedName("card_mode") val cardMode : String? = null,
    @SerializedName("card_cvv") val cardCvv: Int = 0,
    @SerializedName("card_no") val cardNo : String? = null,
    @SerializedName("card_token") val cardToken : String? = null,
    @SerializedName("card_name") val cardName : String? = null,
    @SerializedName("card_type") val cardType : String? = null,
    @SerializedName("expiry_year") val expiryYear : String? = null,
    @SerializedName("name_on_card") val nameOnCard: String? = null,
    @SerializedName("card_brand") val cardBrand : String? = null,
    @SerializedName("card_bin") val cardBin : String? = null,
    @SerializedName("isDomestic") val isDomestic : String? = null,
    @SerializedName("issuing_bank") val issuingBank : String? = null,
    @SerializedName("issuing_bank_code") val issuingBankCode : String? = null,
    @SerializedName("offer_code") val offerCode : String? = null,
    @SerializedName("offer_text") val offerText : String? = null,
    var cvv : String? = null,
    val cardStored: Int = 0,
    val isNewCard: Boolean = false,
    var isSelected: Boolean = false,
    @SerializedName("pre_selected") var isPreSelected : Boolean = false,
    @SerializedName("is_disable") var isDisable : Boolean = false,

    @SerializedName("auto_pay_config")
    var autoPayConfig: AutoPayConfig? = null,

    @SerializedName("to_do_pay_later")
    val toDoPayLater: Boolean = false,

    //auth for the card : do_auth_auto_pay
    @SerializedName("do_auth_auto_pay")
    var doAuthForAutoPay: Boolean = true

) : Parcelable {



     // Reads the values in exactly writeToParcel's order: two strings, the cardCvv Int, fourteen
     // strings ending with cvv, the cardStored Int, four flag bytes, the AutoPayConfig, then two
     // more flag bytes. Any byte other than 0 reads as true.
     constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
         parcel.readParcelable(AutoPayConfig::class.java.classLoader),
         parcel.readByte() != 0.toByte(),
         parcel.readByte() != 0.toByte()
    ) {
    }

    // Each boolean goes out as a single byte, 1 for true and 0 for false, which the Parcel
    // constructor turns back with a != 0 test.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiryMonth)
        parcel.writeString(cardMode)
        parcel.writeInt(cardCvv)
        parcel.writeString(cardNo)
        parcel.writeString(cardToken)
        parcel.writeString(cardName)
        parcel.writeString(cardType)
        parcel.writeString(expiryYear)
        parcel.writeString(nameOnCard)
        parcel.writeString(cardBrand)
        parcel.writeString(cardBin)
        parcel.writeString(isDomestic)
        parcel.writeString(issuingBank)
        parcel.writeString(issuingBankCode)
        parcel.writeString(offerCode)
        parcel.writeString(offerText)
        parcel.writeString(cvv)
        parcel.writeInt(cardStored)
        parcel.writeByte(if (isNewCard) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isPreSelected) 1 else 0)
        parcel.writeByte(if (isDisable) 1 else 0)
        // A null autoPayConfig is written as a null marker, and readParcelable returns null for it
        // on the way back. The constructor passes AutoPayConfig's class loader so the nested
        // object's creator can be found.
        parcel.writeParcelable(autoPayConfig, flags)
        parcel.writeByte(if (toDoPayLater) 1 else 0)
        parcel.writeByte(if (doAuthForAutoPay) 1 else 0)

    }

    // 0 means none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }


    // Kotlin emits this companion as the static CREATOR field, which the Android framework looks
    // up to rebuild parcelled cards; it simply delegates to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<StoredCards> {
        override fun createFromParcel(parcel: Parcel): StoredCards {
            return StoredCards(parcel)
        }

        /**
         * Gives the framework an array of nulls of the requested size to fill when a typed array
         * of cards is unparcelled.
         */
        override fun newArray(size: Int): Array<StoredCards?> {
            return arrayOfNulls(size)
        }
    }

    // Lists every constructor value, with cardStored shown under the label isCardStored.
    override fun toString(): String {
        return "StoredCards(expiryMonth=$expiryMonth, cardMode=$cardMode, cardCvv=$cardCvv, cardNo=$cardNo, cardToken=$cardToken, cardName=$cardName, cardType=$cardType, expiryYear=$expiryYear, nameOnCard=$nameOnCard, cardBrand=$cardBrand, cardBin=$cardBin, isDomestic=$isDomestic, issuingBank=$issuingBank, issuingBankCode=$issuingBankCode, offerCode=$offerCode, offerText=$offerText, cvv=$cvv, isCardStored=$cardStored, isNewCard=$isNewCard, isSelected=$isSelected, isPreSelected=$isPreSelected, isDisable=$isDisable, autoPayConfig=$autoPayConfig, toDoPayLater=$toDoPayLater, doAuthForAutoPay=$doAuthForAutoPay)"
    }


}
