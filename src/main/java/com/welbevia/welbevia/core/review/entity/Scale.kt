/*
 * Models one point on a rating scale: a numeric rating, its label text and a color string, filled
 * from JSON keys of the same names. The parcel constructor and writeToParcel form a matched pair,
 * so their field order must stay identical.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Scale : Parcelable {

    /**
     * The setters are private, so these values come only from JSON mapping or from the parcel
     * constructor.
     */
    @SerializedName("rating")
    var rating: Number? = null
        private set
    @SerializedName("text")
    var text: String? = null
        private set
    @SerializedName("color")
    var color: String? = null
        private set


    constructor(parcel: Parcel) {
        rating = parcel.readSerializable() as Number
         text = parcel.readString()
         color = parcel.readString()
    }

    /**
     * Creates a scale without a parcel, with rating, text and color all left null.
     */
    constructor() {
        //Empty constructor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The rating goes through Java serialization because Number has no dedicated Parcel
        // method, and readSerializable restores it.
        parcel.writeSerializable(rating)
        parcel.writeString(text)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Scale> {
        override fun createFromParcel(parcel: Parcel): Scale {
            return Scale(parcel)
        }

        override fun newArray(size: Int): Array<Scale?> {
            return arrayOfNulls(size)
        }
    }
}
