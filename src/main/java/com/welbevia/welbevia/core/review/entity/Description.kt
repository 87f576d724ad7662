/*
 * Pairs an optional icon with an optional Text, which Gson fills from the icon and text keys and
 * which is passed between components through a Parcel. Only text is exposed, and icon stays
 * private to the class.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.core.homescreen.postoffice.response.Text

data class Description(

    @SerializedName("icon")
    private val icon: PictureObject?,

    @SerializedName("text")
    val text: Text?

) : Parcelable {

    /**
     * Named arguments bind each read to its property, but the reads still run top to bottom,
     * matching the write order of icon and then text.
     */
    constructor(parcel: Parcel) : this(
            icon = parcel.readParcelable(PictureObject::class.java.classLoader),
            text = parcel.readParcelable(Text::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(icon, flags)
        parcel.writeParcelable(text, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(parcel)
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}
