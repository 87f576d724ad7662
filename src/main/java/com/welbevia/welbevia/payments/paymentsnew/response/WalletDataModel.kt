/*
 * Describes a wallet payment option as Gson maps it from JSON: payment mode, title, a list of
 * Options, a downtime message, and whether the option is disabled and why. It extends
 * PaymentsItemBaseModel and implements Parcelable. writeToParcel and the Parcel constructor must
 * therefore keep the same six-field order, or fields after a mismatch read the wrong values.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options

data class WalletDataModel(
        @SerializedName("payment_mode")
        val paymentMode: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("options")
        val optionsArrayList: ArrayList<Options>?,
        @SerializedName("dowtime_message")
        val downtimeMessage: String?,
        @SerializedName("is_disable")
        var isDisabled: Boolean,
        @SerializedName("disable_reason")
        val disableReason: String?
) : PaymentsItemBaseModel(),
        Parcelable {
    /**
     * Rebuilds the six fields in write order. The disable flag comes from a single byte, so any
     * nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readArrayList(Options::class.java.classLoader) as ArrayList<Options>?,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMode)
        parcel.writeString(title)
        parcel.writeTypedList(optionsArrayList)
        parcel.writeString(downtimeMessage)
        // isDisabled is a var that can change after parsing, and it is written as 1 or 0 to match
        // the constructor's zero check.
        parcel.writeByte(if (isDisabled) 1 else 0)
        parcel.writeString(disableReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletDataModel> {
        override fun createFromParcel(parcel: Parcel): WalletDataModel {
            return WalletDataModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
