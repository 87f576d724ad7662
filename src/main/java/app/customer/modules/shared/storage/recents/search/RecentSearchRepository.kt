package app.customer.modules.shared.storage.recents.search

import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchEntity
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchRepository

/** A recent search is the row the search item click stores (SearchRepository's SearchEntity). */
typealias MRSuggestionSearchItem = SearchEntity

object RecentSearchRepository {
    suspend fun getRecentSearches(cityKey: String): List<MRSuggestionSearchItem> = SearchRepository.getItems(cityKey)

    fun clearAll() {
        SearchRepository.deleteItems()
    }
}
