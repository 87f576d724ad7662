/*
 * Groups the checkout, dortarix and payu gateway records parsed by Gson, and parcels them by
 * nesting each GatewayInfoModel inside the same Parcel.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GatewayInfoModelType(
    @SerializedName("checkout")
    val checkout: GatewayInfoModel?,
    @SerializedName("dortarix")
    private val dortarix: GatewayInfoModel?,
    @SerializedName("payu")
    private val payu: GatewayInfoModel?
) : Parcelable {
    /**
     * Reads checkout, dortarix and payu in the exact order writeToParcel writes them. Any of the
     * three may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(GatewayInfoModel::class.java.classLoader),
        parcel.readParcelable(GatewayInfoModel::class.java.classLoader),
        parcel.readParcelable(GatewayInfoModel::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each writeParcelable stores the nested object's class name before its fields, or a null
        // marker, which is why the reading side passes GatewayInfoModel's class loader.
        parcel.writeParcelable(checkout, flags)
        parcel.writeParcelable(dortarix, flags)
        parcel.writeParcelable(payu, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<GatewayInfoModelType> {
        override fun createFromParcel(parcel: Parcel): GatewayInfoModelType {
            return GatewayInfoModelType(parcel)
        }

        override fun newArray(size: Int): Array<GatewayInfoModelType?> {
            return arrayOfNulls(size)
        }
    }
}
