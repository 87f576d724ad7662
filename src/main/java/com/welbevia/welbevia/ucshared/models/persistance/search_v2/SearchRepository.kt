/*
 * Search history access via the shared database's DAO; insert and delete run on the IO dispatcher
 * and return their Job for callers to await.
 */
package com.welbevia.welbevia.ucshared.models.persistance.search_v2

import com.welbevia.welbevia.ucshared.models.uccart.UCDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SearchRepository {

  private val ucDatabase = UCDatabase.getInstance()

  suspend fun getItems(cityKey: String): List<SearchEntity> {
    val searchDao = ucDatabase.searchDao()

    // Filtering follows the ten-row limit, so fewer than ten rows, even none, may match the city.
    val recentSearches = searchDao.getRecentSearches()
      .filter { it.cityKey == cityKey }

    // distinctBy keeps the first, newest, entry for each title.
    return recentSearches
      .distinctBy { it.title }
  }

  fun insertItem(item: SearchEntity): Job {
    return GlobalScope.launch(Dispatchers.IO) {
      ucDatabase.searchDao().insert(item)
    }
  }

  fun deleteItems(): Job {
    return GlobalScope.launch(Dispatchers.IO) {
      ucDatabase.searchDao().deleteAll()
    }
  }

  suspend fun getTopFiveSearchesForEachCity(): List<SearchEntity> {
    return ucDatabase.searchDao().getTopFivePerCity()
  }

}
