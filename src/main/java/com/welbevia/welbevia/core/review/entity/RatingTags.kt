/*
 * Carries a list of tag entries and a sub-heading, parsed from JSON and made Parcelable. The list
 * is written first and the sub-heading second, and the Parcel constructor must read them in that
 * order.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

class RatingTags() : Parcelable {
    @SerializedName("tags_data")
    var tagsData: ArrayList<TagsDatum>? = null

    @SerializedName("sub_heading")
    var subHeading: TextModel? = null

    constructor(parcel: Parcel) : this() {
        // Each element is rebuilt with the TagsDatum creator, and a null list restores as null.
        tagsData = parcel.createTypedArrayList(TagsDatum)
        subHeading = parcel.readParcelable(TextModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(tagsData)
        parcel.writeParcelable(subHeading, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingTags> {
        override fun createFromParcel(parcel: Parcel): RatingTags {
            return RatingTags(parcel)
        }

        override fun newArray(size: Int): Array<RatingTags?> {
            return arrayOfNulls(size)
        }
    }


}
