/*
 * Gathers the rating-related inputs delivered as JSON: overall and hygiene RatingInput objects,
 * two RatingTags sets, a ReviewInput, a binary hygiene input and a numeric threshold under
 * threshold_rating_for_tags. Every property is public to read but privately set, so values come
 * only from Gson or from the Parcel constructor. Nested objects travel as Parcelables, while the
 * threshold travels as a Serializable because Parcel has no method for Number.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DataStore() : Parcelable {

    @SerializedName("rating_input")
    var ratingInput: RatingInput? = null
        private set

    @SerializedName("hygiene_rating_input")
    var hygieneRatingInput: RatingInput? = null
        private set

    @SerializedName("rating_tags")
    var ratingTags: RatingTags? = null
        private set

    @SerializedName("review_input")
    var reviewInput: ReviewInput? = null
        private set

    @SerializedName("threshold_rating_for_tags")
    var thresholdRatingForTags: Number? = null
        private set

    @SerializedName("hygiene_rating_binary_input_data")
    var hygieneRatingBinaryInputData: HygieneRatingBinaryInputData? = null
        private set

    @SerializedName("hygiene_rating_tags")
    var hygieneRatingTags: RatingTags? = null
        private set


    /**
     * Reads the seven values in exactly the order writeToParcel writes them. ratingInput and
     * hygieneRatingInput share a type, as do ratingTags and hygieneRatingTags, so a swapped order
     * would silently exchange their values rather than fail.
     */
    constructor(parcel: Parcel) : this() {
        ratingInput = parcel.readParcelable(RatingInput::class.java.classLoader)
        hygieneRatingInput = parcel.readParcelable(RatingInput::class.java.classLoader)
        ratingTags = parcel.readParcelable(RatingTags::class.java.classLoader)
        reviewInput = parcel.readParcelable(ReviewInput::class.java.classLoader)
        thresholdRatingForTags = parcel.readSerializable() as Number?
        hygieneRatingBinaryInputData = parcel.readParcelable(HygieneRatingBinaryInputData::class.java.classLoader)
        hygieneRatingTags = parcel.readParcelable(RatingTags::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ratingInput, flags)
        parcel.writeParcelable(hygieneRatingInput, flags)
        parcel.writeParcelable(ratingTags, flags)
        parcel.writeParcelable(reviewInput, flags)
        parcel.writeSerializable(thresholdRatingForTags)
        parcel.writeParcelable(hygieneRatingBinaryInputData, flags)
        parcel.writeParcelable(hygieneRatingTags, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataStore> {
        override fun createFromParcel(parcel: Parcel): DataStore {
            return DataStore(parcel)
        }

        override fun newArray(size: Int): Array<DataStore?> {
            return arrayOfNulls(size)
        }
    }
}
