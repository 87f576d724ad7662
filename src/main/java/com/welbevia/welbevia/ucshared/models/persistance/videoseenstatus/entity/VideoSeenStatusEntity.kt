/*
 * Room row for VideoSeenRequests holding one status string per request id, its primary key.
 */
package com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "VideoSeenRequests")
data class VideoSeenStatusEntity(
        @PrimaryKey
        val requestId: String,
        val status: String
)
