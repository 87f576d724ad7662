/*
 * Parcelable single review holding the reviewer name, optional text, a rating string, an optional
 * profile image, an optional locality and a mutable order string that defaults to "1000". equals,
 * hashCode and toString use all six fields, order included.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_reviews

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class ReviewsModel(
    @SerializedName("full_name") val fullName: String,
    @SerializedName("review_text") val reviewText: String?,
    @SerializedName("rating") val rating: String,
    @SerializedName("profile_image") val profileImage: String?,
    @SerializedName("locality") val locality: String?,
    @SerializedName("order") var order: String = "1000"
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReviewsModel) return false

        if (fullName != other.fullName) return false
        if (reviewText != other.reviewText) return false
        if (rating != other.rating) return false
        if (profileImage != other.profileImage) return false
        if (locality != other.locality) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fullName.hashCode()
        result = 31 * result + (reviewText?.hashCode() ?: 0)
        result = 31 * result + rating.hashCode()
        result = 31 * result + (profileImage?.hashCode() ?: 0)
        result = 31 * result + (locality?.hashCode() ?: 0)
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewsModel(fullName=$fullName, reviewText=$reviewText, rating=$rating, profileImage=$profileImage, locality=$locality, order=$order)"
    }
}
