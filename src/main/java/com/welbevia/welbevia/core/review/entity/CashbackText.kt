/*
 * Groups three nested Parcelable sections (bypass review, cashback success and review comment),
 * which Gson parses from JSON, and passes them through a Parcel as one unit. Only reviewComment
 * can be read from outside, and its setter is private.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CashbackText() : Parcelable {

    @SerializedName("bypass_review")
    private var bypassReview: BypassReview? = null

    @SerializedName("review_cashback_success")
    private var reviewCashbackSuccess: ReviewCashbackSuccess? = null

    @SerializedName("review_comment")
    var reviewComment: ReviewComment? = null
        private set

    /**
     * Each nested object is read with its own class loader so the framework can find its CREATOR;
     * a field written as null comes back as null, and the three reads follow the write order.
     */
    constructor(parcel: Parcel) : this() {
        bypassReview = parcel.readParcelable(BypassReview::class.java.classLoader)
        reviewCashbackSuccess = parcel.readParcelable(ReviewCashbackSuccess::class.java.classLoader)
        reviewComment = parcel.readParcelable(ReviewComment::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bypassReview, flags)
        parcel.writeParcelable(reviewCashbackSuccess, flags)
        parcel.writeParcelable(reviewComment, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashbackText> {
        override fun createFromParcel(parcel: Parcel): CashbackText {
            return CashbackText(parcel)
        }

        override fun newArray(size: Int): Array<CashbackText?> {
            return arrayOfNulls(size)
        }
    }
}
