package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * A template's header: its layout type and what it shows.
 */
data class Header(
    @SerializedName("template_type")
    val templateType: DiscoveryItemsHeaderTemplateTypes? = null,
    @SerializedName("data")
    val data: HeaderData = HeaderData()
)
