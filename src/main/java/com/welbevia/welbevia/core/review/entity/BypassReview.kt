/*
 * Holds three optional texts that Gson reads from the JSON keys title, write_review_cta and
 * submit_review_cta, and carries them across Android Parcel boundaries. The Parcel constructor and
 * writeToParcel handle the fields in one shared order, and CREATOR is what the framework calls to
 * rebuild an instance.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BypassReview() : Parcelable {

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("write_review_cta")
    private var writeReviewCta: String? = null

    @SerializedName("submit_review_cta")
    private var submitReviewCta: String? = null

    /**
     * Field order here must match writeToParcel, because Parcel data carries no names; a null
     * string written there comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        writeReviewCta = parcel.readString()
        submitReviewCta = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(writeReviewCta)
        parcel.writeString(submitReviewCta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BypassReview> {
        override fun createFromParcel(parcel: Parcel): BypassReview {
            return BypassReview(parcel)
        }

        override fun newArray(size: Int): Array<BypassReview?> {
            return arrayOfNulls(size)
        }
    }

}
