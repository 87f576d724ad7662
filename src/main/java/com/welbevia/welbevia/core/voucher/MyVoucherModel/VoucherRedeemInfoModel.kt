/*
 * Describes how to redeem a voucher: an optional HeaderInfo heading and an ordered list of step
 * strings, which Gson fills from "heading" and "redeem_steps". The steps are private but exposed
 * through getRedeemSteps, and parcelling writes the heading before the steps, the same order the
 * Parcel constructor reads them in.
 */
package com.welbevia.welbevia.core.voucher.MyVoucherModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class VoucherRedeemInfoModel constructor(
    @SerializedName("heading")
    val heading : HeaderInfo? = null,

    @SerializedName("redeem_steps")
    private val redeemSteps : ArrayList<String>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readParcelable(HeaderInfo::class.java.classLoader),
            parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(heading, flags)
        // writeStringList records a null list as null, and createStringArrayList then returns
        // null, so a missing step list stays missing.
        parcel.writeStringList(redeemSteps)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the held list itself rather than a copy, so changes made by a caller change this
     * model.
     */
    fun getRedeemSteps(): ArrayList<String>? {
        return redeemSteps
    }

    companion object CREATOR : Parcelable.Creator<VoucherRedeemInfoModel> {
        override fun createFromParcel(parcel: Parcel): VoucherRedeemInfoModel {
            return VoucherRedeemInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<VoucherRedeemInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
