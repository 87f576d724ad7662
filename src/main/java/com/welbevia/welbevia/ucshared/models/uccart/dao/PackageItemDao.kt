package com.welbevia.welbevia.ucshared.models.uccart.dao

import androidx.room.Dao
import androidx.room.Query
import com.welbevia.welbevia.ucshared.models.uccart.BaseDao
import com.welbevia.welbevia.ucshared.models.uccart.entity.PackageItemEntity

@Dao
abstract class PackageItemDao : BaseDao<PackageItemEntity>() {
    /**
     * Inserts a new package item, or increments its quantity if the insert fails.
     * @param item The package item entity to insert or update.
     */
    fun insertOrIncrement(item: PackageItemEntity) {
        // Any exception from insert, not only a clash on the itemId primary key, sends the call
        // down the increment path.
        try {
            insert(item)
        } catch (e: Exception) {
            // The update only matches an existing row with this itemId, so if no row exists,
            // nothing is written and the item stays absent.
            incrementQuantity(item.itemId)
        }
    }

    /**
     * Most recently touched items come first; incrementQuantity and decrementQuantity both refresh
     * updatedAt.
     */
    @Query("SELECT * FROM packageItems ORDER BY updatedAt DESC")
    abstract fun getAllItems(): List<PackageItemEntity>

    /**
     * Increments the quantity of an existing package item by 1.
     * @param itemId The ID of the item to increment.
     */
    @Query("UPDATE packageItems SET quantity = quantity + 1, updatedAt = CURRENT_TIMESTAMP WHERE itemId = :itemId")
    abstract fun incrementQuantity(itemId: String)

    /**
     * Decrements the quantity of an existing package item by 1.
     * Does nothing if the quantity is 0.
     * @param itemId The ID of the item to decrement.
     */
    @Query("UPDATE packageItems SET quantity = quantity - 1, updatedAt = CURRENT_TIMESTAMP WHERE itemId = :itemId AND quantity > 0")
    abstract fun decrementQuantity(itemId: String)

    /**
     * Deletes a package item from the database based on its item ID.
     * @param itemId The ID of the item to delete.
     */
    @Query("DELETE FROM packageItems WHERE itemId = :itemId")
    abstract fun deleteByItemId(itemId: String)

    /**
     * Deletes all package items for a specific category and city.
     */

    @Query("DELETE FROM packageItems WHERE categoryKey = :categoryKey AND cityKey = :cityKey")
    abstract fun deleteByCategoryAndCity(categoryKey: String, cityKey: String)

    /**
     * Clears every package item across all categories and cities, unlike deleteByCategoryAndCity.
     */
    @Query("DELETE FROM packageItems")
    abstract fun deleteAll()

}
