/*
 * Room queries over SearchTable, where a larger _id means a newer search.
 */
package com.welbevia.welbevia.ucshared.models.persistance.search_v2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
abstract class SearchDao {

  @Query("SELECT * FROM SearchTable ORDER BY _id DESC LIMIT 10")
  abstract suspend fun getRecentSearches(): List<SearchEntity>

  @Query("DELETE FROM SearchTable")
  abstract suspend fun deleteAll()

  @Insert
  abstract suspend fun insert(item: SearchEntity)

  /**
   * Keeps each row whose _id ranks among the five largest for its cityKey, so a city with seven
   * rows contributes five; results are newest first.
   */
  @Query(
    "SELECT * FROM SearchTable t WHERE t._id in (" +
      " SELECT _id FROM SearchTable tt WHERE tt.cityKey = t.cityKey ORDER BY tt._id DESC LIMIT 5" +
      ") ORDER BY _id DESC"
  )
  abstract suspend fun getTopFivePerCity(): List<SearchEntity>

}
