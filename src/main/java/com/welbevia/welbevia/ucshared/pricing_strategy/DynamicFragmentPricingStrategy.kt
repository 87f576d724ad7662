/*
 * Contract a pricing implementation fulfils: it is handed a callback, then handles item changes,
 * item value fetches and lookup-key model fetches against a catalog list.
 */
package com.welbevia.welbevia.ucshared.pricing_strategy

import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIdItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

interface DynamicFragmentPricingStrategy {
    /**
     * Overrides inherit this false default and, under Kotlin rules, cannot declare their own.
     */
    fun onItemChanged(packageCartItem: PackageCartItem, item: NewPackageItemModel, isCheckedItem: Boolean = false)

    fun setUpListners(callback: DynamicFragmentPricingCallback)

    fun fetchItemValues(packageCartItem: PackageCartItem, item: NewPackageItemModel)

    fun fetchLookUpModelFromKeyWithFallBack(lookUpKey: String, mCatalogList: ArrayList<CatalogIdItem>)
}
