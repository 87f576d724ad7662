/*
 * Carries one user voucher as parsed from JSON by Gson, with two optional call-to-action buttons,
 * and lets it be passed between Android components as a Parcelable.
 */
package com.welbevia.welbevia.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserVouchers(
        @SerializedName("voucher_id")
        val voucherId: String? = null,
        @SerializedName("user_voucher_id")
        val userVoucherId: String? = null,
        @SerializedName("voucher_name")
        val voucherName: String? = null,
        @SerializedName("duration_text")
        val duration: String? = null,
        @SerializedName("info_text")
        val infoText: String? = null,
        @SerializedName("before_click_cta")
        val beforeCta: VoucherCta? = null,
        @SerializedName("after_click_cta")
        val afterCta: VoucherCta? = null,
        var isRedeemed: Boolean) : Parcelable {
    /**
     * Fields are read in exactly the order that writeToParcel writes them. Changing one side
     * without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(VoucherCta::class.java.classLoader),
            parcel.readParcelable(VoucherCta::class.java.classLoader),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucherId)
        parcel.writeString(userVoucherId)
        parcel.writeString(voucherName)
        parcel.writeString(duration)
        parcel.writeString(infoText)
        parcel.writeParcelable(beforeCta, flags)
        parcel.writeParcelable(afterCta, flags)
        // isRedeemed is stored as a single byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isRedeemed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime can find it when it rebuilds instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserVouchers> {
        override fun createFromParcel(parcel: Parcel): UserVouchers {
            return UserVouchers(parcel)
        }

        override fun newArray(size: Int): Array<UserVouchers?> {
            return arrayOfNulls(size)
        }
    }
}
