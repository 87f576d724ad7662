/*
 * Gson model for a formatted address, split into a main part and a secondary part, either of which
 * may be null.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter

import com.google.gson.annotations.SerializedName

data class FormattedAddressData(
    @SerializedName("main_text")
    val mainText: String?,
    @SerializedName("secondary_text")
    val secondaryText: String?
)
