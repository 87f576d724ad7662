/*
 * Room row for the packageItems table, keyed by itemId.
 */
package com.welbevia.welbevia.ucshared.models.uccart.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "packageItems")
data class PackageItemEntity (
    @PrimaryKey
    val itemId: String,
    val quantity: Int,
    val sectionId: String,
    val categoryKey: String,
    val cityKey: String,
    val metaDataJson: String?,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and every new instance, copies
     * included, stamps current epoch milliseconds.
     */
    var updatedAt: Long = System.currentTimeMillis()
}
