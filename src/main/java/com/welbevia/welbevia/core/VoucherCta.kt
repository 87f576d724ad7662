/*
 * Holds the text and colors of a voucher button, parsed from JSON by Gson and carried inside
 * UserVouchers parcels. The colors are private, so outside code cannot read them directly, but
 * they still travel through the parcel.
 */
package com.welbevia.welbevia.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VoucherCta(@SerializedName("text")
                      val voucherCtaText: String? = null,
                      @SerializedName("bg_color")
                      private val bgColor: String? = null,
                      @SerializedName("text_color")
                      private val textColor: String? = null
) :
        Parcelable {
    /**
     * Reads the text, background color and text color in the same order that writeToParcel writes
     * them, and the two orders must stay matched.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucherCtaText)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherCta> {
        override fun createFromParcel(parcel: Parcel): VoucherCta {
            return VoucherCta(parcel)
        }

        override fun newArray(size: Int): Array<VoucherCta?> {
            return arrayOfNulls(size)
        }
    }
}
