/*
 * Holds one bullet entry, nullable text and a nullable picture read from the JSON keys "text" and
 * "image", and makes it Parcelable. writeToParcel and createFromParcel must keep the same field
 * order: the string first, then the nested parcelable.
 */
package com.welbevia.welbevia.payments.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class Bullets(
    @field:SerializedName("text")
    val text: String?,

    @field:SerializedName("image")
    val image: PictureObject?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeParcelable(image, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bullets> {
        override fun createFromParcel(parcel: Parcel): Bullets {
            return Bullets(
                parcel.readString(),
                parcel.readParcelable(Bullets::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Bullets?> {
            return arrayOfNulls(size)
        }
    }
}
