package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * A template's body: how its items are laid out and the items themselves. A type this app
 * doesn't know reads as null and builds no items.
 */
data class HomeScreenItemBody(
    @SerializedName("template_type")
    val templateType: DiscoveryItemsBodyTemplateTypes? = null,
    @SerializedName("data")
    val bodyData: HomeScreenItemBodyData? = null
)
