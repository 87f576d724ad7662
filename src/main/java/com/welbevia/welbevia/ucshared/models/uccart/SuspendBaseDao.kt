package com.welbevia.welbevia.ucshared.models.uccart

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

abstract class SuspendBaseDao<in T> {

    @Update
    abstract suspend fun update(obj: T)

    @Insert
    abstract suspend fun insert(obj: T)

    @Delete
    abstract suspend fun delete(obj: T)

    // Inserts the item, falling back to an update when the insert fails.
    suspend fun upsert(obj: T) {
        // Room's default @Insert aborts on a key conflict and throws. Any failure here, not only a
        // conflict, falls through to update.
        try {
            insert(obj)
        } catch (ex: Exception) {
            update(obj)
        }
    }
}
