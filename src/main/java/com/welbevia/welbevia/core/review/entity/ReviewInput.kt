/*
 * Carries the settings of the review text input: whether media may be uploaded, the cashback text
 * and a hint string. They are parsed from JSON and made Parcelable.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReviewInput() : Parcelable {
    @SerializedName("allow_media_upload")
    var allowMediaUpload: Boolean? = null

    @SerializedName("cashback_text")
    var cashbackText: CashbackText? = null

    @SerializedName("review_hint_text")
    var reviewHintText: String? = null

    constructor(parcel: Parcel) : this() {
        // allowMediaUpload is nullable, so writeValue and readValue keep null apart from false.
        // The safe cast gives null when the stored value is not a Boolean.
        allowMediaUpload = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        cashbackText = parcel.readParcelable(CashbackText::class.java.classLoader)
        reviewHintText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(allowMediaUpload)
        parcel.writeParcelable(cashbackText, flags)
        parcel.writeString(reviewHintText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewInput> {
        override fun createFromParcel(parcel: Parcel): ReviewInput {
            return ReviewInput(parcel)
        }

        override fun newArray(size: Int): Array<ReviewInput?> {
            return arrayOfNulls(size)
        }
    }
}
