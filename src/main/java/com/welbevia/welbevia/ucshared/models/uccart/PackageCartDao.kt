/*
 * Declares cart operations keyed either by a uuid with an optional bundleId or by a category with
 * an optional package id.
 */
package com.welbevia.welbevia.ucshared.models.uccart

import com.welbevia.welbevia.ucshared.models.PackageCartItem

interface PackageCartDao {
    fun getItemCount(uuid: String, bundleId: String?): Int

    fun updateItem(categoryId: String, packageId: String?)

    fun removeItem(categoryId: String, packageId: String?)

    fun clear()

    fun replaceItems(items: ArrayList<PackageCartItem>, predicate: ((PackageCartItem, String) -> Boolean)?)

    fun getItems(): List<PackageCartItem>

    fun getItemKey(uuid: String, bundleId: String?): String
}
