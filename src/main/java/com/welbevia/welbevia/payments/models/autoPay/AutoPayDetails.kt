/*
 * Wraps an optional AutoPayConfig and an optional PayLaterWithAutoPay for Gson and Parcel. Each
 * child is written as a 1 flag followed by the child's own parcel data, or as a lone 0 when null.
 * Reading mirrors this: a nonzero flag calls that child's CREATOR.
 */
package com.welbevia.welbevia.payments.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoPayDetails(

    @SerializedName("auto_pay_config")
    var autoPayConfig: AutoPayConfig?,

    @SerializedName("pay_later_with_auto_pay")
    var payLaterWithAutoPay: PayLaterWithAutoPay?
) : Parcelable {
    /**
     * The config must be read before the pay-later part, because that is the order writeToParcel
     * uses.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) AutoPayConfig.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) PayLaterWithAutoPay.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Child writes receive flags 0 rather than the flags passed in here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        autoPayConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
        payLaterWithAutoPay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoPayDetails> {
        override fun createFromParcel(parcel: Parcel): AutoPayDetails {
            return AutoPayDetails(parcel)
        }

        override fun newArray(size: Int): Array<AutoPayDetails?> {
            return arrayOfNulls(size)
        }
    }
}
