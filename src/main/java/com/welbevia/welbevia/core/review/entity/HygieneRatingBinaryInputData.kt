/*
 * Describes a two-choice hygiene rating input from JSON: a title, a description image with its
 * aspect ratio, and two rating buttons under the keys cta1 and cta2. The JSON keys are
 * compile-time constants in the companion, so the annotations can refer to them. Objects travel as
 * Parcelables and the aspect ratio as a Serializable Number, in one fixed order shared by reading
 * and writing.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.TextModel

data class HygieneRatingBinaryInputData(
    @SerializedName(TITLE)
    val title: TextModel?,
    @SerializedName(DESCRIPTION_IMAGE)
    val descriptionImage: PictureObject?,
    @SerializedName(DESCRIPTION_IMAGE_ASPECT_RATIO)
    val descriptionImageAspectRatio: Number?,
    @SerializedName(RATING_BUTTON_1)
    val ratingButton1: RatingButtonInfo?,
    @SerializedName(RATING_BUTTON_2)
    val ratingButton2: RatingButtonInfo?
) : Parcelable {

    /**
     * The safe cast turns a null or non-Number value into null instead of throwing, and the two
     * RatingButtonInfo reads fill ratingButton1 and then ratingButton2.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TextModel::class.java.classLoader),
        parcel.readParcelable(PictureObject::class.java.classLoader),
        parcel.readSerializable() as? Number,
        parcel.readParcelable(RatingButtonInfo::class.java.classLoader),
        parcel.readParcelable(RatingButtonInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(descriptionImage, flags)
        parcel.writeSerializable(descriptionImageAspectRatio)
        parcel.writeParcelable(ratingButton1, flags)
        parcel.writeParcelable(ratingButton2, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HygieneRatingBinaryInputData> {

        private const val TITLE = "title"

        private const val DESCRIPTION_IMAGE = "description_image"

        /**
         * This JSON key differs from the property name: desc_img_aspect_ratio maps to
         * descriptionImageAspectRatio.
         */
        private const val DESCRIPTION_IMAGE_ASPECT_RATIO = "desc_img_aspect_ratio"

        private const val RATING_BUTTON_1 = "cta1"

        private const val RATING_BUTTON_2 = "cta2"

        override fun createFromParcel(parcel: Parcel): HygieneRatingBinaryInputData {
            return HygieneRatingBinaryInputData(parcel)
        }

        override fun newArray(size: Int): Array<HygieneRatingBinaryInputData?> {
            return arrayOfNulls(size)
        }
    }
}
