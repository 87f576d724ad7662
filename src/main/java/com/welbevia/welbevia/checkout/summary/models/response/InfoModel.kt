/*
 * Pairs an optional background image with an optional title for the checkout summary. Gson fills
 * both from JSON, and both pass through a Parcel as nested Parcelables.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class InfoModel(
        @SerializedName("background_image")
        val backgroundImage: PictureObject?,
        @SerializedName("title")
        val title: Text?
):Parcelable
{
    // Reads the nested objects in write order, using each class's loader so its class can be found
    // when it is unparcelled. A field that was written as null comes back as null.
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PictureObject::class.java.classLoader),
        parcel.readParcelable(Text::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(backgroundImage, flags)
        parcel.writeParcelable(title, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoModel> {
        override fun createFromParcel(parcel: Parcel): InfoModel {
            return InfoModel(parcel)
        }

        override fun newArray(size: Int): Array<InfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
