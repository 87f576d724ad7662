/*
 * Models the bottom navigation payload: a landing tab plus a list of tabs, each with icons, an
 * optional badge and page data; @Keep stops code shrinking from removing or renaming these
 * classes.
 */
package com.welbevia.welbevia.ucshared.models.bottom_navigation

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.braderia.tabLayout.models.PageType
import com.braderia.tabLayout.models.TabType

/**
 * Holds the data parsed from the bottom navigation API response. [tabs] represents a list of Tab Data[BottomNavigationTabData]
 */
@Keep
data class BottomNavigationTabsResponseV2(
		val landingTab: String,
		val tabs: List<BottomNavigationTabData>
) {

	/**
	 * Holds one icon for the selected state and one for the unselected state.
	 */
	@Keep
	data class BottomNavigationIcon(
			val selected: String,
			val unselected: String
	)

	@Keep
	data class BottomNavigationBadge(
			val badgeCount: Int,
			val backgroundColor: String? = null
	)

	/**
	 * When built in Kotlin without initData, it is an empty JsonObject rather than null.
	 */
	@Keep
	data class BottomNavigationPageData(
			val route: String,
			val pageType: PageType,
			val initData: JsonObject? = JsonObject()
	)

	/**
	 * isDotVisible defaults to false; badge, tabType and lottieAnimation may be null.
	 */
	@Keep
	data class BottomNavigationTabData(
			val tabId: String,
			val title: String,
			val icon: BottomNavigationIcon,
			val isDotVisible: Boolean = false,
			val badge: BottomNavigationBadge?,
			val pageData: BottomNavigationPageData,
			val tabType: TabType?,
			val lottieAnimation: String?
	)
}
