/*
 * Holds the optional ratings summary and review list that PackageItemReviewsFragment reads from
 * its arguments; @Parcelize makes it Parcelable so it can be stored in a Bundle.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.reviews

import android.os.Parcelable
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_reviews.RatingsModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_reviews.ReviewsModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PackageItemReviewsFragmentModel(
    val ratingsModel: RatingsModel?,
    val reviews: List<ReviewsModel>?
) : Parcelable
