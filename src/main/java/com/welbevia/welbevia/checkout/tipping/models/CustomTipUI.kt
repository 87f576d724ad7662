/*
 * Holds the two strings for the custom tip control. Gson fills them from JSON through their
 * SerializedName keys, and the class is carried between Android components as a Parcelable that
 * writes and reads both strings in the same order.
 */
package com.welbevia.welbevia.checkout.tipping.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomTipUI(
        @SerializedName("buttonText")
        val buttonText: String,
        @SerializedName("customInputPrefixText")
        val customInputPrefixText: String
) : Parcelable {
    /**
     * Reads the fields in write order: the button text first, then the prefix text.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        parcel.writeString(customInputPrefixText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomTipUI> {
        override fun createFromParcel(parcel: Parcel): CustomTipUI {
            return CustomTipUI(parcel)
        }

        override fun newArray(size: Int): Array<CustomTipUI?> {
            return arrayOfNulls(size)
        }
    }
}
