/*
 * Pairs a nested MetaData object with a type string, both filled by Gson from JSON, and parcels
 * them with MetaData written as its own Parcelable ahead of the string.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SuffixIconHandler(
    @SerializedName("meta_data") val metaData: MetaData,
    @SerializedName("type") val type: String
) : Parcelable {
    /**
     * Fails with a NullPointerException if either value comes back null, so both must be present
     * when written; the read order mirrors writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MetaData::class.java.classLoader)!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(metaData, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val infoBanner = "info_banner"
        val dialogStylePlain = "dialog_style_plain"

        @JvmField
        val CREATOR = SuffixIconHandlerCreator()
    }

    class SuffixIconHandlerCreator : Parcelable.Creator<SuffixIconHandler> {
        override fun createFromParcel(parcel: Parcel): SuffixIconHandler {
            return SuffixIconHandler(parcel)
        }

        override fun newArray(size: Int): Array<SuffixIconHandler?> {
            return arrayOfNulls(size)
        }
    }
}
