/*
 * Room row in WebResourceTable, keyed by resourceKey, holding a file hash and a MIME type.
 */
package com.welbevia.welbevia.ucshared.models.persistance.web_resources.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WebResourceTable")
data class WebResourceEntity(@PrimaryKey var resourceKey: String, var fileHash: String,var mimeType: String)
