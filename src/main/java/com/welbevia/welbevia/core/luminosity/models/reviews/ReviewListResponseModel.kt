/*
 * Response that holds one page of reviews; the list is null when the field is absent.
 */
package com.welbevia.welbevia.core.luminosity.models.reviews

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

data class ReviewListResponseModel (
        @SerializedName("reviews")
        val reviews: ArrayList<ReviewData>?
) : ResponseBaseModel() {

}
