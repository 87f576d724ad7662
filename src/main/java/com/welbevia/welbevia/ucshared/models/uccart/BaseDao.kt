package com.welbevia.welbevia.ucshared.models.uccart

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

abstract class BaseDao<in T> {
    @Update
    abstract fun update(obj : T)

    @Insert
    abstract fun insert(obj: T)

    @Delete
    abstract fun delete(obj: T)

    // Inserts the item, falling back to an update when the insert fails.
    fun upsert(obj: T) {
        // Room's default @Insert aborts on a key conflict and throws, so any failure here,
        // conflict or not, becomes an update.
        try {
            insert(obj)
        } catch (ex: Exception) {
            update(obj)
        }
    }
}
