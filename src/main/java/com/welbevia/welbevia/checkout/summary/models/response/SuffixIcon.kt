/*
 * Carries an optional icon colour and required icon text read from JSON by Gson, and flattens them
 * into an Android Parcel so the object can be passed between components.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SuffixIcon(
    @SerializedName("icon_color") val iconColor: String?,
    @SerializedName("icon_text") val iconText: String
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel wrote them; a null iconText coming back
     * from the parcel throws here.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconColor)
        parcel.writeString(iconText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = SuffixIconCreator()
    }

    class SuffixIconCreator : Parcelable.Creator<SuffixIcon> {
        override fun createFromParcel(parcel: Parcel): SuffixIcon {
            return SuffixIcon(parcel)
        }

        override fun newArray(size: Int): Array<SuffixIcon?> {
            return arrayOfNulls(size)
        }
    }
}
