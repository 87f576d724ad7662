/*
 * Describes one payment option shown to the user: titles, an optional card auto-pay block, an
 * icon, and selection, pre-selection and disable flags. Gson fills it from JSON, and it travels
 * between components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CodOptionsCreator.createFromParcel reads them back in that same order. The nested
 * CardAutoPayDetails is written inline behind a presence flag and rebuilt through its own CREATOR,
 * so its layout must stay in step with CardAutoPayDetails.writeToParcel.
 */
package com.welbevia.welbevia.payments.paymentsnew.other_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class CodOptions(@SerializedName("title") val title: String?=null,
                      @SerializedName("sub_titles") val subTitles: ArrayList<String>? = null,
                      @SerializedName("auto_pay_details") val autoPayStoredCardDetails: CardAutoPayDetails? = null,
                      @SerializedName("key") var key: String? = null,
                      @SerializedName("icon") val icon: PictureObject? = null,
                      @SerializedName("show_insurance") val isShowInsurance: Boolean = false,
                      var isSelected: Boolean = false,
                      @SerializedName("pre_selected") var isPreSelected: Boolean = false,
                      @SerializedName("is_disable") var isDisable: Boolean = false,
                      @SerializedName("card_save_info_text")var cardSaveInfoText: String?=null,
                      @SerializedName("info_list")val infoList:List<String>?=null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)=with(parcel){
            writeString(title)
            // a leading 1/0 flag marks whether the nullable value follows
            if (subTitles != null) {
                writeInt(1)
                writeInt(subTitles.size)
                subTitles.forEach {
                    writeString(it)
                }
            } else {
                writeInt(0)
            }
            if (autoPayStoredCardDetails != null) {
                writeInt(1)
                // This is written inline rather than with writeParcelable, so no class name goes
                // before it. The reader therefore calls CardAutoPayDetails.CREATOR directly
                // instead of readParcelable.
                autoPayStoredCardDetails.writeToParcel(parcel, 0)
            } else writeInt(0)
            writeString(key)
            // writeParcelable records the class name and also accepts null, which readParcelable
            // on the other side turns back into null.
            writeParcelable(icon, flags)
            writeInt(if (isShowInsurance) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isPreSelected) 1 else 0)
            writeInt(if (isDisable) 1 else 0)
            writeString(cardSaveInfoText)
            // writeStringList records null as a negative length, and createStringArrayList maps
            // that back to null. A non-null list comes back as an ArrayList.
            writeStringList(infoList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodOptions> = CodOptionsCreator()
    }
     class CodOptionsCreator : Parcelable.Creator<CodOptions> {
        override fun createFromParcel(parcel: Parcel): CodOptions {
            with(parcel) {
                val title=readString()
                val subTitles= if(readInt()!=0)
                {

                    val size=readInt()
                    ArrayList<String>(size).apply {
                        repeat(size) {
                            add(readString())
                        }
                    }
                } else null
                // This reads the presence flag before delegating, so the parcel position stays
                // aligned with the flag written ahead of the inline details.
                val autoPayDetails=if(readInt()!=0) CardAutoPayDetails.CREATOR.createFromParcel(parcel) else null
                val key=readString()
                val icon=readParcelable<PictureObject>(CodOptions::class.java.classLoader)
                val showInsurance=readInt()!=0
                val isSelected=readInt()!=0
                val preSelected=readInt()!=0
                val isDisable=readInt()!=0
                val cardSaveInfoText=readString()
                val infoList=createStringArrayList()

                // Arguments are positional and must follow the primary constructor's parameter
                // order, not the parcel order, although here the two coincide.
                return CodOptions(title,subTitles,autoPayDetails,key,icon,showInsurance,isSelected,preSelected,isDisable,cardSaveInfoText,infoList)
            }
        }

        override fun newArray(size: Int): Array<CodOptions?> {
            return arrayOfNulls(size)
        }
    }
}
