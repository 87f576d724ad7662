/*
 * Describes one net banking payment option as Gson reads it from JSON: its gateway, the list of
 * active banks, downtime text, and a disable flag with its reason. Parcelable is written by hand.
 * writeToParcel and the Parcel constructor are a pair that must keep the same field order, and the
 * CREATOR companion sends Android's unparceling through that constructor. isDisabled is the only
 * mutable field, so it can be changed after parsing.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks

import java.util.ArrayList

data class NetbankingDataModel(
    @SerializedName("payment_mode") val paymentMode: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("gateway_id") val gatewayId: Int,
    @SerializedName("pg_name") val pgName: String?,
    @SerializedName("active_banks") val activeBanksArrayList: ArrayList<ActiveBanks>?,
    @SerializedName("dowtime_message") val downtimeMessage: String?,
    @SerializedName("is_disable") var isDisabled : Boolean,
    @SerializedName("disable_reason") val disableReason : String?
) : PaymentsItemBaseModel(), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other shifts every later value into the wrong field, or makes the read fail on a type
     * mismatch.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readArrayList(ActiveBanks::class.java.classLoader) as ArrayList<ActiveBanks>?,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMode)
        parcel.writeString(title)
        parcel.writeInt(gatewayId)
        parcel.writeString(pgName)
        // Written as a plain list so that readArrayList can read it back
        parcel.writeList(activeBanksArrayList)
        parcel.writeString(downtimeMessage)
        parcel.writeByte(if (isDisabled) 1 else 0)
        parcel.writeString(disableReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, so it compiles to the static CREATOR field that Android's
     * Parcel looks up to rebuild this class.
     */
    companion object CREATOR : Parcelable.Creator<NetbankingDataModel> {
        override fun createFromParcel(parcel: Parcel): NetbankingDataModel {
            return NetbankingDataModel(parcel)
        }

        override fun newArray(size: Int): Array<NetbankingDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
