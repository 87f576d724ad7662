/*
 * Sits between a pricing strategy and a screen-side listener: requests go out to the strategy, and
 * the strategy's results come back through this object's callback methods, which forward them to
 * the listener. Construction registers the presenter with the strategy, so no separate setup call
 * is needed. The listener is held weakly, so once it is collected each forwarded result is dropped
 * without error.
 */
package com.welbevia.welbevia.ucshared.pricing_strategy

import android.content.Context
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIdItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import java.lang.ref.WeakReference

class DynamicFragmentPricingPresenter(
        iDynamicFragmentPricingStrategy: DynamicFragmentPricingStrategy,
        dynamicFragmentPricingActionListner: DynamicFragmentPricingActionListener,
        mContext: Context?
): DynamicFragmentPricingCallback {
    private val strategy = iDynamicFragmentPricingStrategy
    private val context = mContext
    /**
     * Each forward reads this with get() and a safe call, so a collected listener turns updates
     * into no-ops instead of being kept alive.
     */
    private val listenerRef = WeakReference(dynamicFragmentPricingActionListner)

    /**
     * Runs after the properties above are set; strategy must stay declared before this block or
     * registerListeners would see it unset.
     */
    init {
        registerListeners()
    }

    override fun updateItems(map: LinkedHashMap<String, Int>?, packageCartItem: PackageCartItem, item: NewPackageItemModel) {
        listenerRef.get()?.updateItems(map, packageCartItem, item)
    }
    fun requestItemValues(packageCartItem: PackageCartItem, itemKey: NewPackageItemModel) {
        strategy.fetchItemValues(packageCartItem, itemKey)
    }

    fun requestLookUpModel(
        lookUpKey: String,
        catalogIdItemList: ArrayList<CatalogIdItem>
    ) {
        strategy.fetchLookUpModelFromKeyWithFallBack(lookUpKey, catalogIdItemList)
    }

    fun getStrategy() = strategy

    /**
     * Passes isChanged explicitly, so the interface's false default is not used from here.
     */
    fun notifyItemChanged(packageCartItem: PackageCartItem, itemKey: NewPackageItemModel, isChanged: Boolean){
        strategy.onItemChanged(packageCartItem, itemKey, isChanged)
    }

    fun registerListeners() {
        strategy.setUpListners(this)
    }


    override fun toggleLoadingState(
        isLoading: Boolean,
        packageCartItem: PackageCartItem
    ) {
        listenerRef.get()?.toggleLoadingState(isLoading, packageCartItem)
    }

    override fun updateLookUpKeyItemsPrices(
        lookupKeysPrices: ArrayList<ArrayList<Double>>
    ) {
        listenerRef.get()?.updateLookUpKeyItemsPrices(lookupKeysPrices)
    }

    override fun updateOriginalPriceMap(
        priceMapReceived: LinkedHashMap<String, ArrayList<ArrayList<Double>>>
    ) {
        listenerRef.get()?.updateOriginalPriceMap(priceMapReceived)
    }

    override fun updateSubtotal(maxPrice: Int, minPrice: Int) {
        listenerRef.get()?.updateSubtotal(maxPrice, minPrice)
    }
}
