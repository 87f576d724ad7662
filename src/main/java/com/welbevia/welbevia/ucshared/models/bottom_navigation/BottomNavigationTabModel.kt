package com.welbevia.welbevia.ucshared.models.bottom_navigation

import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTabTypes

/**
 * Holds data of one particular bottom navigation tab along with its [key],
 * [id], [icon], [ordinal] and [tabPosition]
 */
data class BottomNavigationTabModel(
		val key: BottomNavigationTabTypes,
		val id: Int,
		val title: CharSequence,
		val icon: Int,
		val ordinal: Int,
		val tabPosition: Int,
		val initialCounter: String?)
