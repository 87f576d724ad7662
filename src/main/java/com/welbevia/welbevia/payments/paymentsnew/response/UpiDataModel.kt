/*
 * Describes a UPI payment option as Gson maps it from JSON: payment mode, title, gateway id and
 * name, collect flow, the UPI app lists, a downtime message, and a disable flag with its reason.
 * The object travels between Android components as a Parcelable, so writeToParcel and the Parcel
 * constructor share one fixed order of ten values. UpiModel wraps it under the JSON key data.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.other_models.CollectFlowModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps

import shared.core.network.deserializer.annotations.ParentField as Discard

 data class UpiDataModel(
        @Discard(className = "UpiDataModel", fieldName = "title")
        @SerializedName("payment_mode")
        val paymentMode: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("gateway_id")
        val gatewayId: Int,
        @SerializedName("pg_name")
        val pgName: String?,
        @SerializedName("collect_flow")
        val collectFlowModel: CollectFlowModel?,
        @SerializedName("upi_apps")
        var upiAppsArrayList: ArrayList<UpiApps>?,
        var allInstalledUpiApps: ArrayList<UpiApps>?,
        @SerializedName("dowtime_message")
        val downtimeMessage: String?,
        @SerializedName("is_disable")
        var isDisabled: Boolean,
        @SerializedName("disable_reason")
        val disableReason: String?
) : Parcelable {
    /**
     * Rebuilds all ten values in the order writeToParcel writes them. A string, an int or a byte
     * read out of place would shift every field after it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable<CollectFlowModel>(CollectFlowModel::class.java.classLoader),
            parcel.readArrayList(UpiApps::class.java.classLoader) as ArrayList<UpiApps>?,
            parcel.readArrayList(UpiApps::class.java.classLoader) as ArrayList<UpiApps>?,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMode)
        parcel.writeString(title)
        parcel.writeInt(gatewayId)
        parcel.writeString(pgName)
        parcel.writeParcelable(collectFlowModel, flags)
        parcel.writeTypedList(upiAppsArrayList)
        parcel.writeTypedList(allInstalledUpiApps)
        parcel.writeString(downtimeMessage)
        // The flag is stored as one byte, 1 for true and 0 for false. The constructor compares
        // that byte with zero, so any nonzero byte reads back as true.
        parcel.writeByte(if (isDisabled) 1 else 0)
        parcel.writeString(disableReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpiDataModel> {
        override fun createFromParcel(parcel: Parcel): UpiDataModel {
            return UpiDataModel(parcel)
        }

        override fun newArray(size: Int): Array<UpiDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
