/*
 * Holds the search bar placeholder text and the suggested address strings, read from JSON by Gson.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

data class SearchBarAddressHints(
    @SerializedName("search_placeholder_text")
    val searchPlaceHolderText: String,
    @SerializedName("suggested_addresses")
    val suggestedAddressList: List<String>
)
