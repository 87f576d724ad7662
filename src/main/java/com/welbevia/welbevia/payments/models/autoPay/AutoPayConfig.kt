/*
 * Holds auto-pay settings parsed by Gson and passed around as a Parcelable. Nullable values are
 * written as a presence int followed by the value. For example, true is written as 1 then 1, false
 * as 1 then 0, and null as a single 0. The nested AutoPayOptInDetails is written with its own
 * writeToParcel and read back through its CREATOR.
 */
package com.welbevia.welbevia.payments.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoPayConfig(
    @SerializedName("is_auto_pay_enabled")
    var isAutoPayEnabled: Boolean? = null,

    @SerializedName("auto_pay_opt_in_details")
    var autoPayOptInDetails: AutoPayOptInDetails? = null,

    @SerializedName("user_selected_auto_pay")
    var userSelectedAutoPay: Boolean = false,

    @SerializedName("cardStatus")
    var cardStatus: String? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each flag read comes before the value it
     * guards.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) AutoPayOptInDetails.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only the 0 flag, so no value int follows it.
        isAutoPayEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        autoPayOptInDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // userSelectedAutoPay cannot be null, so it is written as a bare 0 or 1 with no flag.
        parcel.writeInt(if (userSelectedAutoPay) 1 else 0)
        parcel.writeString(cardStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoPayConfig> {
        override fun createFromParcel(parcel: Parcel): AutoPayConfig {
            return AutoPayConfig(parcel)
        }

        override fun newArray(size: Int): Array<AutoPayConfig?> {
            return arrayOfNulls(size)
        }
    }
}
