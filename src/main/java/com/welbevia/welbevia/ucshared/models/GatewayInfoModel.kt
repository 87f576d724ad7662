/*
 * Gateway record mapped from JSON by Gson and passed between Android components as a Parcelable,
 * written and read back in one fixed field order.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GatewayInfoModel(
    @SerializedName("id")
    private val gatewayId: Int?,
    @SerializedName("display_name")
    private val displayName: String?,
    @SerializedName("public_key")
    val publicKey: String?
) : Parcelable {
    /**
     * readValue pairs with writeValue, so a null id round-trips as null; any entry that is not an
     * Int also becomes null through as?.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue, unlike writeInt, can record null for the nullable id.
        parcel.writeValue(gatewayId)
        parcel.writeString(displayName)
        parcel.writeString(publicKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GatewayInfoModel> {
        override fun createFromParcel(parcel: Parcel): GatewayInfoModel {
            return GatewayInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<GatewayInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
