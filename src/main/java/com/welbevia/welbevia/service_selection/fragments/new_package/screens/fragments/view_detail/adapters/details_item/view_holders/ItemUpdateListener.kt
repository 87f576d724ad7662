/*
 * Callback contract for item rows on the detail screen, extending DetailsItemActionListener. Rows
 * report quantity and variant increments and decrements, each with the item model, an id and a
 * screen name. They also ask the host to update the next button or show and hide its loader,
 * refresh cart items from catalog data, open the edit screen for a cart item, and add an add-ons
 * template.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageView
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.DetailsItemActionListener
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPackagePricingResponseModel.CatalogItem

interface ItemUpdateListener : DetailsItemActionListener {
    fun updateNextButton()

    fun sendSKUDetailsVariantsViewedEvent(model: NewPackageItemModel)

    fun sendSKUDetailsVariantsDecrementEvent(
        model: NewPackageItemModel,
        variant: NewPackageItemModel.VariantUiInfo,
        id: String,
        screenName: String
    )

    fun sendSKUDetailsVariantsIncrementEvent(
        model: NewPackageItemModel,
        variant: NewPackageItemModel.VariantUiInfo,
        id: String,
        screenName: String
    )

    fun sendSKUDetailsIncrementItemQuantityEvent(
        model: NewPackageItemModel,
        id: String,
        screenName: String
    )

    fun sendSKUDetailsDecrementItemQuantityEvent(
        model: NewPackageItemModel,
        id: String,
        screenName: String
    )

    fun hideNextButtonLoader()

    fun showNextButtonLoader()

    /**
     * The list is nullable, so implementers have to handle a null catalog list as well as an empty
     * one.
     */
    fun updateCartItemsForCatalogs(catalogs: List<CatalogItem>?)

    fun openEditScreen(cartItem: PackageCartItem)

    fun addAddOnsTemplateAndScroll(bodyModel: PackageItemDetailsModel)

    /**
     * Implementers expose an EditablePackageView here as a property, so callers read it rather
     * than calling a method.
     */
    val editableSheetCallback: EditablePackageView

}
