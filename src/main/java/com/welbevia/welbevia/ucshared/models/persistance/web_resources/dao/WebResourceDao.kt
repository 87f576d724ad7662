/*
 * Room DAO that adds two reads to SuspendBaseDao: every row of WebResourceTable, or the single row
 * whose resourceKey matches.
 */
package com.welbevia.welbevia.ucshared.models.persistance.web_resources.dao

import androidx.room.Dao
import androidx.room.Query
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.entity.WebResourceEntity
import com.welbevia.welbevia.ucshared.models.uccart.SuspendBaseDao

@Dao
abstract class WebResourceDao : SuspendBaseDao<WebResourceEntity>() {
    /**
     * This query is not suspending, so it runs synchronously on whichever thread calls it.
     */
    @Query("SELECT * FROM WebResourceTable")
    abstract fun getAllResources(): List<WebResourceEntity>?

    @Query("SELECT * FROM WebResourceTable WHERE resourceKey = :key")
    abstract suspend fun getResourceByKey(key: String): WebResourceEntity?
}
