/*
 * Holds a card auto-pay setup that Gson fills from JSON and that moves between Android components
 * as a Parcelable. writeToParcel and the nested creator's createFromParcel must handle the fields
 * in exactly the same order and encoding. Booleans become 1/0 ints, and nullable values sit behind
 * a presence flag. The stored-card list is written as a flag, then a count, then one parcelable
 * per card, so adding or moving a field means editing both methods together.
 */
package com.welbevia.welbevia.payments.paymentsnew.other_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardAutoPayDetails(var isCardStored:Int=0,
                              var isNewCard:Boolean=false,
                              var isSelected:Boolean=false,
                              @SerializedName("gateway_id") var gatewayId: Int? = null,
                              @SerializedName("pg_name") var pgName: String? = null,
                              @SerializedName("payment_mode")  val paymentMode: String? = null,
                              @SerializedName("bottom_sheet_title") var bottomSheetTitle: String? = null,
                              @SerializedName("to_do_pay_later") var toDoPayLater: Boolean = false,
                              @SerializedName("stored_cards") val storedCardsArrayList: ArrayList<StoredCards>? = null): Parcelable {
    /**
     * Zero tells the platform that no file descriptors or other special objects are inside.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout that CardAutoPayDetailsCreator reads back, and CodOptions
     * also writes it inline, so both readers depend on it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(isCardStored)
            writeInt(if(isNewCard)1 else 0)
            writeInt(if(isSelected) 1 else 0)
            // a leading 1/0 flag marks whether the nullable value follows
            if(gatewayId != null) {
                writeInt(1)
                writeInt(gatewayId!!)
            } else writeInt(0)
            writeString(pgName)
            writeString(paymentMode)
            writeString(bottomSheetTitle)
            writeInt(if(toDoPayLater) 1 else 0)
            // Example: two cards write 1, 2, then two parcelables. A null list writes only 0, so
            // an empty list (1, 0) stays distinct from null after the round trip.
            if(storedCardsArrayList!=null)
            {
                writeInt(1)
                writeInt(storedCardsArrayList.size)
                storedCardsArrayList.forEach {
                    writeParcelable(it,flags)
                }

            }
            else writeInt(0)

        }

        }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardAutoPayDetails> = CardAutoPayDetailsCreator()
    }
    class CardAutoPayDetailsCreator : Parcelable.Creator<CardAutoPayDetails> {
        override fun createFromParcel(parcel: Parcel): CardAutoPayDetails {
            with(parcel){
                val isCardStored=readInt()
                val isNewCard=readInt()!=0
                val isSelected=readInt()!=0

                // The flag is consumed first, and a second int is read as the gateway id only when
                // the flag is nonzero, matching the write side.
                val gatewayId=if(readInt()!=0) readInt() else null
                val pgName=readString()
                val paymentMode=readString()
                val bottomSheetTitle=readString()
                val toDoPayLater=readInt()!=0
                val storedCards= if(readInt() != 0)
                {

                    val size=readInt()
                    val list=ArrayList<StoredCards>(size)

                    for(i in 0 until size) {
                        // Each element is read with this class's class loader so StoredCards can
                        // be resolved, and the cast expects a StoredCards at every position.
                        val item =readParcelable<StoredCards>(CardAutoPayDetails::class.java.classLoader) as StoredCards
                        list.add(item)
                    }
                    list
                } else null

                return CardAutoPayDetails(isCardStored,isNewCard,isSelected,gatewayId,pgName,paymentMode,bottomSheetTitle,toDoPayLater,storedCards)
            }
        }

        /**
         * Used by the platform to build typed arrays when a whole array of these is unparcelled.
         */
        override fun newArray(size: Int): Array<CardAutoPayDetails?> {
            return arrayOfNulls(size)
        }
    }
}
