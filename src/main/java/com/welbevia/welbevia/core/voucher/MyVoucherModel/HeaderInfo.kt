/*
 * Holds one optional header text, filled by Gson from the "text" key, and passes it between
 * Android components as a Parcelable.
 */
package com.welbevia.welbevia.core.voucher.MyVoucherModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HeaderInfo constructor(
    @SerializedName("text")
    val headerText : String? = null
) : Parcelable {

    /**
     * Reads back the single string that writeToParcel writes, so null survives the round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderInfo> {
        override fun createFromParcel(parcel: Parcel): HeaderInfo {
            return HeaderInfo(parcel)
        }

        override fun newArray(size: Int): Array<HeaderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
