/*
 * Groups two OtpLoadCta button states, one for loaded and one for loading, from the JSON keys of
 * the same names. It passes them through a Parcel as nested parcelables: writeToParcel writes
 * loaded then loading, and the Parcel constructor reads them in that order using OtpLoadCta's
 * class loader. A null state is written as a null marker and read back as null.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoBottomSheetCta(
    @SerializedName("loaded") val loaded: OtpLoadCta?,
    @SerializedName("loading") val loading: OtpLoadCta?
) : Parcelable {

    /* Parsable implementation */

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoBottomSheetCta> = object : Parcelable.Creator<VideoBottomSheetCta> {
            override fun createFromParcel(parcel: Parcel): VideoBottomSheetCta = VideoBottomSheetCta(parcel)

            override fun newArray(size: Int): Array<VideoBottomSheetCta?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(OtpLoadCta::class.java.classLoader),
        parcel.readParcelable(OtpLoadCta::class.java.classLoader)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(loaded, flags)
        parcel.writeParcelable(loading, flags)
    }

    /* Custom overrides */

    override fun toString(): String {
        return "VideoBottomSheetCta(loaded=$loaded, loading=$loading)"
    }
}
