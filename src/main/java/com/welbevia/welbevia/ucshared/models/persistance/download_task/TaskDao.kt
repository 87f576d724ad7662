/*
 * Room DAO for TaskEntity rows that adds a query filtered by task type to the inherited suspend
 * helpers.
 */
package com.welbevia.welbevia.ucshared.models.persistance.download_task

import androidx.room.Dao
import androidx.room.Query
import com.welbevia.welbevia.ucshared.models.uccart.SuspendBaseDao

@Dao
abstract class TaskDao : SuspendBaseDao<TaskEntity>() {
    @Query("SELECT * FROM TaskTable WHERE taskType = :type")
    abstract suspend fun getTasksByType(@TaskType type: Int): List<TaskEntity>?
}
