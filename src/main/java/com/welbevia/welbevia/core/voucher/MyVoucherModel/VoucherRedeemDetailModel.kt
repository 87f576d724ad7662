/*
 * Carries the message returned when a voucher is applied, which Gson reads from the "message" key
 * on top of the ResponseBaseModel fields. The message is private and has no getter in this class,
 * and parcelling writes just this one string.
 */
package com.welbevia.welbevia.core.voucher.MyVoucherModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Integrating voucher redeem model along with response
 */

class VoucherRedeemDetailModel : ResponseBaseModel, Parcelable {
    /**
     * To get applied voucher message
     */
    @SerializedName("message")
    private var message: String? = null

    constructor() {}

    /**
     * Restores the message from the one string that writeToParcel stores, keeping null as null.
     */
    constructor(parcel: Parcel) : this() {
        message = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherRedeemDetailModel> {
        override fun createFromParcel(parcel: Parcel): VoucherRedeemDetailModel {
            return VoucherRedeemDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<VoucherRedeemDetailModel?> {
            return arrayOfNulls(size)
        }
    }


}
