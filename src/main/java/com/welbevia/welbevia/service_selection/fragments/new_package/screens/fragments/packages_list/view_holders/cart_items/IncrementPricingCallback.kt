/*
 * Handles the dynamic pricing response that an increment started. It reports the new quantity and
 * the item's current newPrice to the host through addPackage. It then sets the button from the
 * repository's stored quantity, applies the returned catalog prices to the cart items, and hides
 * the loader the increment handler showed.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items

import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPackagePricingResponseModel
import com.welbevia.welbevia.widgetstore.add_button_2.AddButton2

/** Callback for dynamic pricing response after increment */
class IncrementPricingCallback(
    private val holder: ServiceItemViewHolder,
    private val quantity: Int,
    private val button: AddButton2
) : (List<DynamicPackagePricingResponseModel.CatalogItem>?) -> Unit {
    
    override fun invoke(dynamicPricingCatalogs: List<DynamicPackagePricingResponseModel.CatalogItem>?) {
        holder.callback.addPackage(
            holder.item, holder.item.itemKey, quantity.toString(),
            holder.item.price?.newPrice.toString()
        )
        // The button's quantity comes from the repository, not from this callback's quantity
        // argument.
        button.setQuantity(
            holder.repo.getItemQuantity(holder.item.itemKey, holder.item.bundleId)
        )
        // Update cartItems with dynamic prices
        holder.callback.updateCartItemsForCatalogs(dynamicPricingCatalogs)
        holder.callback.hideNextButtonLoader()
    }
}
