/*
 * Room row for one persisted task, keyed by taskId and holding its type and serialized metadata as
 * a BLOB. equals and hashCode are overridden so the metadata byte array is compared by content.
 */
package com.welbevia.welbevia.ucshared.models.persistance.download_task

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TaskTable")
data class TaskEntity (
    @PrimaryKey val taskId: String,
    val taskType: Int,
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB) val serializedMetaData: ByteArray?) {

    /**
     * Two entities are equal only when id, type and metadata bytes all match; two null metadata
     * arrays count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TaskEntity

        if (taskId != other.taskId) return false
        if (taskType != other.taskType) return false
        if (serializedMetaData != null) {
            if (other.serializedMetaData == null) return false
            if (!serializedMetaData.contentEquals(other.serializedMetaData)) return false
        } else if (other.serializedMetaData != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + taskType
        // Null metadata adds 0, which keeps the hash consistent with how equals treats null.
        result = 31 * result + (serializedMetaData?.contentHashCode() ?: 0)
        return result
    }
}
