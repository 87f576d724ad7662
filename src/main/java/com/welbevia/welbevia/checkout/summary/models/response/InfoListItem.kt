/*
 * Holds one image, title and subtitle row read from JSON by Gson and carries it through Android
 * Parcels. writeToParcel and CREATOR must agree on field order, and InfoSheetData writes and reads
 * its rows through this same pair.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class InfoListItem(
        @SerializedName("image")
        val image: PictureObject?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // writeParcelable also records the image's class name, so reading it back needs a
            // class loader that can find PictureObject.
            writeParcelable(image, flags)
            writeString(title)
            writeString(subtitle)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoListItem> {
            override fun createFromParcel(source: Parcel): InfoListItem {
                // Reads the fields in the exact order they were written; swapping two would shift
                // every later value.
                return InfoListItem(
                        source.readParcelable(InfoListItem::class.java.classLoader),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<InfoListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
