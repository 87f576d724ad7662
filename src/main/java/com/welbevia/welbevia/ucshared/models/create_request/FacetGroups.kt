package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

/**
 * The choices of a filter group (or of one choice's nested choices) and how they are picked. The
 * editable sheet sorts domains in place, so the list is mutable.
 */
data class FacetGroups(
    @SerializedName("interaction_type")
    val interactionType: InteractionType,
    @SerializedName("domains")
    val domains: ArrayList<Domains>?
)
