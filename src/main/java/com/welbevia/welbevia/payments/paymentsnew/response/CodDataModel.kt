/*
 * Describes the cash-on-delivery payment option: its mode, title, list of COD options, disable
 * state, downtime text and safety info. Gson fills it from the annotated keys, and it travels
 * between components as a Parcelable. The secondary constructor reads the fields in exactly the
 * order writeToParcel writes them. The COD options go through the generic list writer, which tags
 * each element with its type, so the read side needs the CodOptions class loader to rebuild them.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.CodOptions

data class CodDataModel(@SerializedName("payment_mode")
                        val paymentMode: String?,
                        @SerializedName("title")
                        val title: String?,
                        @SerializedName("cod_options")
                        val codOptions: ArrayList<CodOptions>?,
                        @SerializedName("card_save_info_text")
                        val cardSaveInfoText: String?,
                        @SerializedName("is_disable")
                        var isDisabled: Boolean,
                        @SerializedName("disable_reason")
                        val disableReason: String?,
                        @SerializedName("dowtime_message")
                        val downtimeMessage: String?,
                        @SerializedName("safety_info")
                        val safetyInfo: SafetyInfoModel?) : PaymentsItemBaseModel(), Parcelable {
    /**
     * isDisabled is stored as a single byte, and any nonzero byte reads as true. readArrayList
     * returns an untyped list, which is cast here to the declared element type.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readArrayList(CodOptions::class.java.classLoader) as ArrayList<CodOptions>?,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(SafetyInfoModel::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMode)
        parcel.writeString(title)
        // A null list is written as a null marker, so readArrayList returns null rather than an
        // empty list.
        parcel.writeList(codOptions)
        parcel.writeString(cardSaveInfoText)
        parcel.writeByte(if (isDisabled) 1 else 0)
        parcel.writeString(disableReason)
        parcel.writeString(downtimeMessage)
        // safetyInfo is written last, matching the last constructor argument.
        parcel.writeParcelable(safetyInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodDataModel> {
        override fun createFromParcel(parcel: Parcel): CodDataModel {
            return CodDataModel(parcel)
        }

        override fun newArray(size: Int): Array<CodDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
