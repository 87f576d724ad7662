/*
 * Holds an icon's text and colour as strings from the checkout summary JSON. It is made parcelable
 * by writing iconText and then iconColor.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MemberShipIcon(
    @SerializedName("icon_text")
    val iconText: String,
    @SerializedName("icon_color")
    val iconColor: String
):Parcelable {

    /**
     * Reads iconText and then iconColor to mirror writeToParcel. The !! turns a null string in the
     * Parcel into a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(iconText)
        parcel.writeString(iconColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberShipIcon> {
        override fun createFromParcel(parcel: Parcel): MemberShipIcon {
            return MemberShipIcon(parcel)
        }

        override fun newArray(size: Int): Array<MemberShipIcon?> {
            return arrayOfNulls(size)
        }
    }
}
