/*
 * Holds the photo, name and service text about the person being reviewed, and lets it pass between
 * Android components as a Parcelable. The secondary constructor and writeToParcel mirror each
 * other field by field.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity

data class RevieweeInfo(val revieweePhoto:PhotoEntity?,
                        val revieweeName:String?,
                        val serviceProvided:String?):Parcelable {
    /**
     * Reads the photo, name and service text in exactly the order writeToParcel writes them;
     * changing either side alone misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PhotoEntity::class.java.classLoader),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(revieweePhoto, flags)
        parcel.writeString(revieweeName)
        parcel.writeString(serviceProvided)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RevieweeInfo> {
        override fun createFromParcel(parcel: Parcel): RevieweeInfo {
            return RevieweeInfo(parcel)
        }

        override fun newArray(size: Int): Array<RevieweeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
