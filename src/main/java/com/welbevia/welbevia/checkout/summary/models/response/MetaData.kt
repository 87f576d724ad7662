/*
 * Holds the text and flags for a dismissible message: heading, body, dismiss label, underline
 * settings and optional info data. Gson fills it from snake_case JSON keys, and Android can pass
 * it between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * seven fields in the same order. Each boolean is stored as one byte.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("body")
    val body: String,
    @SerializedName("dismiss_text")
    val dismissText: String,
    @SerializedName("heading")
    val heading: String,
    @SerializedName("should_underline_name")
    val shouldShowUnderline: Boolean,
    @SerializedName("underline_color")
    val underlineColor: String?,
    @SerializedName("is_info_expanded")
    val isInfoExpanded: Boolean,
    @SerializedName("info_data")
    val infoData: InfoModel?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Any nonzero byte reads back as
     * true, and infoData is rebuilt with InfoModel's class loader, or null if a null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(InfoModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(dismissText)
        parcel.writeString(heading)
        parcel.writeByte(if (shouldShowUnderline) 1 else 0)
        parcel.writeString(underlineColor)
        parcel.writeByte(if (isInfoExpanded) 1 else 0)
        parcel.writeParcelable(infoData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            return MetaData(parcel)
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }

}
