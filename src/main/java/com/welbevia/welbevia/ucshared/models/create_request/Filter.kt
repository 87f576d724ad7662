package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

/** One entry of the package cart's "filters" map: the name shown for a filter and where its "not needed" row stands. */
data class Filter(
    @SerializedName("name")
    val name: String?,
    @SerializedName("deselector_position")
    val deselectorPosition: DeselectorPosition? = null
)
