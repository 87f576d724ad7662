package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VaccinationInfo(
        @SerializedName("image")
        val image: ImageInfo?,
        @SerializedName("title")
        val title: String?
) : Parcelable {
    /**
     * Returns zero, a bitmask that flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
