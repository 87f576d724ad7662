/*
 * Holds the state of one review: the elements to show, who is reviewed, the chosen and maximum
 * rating, the completion and requirement flags, the identifiers, the written text, the chosen tags
 * and whether media upload is allowed. It has no JSON key annotations. It is built either through
 * the full constructor or from a Parcel, and both paths start from the empty instance and then
 * assign every property. writeToParcel and the Parcel constructor share a strict field order.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable

class ReviewEntity() : Parcelable {

    var reviewElements: ReviewElements? = null
    var revieweeInfo: RevieweeInfo? = null
    var rating: Number? = null
    var maxRating: Number? = null
    var isCompleted: Boolean = false
    var isRequired: Boolean = false
    var categoryKey: String? = null
    var requestId: String? = null
    /**
     * Starts as an empty string, but both the full constructor and the Parcel path can set it to
     * null.
     */
    var text: String? = ""
    var tags: ArrayList<Tag>? = null
    var isMediaUploadAllowed: Boolean = false

    /**
     * reviewElements, categoryKey and requestId must be non-null here, even though the properties
     * themselves allow null.
     */
    constructor(
        revieweeInfo: RevieweeInfo?,
        reviewElements: ReviewElements,
        rating: Number?,
        maxRating: Number?,
        isCompleted: Boolean,
        isRequired: Boolean,
        categoryKey: String,
        requestId: String,
        text: String?,
        tags: ArrayList<Tag>?,
        isMediaUploadAllowed: Boolean
    ) : this() {
        this.reviewElements = reviewElements
        this.revieweeInfo = revieweeInfo
        this.rating = rating
        this.maxRating = maxRating
        this.isCompleted = isCompleted
        this.isRequired = isRequired
        this.categoryKey = categoryKey
        this.requestId = requestId
        this.text = text
        this.tags = tags
        this.isMediaUploadAllowed = isMediaUploadAllowed
    }

    constructor(parcel: Parcel) : this() {
        reviewElements = parcel.readParcelable(ReviewElements::class.java.classLoader)
        revieweeInfo = parcel.readParcelable(RevieweeInfo::class.java.classLoader)
        // Both ratings are read as Serializable with a safe cast, so a null rating stays null.
        rating = parcel.readSerializable() as? Number
        maxRating = parcel.readSerializable() as? Number
        // The flags are read back with a non-null cast. This holds because writeToParcel always
        // writes these non-null Boolean properties.
        isCompleted = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isRequired = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        categoryKey = parcel.readString()
        requestId = parcel.readString()
        text = parcel.readString()
        tags = parcel.createTypedArrayList(Tag)
        isMediaUploadAllowed = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(reviewElements, flags)
        parcel.writeParcelable(revieweeInfo, flags)
        parcel.writeSerializable(rating)
        parcel.writeSerializable(maxRating)
        parcel.writeValue(isCompleted)
        parcel.writeValue(isRequired)
        parcel.writeString(categoryKey)
        parcel.writeString(requestId)
        parcel.writeString(text)
        parcel.writeTypedList(tags)
        parcel.writeValue(isMediaUploadAllowed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewEntity> {
        override fun createFromParcel(parcel: Parcel): ReviewEntity {
            return ReviewEntity(parcel)
        }

        override fun newArray(size: Int): Array<ReviewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
