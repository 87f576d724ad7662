/*
 * Models a payment card that Gson fills from JSON using the serialized names, and that is passed
 * between Android components as a Parcelable. The constructor holds the card data and the UI
 * flags. offerId is declared in the class body, so it is left out of the data class's equals,
 * hashCode, copy and toString. writeToParcel and createFromParcel must stay in lockstep, field by
 * field. getMaskedCardNumber and isSmaeBin derive a display string and a check from the stored
 * fields.
 */
package com.welbevia.welbevia.payments.paymentsnew.other_models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.models.autoPay.AutoPayConfig
import core.app.kit.util.ext.text.getStringWithNullability

data class Card(

        @SerializedName("expiry_month")
        var expiryMonth: String?=null,

         var cardMode: String?=null,

        @SerializedName("card_cvv")
        var cardCvv: Int? = 0,

        @SerializedName("card_no")
        var cardNo: String?=null,

        @SerializedName("card_token")
        var cardToken: String?=null,

        @SerializedName("card_type")
        var cardType: String?=null,

        @SerializedName("expiry_year")
        var expiryYear: String?=null,

        @SerializedName("name_on_card")
        var nameOnCard: String?=null,

        @SerializedName("card_bin")
        var cardBin: String?=null,

        @SerializedName("isDomestic")
        var isDomestic: String?=null,

        @SerializedName("issuing_bank")
        var issuingBank: String?=null,

        @SerializedName("issuing_bank_code")
        var issuingBankCode: String?=null,

        @SerializedName("offer_code")
        var offerCode: String?=null,

        @SerializedName("offer_text")
        var offerText: String?=null,

        var cvv: String?=null,

        var isCardStored: Int? = 0,

        var isSelected: Boolean?=false,

        @SerializedName("card_brand")
        var cardBrand: String?=null,

        @SerializedName("card_name")
        var cardName: String?=null,

        var isNewCard: Boolean?=false,

        @SerializedName("pre_selected")
        var isPreSelected: Boolean? = false,

        @SerializedName("is_disable")
        var isDisable: Boolean? = false,

        @SerializedName("auto_pay_config")
        var autoPayConfig: AutoPayConfig? = null,

        @SerializedName("to_do_pay_later")
        var toDoPayLater: Boolean?=false,

        @SerializedName("do_auth_auto_pay")
        var doAuthForAutoPay: Boolean = true

): Parcelable {

    /** The offer found for the card's BIN (add-card screen), sent with the card. */
    @SerializedName("offer_id")
    var offerId: String? = null

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Card, which is
    // where Android looks for the Parcelable creator.
    companion object CREATOR : Parcelable.Creator<Card> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Card {
            // Arguments are positional and follow the constructor order. For each nullable Int or
            // Boolean a leading int of 0 means null, and no value int follows it. For example,
            // isSelected = true is read as 1, 1 and gives true, while null is read as a single 0.
            // doAuthForAutoPay has no flag and takes one int. offerId is read last, after
            // construction.
            return Card(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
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
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) AutoPayConfig.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readInt() != 0
            ).apply { offerId = parcel.readString() }
        }

        /**
         * Used by the framework when unparcelling arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    // Kotlin names the JVM setter of an "is" property without the "Is" (setCardStored), so these
    // explicit setIsX methods do not clash with it.
    fun setIsCardStored(isCardStored: Int?) {
        this.isCardStored=isCardStored
    }

    fun setIsNewCard(isNewCard: Boolean?) {
        this.isNewCard=isNewCard
    }

    fun setIsSelected(isSelected: Boolean?) {
        this.isSelected=isSelected
    }

    // Returns true only when cardBin, passed through getStringWithNullability, equals the literal
    // "SMAE"; the comparison is case-sensitive.
    fun isSmaeBin() = cardBin.getStringWithNullability() == "SMAE"

    fun getMaskedCardNumber():String{

        // A null or empty cardNo skips masking and falls through to the empty string.
        if (!TextUtils.isEmpty(cardNo)){

            // Strips spaces and control characters from both ends and writes the result back into
            // cardNo, so calling this getter changes the card.
            cardNo = cardNo!!.trim { it <= ' ' }

            // The cut is made on the trimmed length. A 16-digit number ending in 1111 gives "****
            // **** **** 1111". A 19-digit number ending in 6789 gives "**** **** **** ***6 789",
            // because the fourth-last character and the last three are shown separately.
            return if (cardNo?.length!!>16){
                "**** **** **** ***"+cardNo?.get(cardNo!!.length-4) +" "+cardNo?.substring(cardNo!!.length-3)
            }else{
                "**** **** **** "+cardNo?.substring(cardNo!!.length-4)
            }
        }

        return ""
    }

    // The write order defines the parcel layout. Adding, removing or reordering a field here
    // without the same change in createFromParcel shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiryMonth)

        parcel.writeString(cardMode)
        // A presence flag of 1 is followed by the value; a flag of 0 stands alone and is read back
        // as null.
        if(cardCvv != null) {
            parcel.writeInt(1)
            parcel.writeInt(cardCvv!!)
        }
        else
            parcel.writeInt(0)

        parcel.writeString(cardNo)

        parcel.writeString(cardToken)

        parcel.writeString(cardType)

        parcel.writeString(expiryYear)

        parcel.writeString(nameOnCard)

        parcel.writeString(cardBin)

        parcel.writeString(isDomestic)

        parcel.writeString(issuingBank)

        parcel.writeString(issuingBankCode)

        parcel.writeString(offerCode)

        parcel.writeString(offerText)

        parcel.writeString(cvv)

        if(isCardStored != null) {
            parcel.writeInt(1)
            parcel.writeInt(isCardStored!!)
        }
        else
            parcel.writeInt(0)

        // Booleans are written as 1 or 0 after the presence flag, and read back by comparing that
        // int with 0.
        if(isSelected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isSelected!!) 1 else 0)
        }
        else
            parcel.writeInt(0)

        parcel.writeString(cardBrand)

        parcel.writeString(cardName)

        if(isNewCard != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isNewCard!!) 1 else 0)
        }
        else
            parcel.writeInt(0)

        if(isPreSelected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isPreSelected!!) 1 else 0)
        }
        else
            parcel.writeInt(0)
        
        if(isDisable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isDisable!!) 1 else 0)
        }
        else
            parcel.writeInt(0)

        // The nested config writes its own fields inline in this parcel, and AutoPayConfig.CREATOR
        // reads them at the same position.
        if(autoPayConfig != null) {
            parcel.writeInt(1)
            autoPayConfig?.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)

        if(toDoPayLater != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(toDoPayLater!!) 1 else 0)
        }
        else
            parcel.writeInt(0)

        // doAuthForAutoPay is non-null, so it is written as a single int with no presence flag.
        parcel.writeInt(if (doAuthForAutoPay) 1 else 0)
        // offerId is not a constructor parameter, so it is written after all of them and restored
        // in the apply block.
        parcel.writeString(offerId)
    }

    // Returns 0, so the parcel is reported as holding no file descriptors.
    override fun describeContents(): Int {
        return 0
    }


}
