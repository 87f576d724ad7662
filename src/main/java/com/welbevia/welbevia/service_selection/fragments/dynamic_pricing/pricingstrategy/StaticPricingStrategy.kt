/*
 * Computes a fixed-price subtotal for the items of the given sections, reading quantities from the
 * cart repository. Construction indexes every selected item by its key. onItemChanged takes a
 * snapshot of each item's cart quantity and computes the subtotal as it will be after the change.
 * It then asks the repository to increment or decrement, and only on success pushes the subtotal
 * and the confirmed quantity to the callback. setUpListners must run before anything publishes.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy

import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIdItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingCallback
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingStrategy

class StaticPricingStrategy(val sectionList: ArrayList<QuestionNewPackageModel.SectionItemModel>) : DynamicFragmentPricingStrategy {

    /**
     * Reading this before setUpListners throws UninitializedPropertyAccessException.
     */
    internal lateinit var pricingStrageyFlowListner: DynamicFragmentPricingCallback
    /**
     * Maps item key to model in section order; a repeated key keeps the last model.
     */
    internal var sectionItemList: LinkedHashMap<String, NewPackageItemModel>? = LinkedHashMap()
    /**
     * Snapshot of cart quantity per item key. It is rebuilt before each calculation and cleared
     * after a successful update.
     */
    internal var cartItemIdList: LinkedHashMap<String, Int>? = LinkedHashMap()
    internal val cartRepo: CartRepository = CartRepository.getInstance()

    override fun setUpListners(pricingStrageyFlowListner: DynamicFragmentPricingCallback) {
       this.pricingStrageyFlowListner = pricingStrageyFlowListner
    }

    /**
     * This runs after the property initializers declared above it, so sectionItemList is already
     * non-null.
     */
    init {
        createSectionItemsList()
    }

    override fun onItemChanged(packageCartItem: PackageCartItem, item: NewPackageItemModel, isAdded: Boolean) {
        fetchItemsQuantityFromCart()
        // The subtotal is computed before the repository call, so it reflects the expected
        // quantity, not the confirmed one.
        val subtotal = calculateSubtotal(packageCartItem, isAdded)
        updateCart(isAdded, subtotal, packageCartItem, item)
    }

    override fun fetchLookUpModelFromKeyWithFallBack(lookUpKey: String, catalogIdItemList: ArrayList<CatalogIdItem>) {
    }

    override fun fetchItemValues(packageCartItem: PackageCartItem, itemKey: NewPackageItemModel) {
        // Reports the subtotal recomputed from the cart.
        pricingStrageyFlowListner.updateSubtotal(currentSubtotal, 0)
    }

    private fun createSectionItemsList() {
        sectionList.forEach {
            it.selectedItems.forEach {
                sectionItemList!!.put(it.itemKey, it)
            }
        }
    }

    /**
     * Both branches match except for increment versus decrement. On failure nothing is published
     * and the snapshot is kept.
     */
    fun updateCart(isAdded: Boolean, subtotal: Int, packageCartItem: PackageCartItem, item: NewPackageItemModel){
        if(isAdded)
            CartRepository.getInstance().incrementItem(packageCartItem.getmItem().itemKey, packageCartItem, object : CartRepository.CartUpdateCallback {
                override fun onCartUpdated(success: Boolean, currentCartQuantity: Int) {
                    if (success) {
                        // apply writes the repository's confirmed quantity into both models before
                        // they are published, so the listener sees matching values.
                        publishValues(subtotal, packageCartItem.apply { getmItem().itemConfiguration.selectedQuantity = currentCartQuantity},
                                item.apply {
                                    itemConfiguration.selectedQuantity = currentCartQuantity
                                })
                        resetAllLists()
                    }
                }
            })
        else
            CartRepository.getInstance().decrementItem(packageCartItem.getmItem().itemKey, packageCartItem, object : CartRepository.CartUpdateCallback {
                override fun onCartUpdated(success: Boolean, currentCartQuantity: Int) {
                    if (success) {
                        publishValues(subtotal, packageCartItem.apply { getmItem().itemConfiguration.selectedQuantity = currentCartQuantity},
                                item.apply {
                                    itemConfiguration.selectedQuantity = currentCartQuantity
                                })
                        resetAllLists()
                    }
                }
            })
    }
    /**
     * Every indexed key gets an entry, with 0 when the item is not in the cart.
     */
    fun fetchItemsQuantityFromCart(){
        cartItemIdList?.clear()
        for (key in sectionItemList!!.keys) {
            val item = cartRepo.findCartItem(key, null)
            if(item != null) {
                val quantity = item.getmItem().itemConfiguration.selectedQuantity
                cartItemIdList!!.put(key, quantity)
            }else{
                cartItemIdList!!.put(key, 0)
            }
        }
    }


    /**
     * Each read refetches cart quantities, and the value is 0 when no items were indexed.
     */
    val currentSubtotal: Int
        get() {
            fetchItemsQuantityFromCart()
            return if (CodeUtil.isMapNotEmpty(cartItemIdList))  calculateCurrentSubtotal() else 0
        }

    private fun calculateCurrentSubtotal(): Int {
        var currentItemSubtotal = 0
        for ((key, value) in cartItemIdList!!) {
            // For example, quantities {a: 2, b: 1} with prices 100 and 50 give 2×100 + 1×50 = 250.
            val itemPrice = sectionItemList!![key]!!.price!!
            currentItemSubtotal += value * itemPrice.newPrice
        }
        return currentItemSubtotal
    }

    private fun calculateSubtotal(packageCartItem: PackageCartItem, isAdded: Boolean): Int {
        var subtotal = 0
        for ((key, itemQuantity) in cartItemIdList!!) {
            val itemPrice = sectionItemList!![key]!!.price
            var currentItemQuantity = itemQuantity
            // Only the changed item is adjusted by one. Adding b to the example above gives 2×100
            // + 2×50 = 300.
            if (key == packageCartItem.getmItem().itemKey) {
                if (isAdded) {
                    currentItemQuantity++
                } else {
                    currentItemQuantity--
                }
            }
            subtotal += currentItemQuantity * itemPrice!!.newPrice
        }
        return subtotal
    }

    fun resetAllLists(){
        cartItemIdList?.clear()
    }

    /**
     * The subtotal is sent before the item update, and updateItems gets null as its first
     * argument.
     */
    fun publishValues(subTotal: Int, packageCartItem: PackageCartItem, item: NewPackageItemModel){
        pricingStrageyFlowListner.updateSubtotal(subTotal, 0)
        pricingStrageyFlowListner.updateItems(null, packageCartItem, item)
    }


    fun fetchLookUpModelFromKey(lookUpKey: String): java.util.ArrayList<java.util.ArrayList<Double>>? {
        return null
    }

}
