/*
 * Carries a tag's key and display text through Gson and a Parcel. The parcel constructor reads the
 * two strings in the order writeToParcel writes them, key then text, so changing one order without
 * the other swaps the fields.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One selectable tag of a rating's tag list (TagsDatum.tags); the review screen hands the chosen ones on. */
class Tag : Parcelable {

    @SerializedName("key")
    var key: String? = null
    @SerializedName("text")
    var text: String? = null

    constructor()

    constructor(parcel: Parcel) {
        key = parcel.readString()
        text = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it; newArray returns an array of nulls of
     * the given size.
     */
    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel)
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
