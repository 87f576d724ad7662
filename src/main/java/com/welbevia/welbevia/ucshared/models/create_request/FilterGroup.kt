package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

/**
 * One entry of the package cart's "filter_groupings" map: the filter it groups (a key of the
 * "filters" map), its choices, and how a choice is picked in the editable sheet.
 */
data class FilterGroup(
    @SerializedName("filter_id")
    val filterId: String,
    @SerializedName("facet_groups")
    val facetGroups: FacetGroups,
    @SerializedName("config")
    val config: Config
) {
    data class Config(
        @SerializedName("interaction_type")
        val interactionType: InteractionType
    )
}
