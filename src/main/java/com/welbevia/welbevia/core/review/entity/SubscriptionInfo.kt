/*
 * Carries a subscription's text, info line and image, filled from the JSON keys text, info and
 * image and passed between screens as a Parcelable. Reading in the parcel constructor follows the
 * same text, info, image order that writeToParcel uses.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class SubscriptionInfo(
    @SerializedName("text") val text: String?,
    @SerializedName("info") val info: String?,
    @SerializedName("image") val image: PictureObject?
) : Parcelable {
    /**
     * The two strings come first and the image last, mirroring writeToParcel; the image's own
     * class loader is needed to rebuild it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PictureObject::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(info)
        parcel.writeParcelable(image, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionInfo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfo {
            return SubscriptionInfo(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
