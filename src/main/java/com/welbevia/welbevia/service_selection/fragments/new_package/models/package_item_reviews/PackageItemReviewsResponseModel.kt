/*
 * Parcelable response that holds an optional ratings summary and an optional list of reviews; Gson
 * leaves either one null when its key is absent from the JSON.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_reviews

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import kotlinx.android.parcel.Parcelize

@Parcelize
class PackageItemReviewsResponseModel(
    @SerializedName("ratings") private val ratings: RatingsModel?,
    @SerializedName("reviews") private val reviews: List<ReviewsModel>?
) : ResponseBaseModel() {
    /**
     * Two responses are equal when both parts match. The lists are compared element by element
     * with ReviewsModel.equals, and null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PackageItemReviewsResponseModel) return false

        if (ratings != other.ratings) return false
        if (reviews != other.reviews) return false

        return true
    }

    /**
     * A null part hashes as 0, so a response with neither ratings nor reviews hashes to 31*0+0=0.
     */
    override fun hashCode(): Int {
        var result = ratings?.hashCode() ?: 0
        result = 31 * result + (reviews?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackageItemReviewsResponseModel(ratings=$ratings, reviews=$reviews)"
    }
}
