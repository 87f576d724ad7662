package com.welbevia.welbevia.ucshared.models.bottom_navigation

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTabTypes

/**
 * Maps the bottom tabs api response data
 * [key] represents the key of the tab
 * [title] represents the title of the tab
 * [initialCounter] represents the initial counter of the tab, if any
 */
data class BottomNavigationTabsResponseModel(
		@SerializedName("key") val key: BottomNavigationTabTypes?,
		@SerializedName("title") val title: String?,
		@SerializedName("initialCounter") val initialCounter: String? = null,
		@SerializedName("data") val bottomNavigationResponseData: BottomNavigationResponseData?
)
