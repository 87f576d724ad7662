package app.customer.modules.core.discovery.ui.items

import app.customer.modules.shared.storage.recents.search.MRSuggestionSearchItem
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

/** The search screen's first row when the query is empty: the city's recent searches. */
class RecentSearchesViewItem(val recentSearches: List<MRSuggestionSearchItem>) :
    HomeScreenListItem.RecentSearches("recent_searches", -1, "RECENT_SEARCHES", 0)
