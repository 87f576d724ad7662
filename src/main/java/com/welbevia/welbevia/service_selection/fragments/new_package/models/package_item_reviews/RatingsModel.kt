/*
 * Parcelable ratings summary in which the average and the number of ratings arrive as strings,
 * together with an optional list of RatingSplit entries; all three take part in equals and
 * hashCode.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_reviews

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class RatingsModel(
    @SerializedName("avg_ratings") val averageRatings: String,
    @SerializedName("no_of_ratings") val numRatings: String,
    @SerializedName("rating_split") val ratingsSplit: List<RatingSplit>?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RatingsModel) return false

        // Ratings are compared as text, so "4.5" and "4.50" are unequal here even though they
        // denote the same number.
        if (averageRatings != other.averageRatings) return false
        if (numRatings != other.numRatings) return false
        if (ratingsSplit != other.ratingsSplit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = averageRatings.hashCode()
        result = 31 * result + numRatings.hashCode()
        // A null split list adds 0, while an empty list adds 1, the List hash of no elements, so
        // the two cases hash differently.
        result = 31 * result + (ratingsSplit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RatingsModel(averageRatings=$averageRatings, numRatings=$numRatings, ratingsSplit=$ratingsSplit)"
    }
}
