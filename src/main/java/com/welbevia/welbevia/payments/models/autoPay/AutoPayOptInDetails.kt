/*
 * Holds two optional booleans, whether auto-pay is mandatory and whether it is selected, plus
 * optional DisplayContent. Gson fills it from JSON, and it is also written to and read from a
 * Parcel. Each field gets a presence int; a null field writes only 0. A Boolean present writes 1
 * then 1 or 0, and DisplayContent present writes 1 then its own parcel data.
 */
package com.welbevia.welbevia.payments.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoPayOptInDetails(

    @SerializedName("is_auto_pay_mandatory")
    var isAutoPayMandatory: Boolean?,

    @SerializedName("is_auto_pay_selected")
    var isAutoPaySelected: Boolean?,

    @SerializedName("display_content")
    var displayContent: DisplayContent?
) : Parcelable {
    /**
     * Reads flag and value pairs in write order. A stray extra int would shift every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) DisplayContent.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        isAutoPayMandatory?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isAutoPaySelected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // DisplayContent is rebuilt in the constructor through DisplayContent.createFromParcel, so
        // its write and read must stay symmetric.
        displayContent?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoPayOptInDetails> {
        override fun createFromParcel(parcel: Parcel): AutoPayOptInDetails {
            return AutoPayOptInDetails(parcel)
        }

        override fun newArray(size: Int): Array<AutoPayOptInDetails?> {
            return arrayOfNulls(size)
        }
    }
}
