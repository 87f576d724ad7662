/*
 * Groups a rating and its heading text with a list of Tag items, filled from JSON and carried as a
 * Parcelable. Text, rating and tags are written and read back in that fixed order.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TagsDatum : Parcelable {

    @SerializedName("text")
    var text: String? = null
        private set
    @SerializedName("rating")
    var rating: Number? = null
        private set
    @SerializedName("tags")
    var tags: ArrayList<Tag>? = null
        private set

    constructor()

    constructor(parcel: Parcel) {
        text = parcel.readString()
        rating = parcel.readSerializable() as Number
        // Pairs with writeTypedList, rebuilding each entry through Tag.CREATOR; a null list,
        // written as a negative length, comes back as null.
        tags = parcel.createTypedArrayList(Tag.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeSerializable(rating)
        parcel.writeTypedList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagsDatum> {
        override fun createFromParcel(parcel: Parcel): TagsDatum {
            return TagsDatum(parcel)
        }

        override fun newArray(size: Int): Array<TagsDatum?> {
            return arrayOfNulls(size)
        }
    }
}
