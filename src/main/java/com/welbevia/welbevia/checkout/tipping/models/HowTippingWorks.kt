/*
 * Describes the how-tipping-works section: a title, a list of detail strings taken from the JSON
 * key items, and a focus image. These are parcelled in the order title, list, image.
 */
package com.welbevia.welbevia.checkout.tipping.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class HowTippingWorks(
        @SerializedName("title")
        val title: String,
        @SerializedName("items")
        val howTippingWorksDetails: List<String>,
        @SerializedName("focusImage")
        val howTippingWorksFocusImage: PictureObject
) : Parcelable {

    /**
     * This property is declared in the body, so it is left out of the data class equals, hashCode
     * and copy. It is also not written to the parcel, so a recreated instance gets the default
     * again.
     */
    var description: String = ""

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable(HowTippingWorks::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(howTippingWorksDetails)
        parcel.writeParcelable(howTippingWorksFocusImage, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HowTippingWorks> {
        override fun createFromParcel(parcel: Parcel): HowTippingWorks {
            return HowTippingWorks(parcel)
        }

        override fun newArray(size: Int): Array<HowTippingWorks?> {
            return arrayOfNulls(size)
        }
    }
}
