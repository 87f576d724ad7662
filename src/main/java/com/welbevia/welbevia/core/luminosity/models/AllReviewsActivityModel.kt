/*
 * Packs a nullable category name and a starting list of ReviewData into a Parcelable value, using
 * Parcelize-generated code.
 */
package com.welbevia.welbevia.core.luminosity.models

import android.os.Parcelable
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllReviewsActivityModel(
    val category: String?,
    val initialReviews: ArrayList<ReviewData>
) : Parcelable
