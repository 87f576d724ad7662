/*
 * Wraps a list of per-rating questions that Gson parses from question_per_rating, and sends it
 * through a Parcel as a typed list built with the QuestionPerRating CREATOR.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FeedbackQuestion() : Parcelable {

    @SerializedName("question_per_rating")
    private var questionPerRating: List<QuestionPerRating?>? = null

    constructor(parcel: Parcel) : this() {
        // A null list is written as a null marker and comes back null, and null elements inside
        // the list are also kept.
        questionPerRating = parcel.createTypedArrayList(QuestionPerRating.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(questionPerRating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackQuestion> {
        override fun createFromParcel(parcel: Parcel): FeedbackQuestion {
            return FeedbackQuestion(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackQuestion?> {
            return arrayOfNulls(size)
        }
    }

}
