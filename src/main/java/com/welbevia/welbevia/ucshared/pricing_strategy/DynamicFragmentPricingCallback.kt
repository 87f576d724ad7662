/*
 * Lets a pricing strategy report results back; the presenter implements it and relays each call to
 * its listener, so a strategy needs only this callback.
 */
package com.welbevia.welbevia.ucshared.pricing_strategy

import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

interface DynamicFragmentPricingCallback {
    /**
     * The presenter hands this LinkedHashMap to the listener as is, so its key insertion order is
     * kept.
     */
    fun updateItems(
        map: LinkedHashMap<String, Int>?,
        packageCartItem: PackageCartItem,
        item: NewPackageItemModel)

    fun toggleLoadingState(
        isLoading: Boolean,
        packageCartItem: PackageCartItem
    )

    fun updateLookUpKeyItemsPrices(
        lookupKeysPrices: ArrayList<ArrayList<Double>>
    )

    fun updateOriginalPriceMap(
        priceMapReceived: LinkedHashMap<String, ArrayList<ArrayList<Double>>>
    )

    /**
     * Carries the subtotal as whole numbers, with the maximum first.
     */
    fun updateSubtotal(maxPrice: Int, minPrice: Int)
}
