/*
 * Room DAO for VideoSeenRequests that adds a single-row lookup by request id to the writes
 * inherited from BaseDao.
 */
package com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.dao

import androidx.room.Dao
import androidx.room.Query
import com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.entity.VideoSeenStatusEntity
import com.welbevia.welbevia.ucshared.models.uccart.BaseDao

@Dao
abstract class VideoSeenStatusDao: BaseDao<VideoSeenStatusEntity>() {

    /**
     * Matches at most one row because requestId is the primary key; no match gives null.
     */
    @Query("SELECT * FROM VideoSeenRequests WHERE requestId = :requestId")
    abstract fun findByRequestId(requestId: String): VideoSeenStatusEntity?
}
