/*
 * Holds a simpler call-to-action whose tap action is a plain string plus an optional key; Gson
 * maps it from JSON, and its Parcelable code is written by hand.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CtaModel(
    @SerializedName("text")
    val text: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("bg_color")
    val bgColor: String?,
    @SerializedName("border_color")
    val borderColor: String?,
    @SerializedName("font_weight")
    val fontWeight: String?,
    @SerializedName("font_size")
    var fontSize: Int = 0,
    @SerializedName("tap_action")
    val tapAction: String?,
    @SerializedName("tap_action_key")
    val tapActionKey: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The eight reads must stay
     * aligned with the eight writes, or values shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        parcel.writeString(fontWeight)
        parcel.writeInt(fontSize)
        parcel.writeString(tapAction)
        parcel.writeString(tapActionKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find it when unparceling. newArray returns an
     * array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CtaModel> {
        override fun createFromParcel(parcel: Parcel): CtaModel {
            return CtaModel(parcel)
        }

        override fun newArray(size: Int): Array<CtaModel?> {
            return arrayOfNulls(size)
        }
    }
}
