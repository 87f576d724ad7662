package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity

/**
 * One entry of the package cart's "domains" map (QuestionNewPackageModel.CartModel): what a
 * domain key of a filter group shows, its title in the editable sheet and its photo in the item's
 * image carousel.
 */
data class Domain(
    @SerializedName("title")
    val title: String?,
    @SerializedName("photo")
    val photo: PhotoEntity?
)
