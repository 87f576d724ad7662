package com.welbevia.welbevia.ucshared.models.bottom_navigation

import com.google.gson.annotations.SerializedName

/**
 * Holds the data parsed from the bottom navigation API response.
 */
data class BottomNavigationResponseData(
		@SerializedName("category_key") val categoryKey: String?
)
