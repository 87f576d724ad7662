/*
 * Receives pricing results relayed by the presenter: loading toggles, item map updates, lookup-key
 * prices, the original price map and a subtotal range.
 */
package com.welbevia.welbevia.ucshared.pricing_strategy

import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

interface DynamicFragmentPricingActionListener {
    fun updateLookUpKeyItemsPrices(
        lookupKeysPrices: ArrayList<ArrayList<Double>>
    )

    fun updateOriginalPriceMap(
        priceMapReceived: LinkedHashMap<String, ArrayList<ArrayList<Double>>>
    )

    fun toggleLoadingState(isLoading: Boolean, packageCartItem: PackageCartItem)

    /**
     * Takes a HashMap, so the presenter's LinkedHashMap passes through unchanged as a subtype, and
     * null may arrive.
     */
    fun updateItems(
        map: java.util.HashMap<String, Int>?,
        packageCartItem: PackageCartItem,
        item: NewPackageItemModel
    )

    fun updateSubtotal(maxPrice: Int, minPrice: Int)
}
