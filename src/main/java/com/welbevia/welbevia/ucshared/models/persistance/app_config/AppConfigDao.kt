/*
 * Room DAO for the AppConfig table. An insert replaces any row with the same primary key, and a
 * read returns only the row whose id is 467, or an empty list.
 */
package com.welbevia.welbevia.ucshared.models.persistance.app_config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class AppConfigDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insertAppConfig(appConfig: AppConfigEntity)


  @Query("SELECT * FROM AppConfig WHERE id = 467")
  abstract suspend fun getAppConfigs(): List<AppConfigEntity>
}
