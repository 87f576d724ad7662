package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

/**
 * A choice inside a filter group's facets: the catalog id it selects, the key of its Domain in
 * the cart's domain map, and, for a drop-down, the nested choices under it.
 */
data class Domains(
    @SerializedName("id")
    val id: String?,
    @SerializedName("domain_key")
    val domainKey: String,
    @SerializedName("facet_groups")
    val facetGroups: FacetGroups?
)
