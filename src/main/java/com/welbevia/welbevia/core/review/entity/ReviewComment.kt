/*
 * Describes the comment input of a review: an optional character limit plus three offer and
 * eligibility strings. They are read from JSON and made Parcelable.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReviewComment() : Parcelable {
    @SerializedName("character_limit")
    var characterLimit: Int? = null

    @SerializedName("offer_text")
    var offerText: String? = null

    @SerializedName("eligible_text")
    var eligibleText: String? = null

    @SerializedName("to_earn_text")
    var toEarnText: String? = null

    constructor(parcel: Parcel) : this() {
        // The limit is nullable, so it goes through writeValue and readValue. These store a type
        // marker and keep null distinct from zero. The safe cast yields null if anything other
        // than an Int was stored.
        characterLimit = parcel.readValue(Int::class.java.classLoader) as? Int
        offerText = parcel.readString()
        eligibleText = parcel.readString()
        toEarnText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(characterLimit)
        parcel.writeString(offerText)
        parcel.writeString(eligibleText)
        parcel.writeString(toEarnText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewComment> {
        override fun createFromParcel(parcel: Parcel): ReviewComment {
            return ReviewComment(parcel)
        }

        override fun newArray(size: Int): Array<ReviewComment?> {
            return arrayOfNulls(size)
        }
    }

}
