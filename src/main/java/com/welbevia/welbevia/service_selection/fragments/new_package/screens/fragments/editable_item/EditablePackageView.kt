/*
 * Declares what the editable package sheet needs from its host. It covers calls to read, modify
 * and refresh package cart items, a request to fetch an item's details with a callback, and
 * control of the next button and its loader. It also exposes read-only data such as the catalog,
 * filter, domain and variant maps, the pricing and subscription models, and display texts.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.CatalogData
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds
import com.welbevia.welbevia.ucshared.models.create_request.Domain
import com.welbevia.welbevia.ucshared.models.create_request.Filter
import com.welbevia.welbevia.ucshared.models.create_request.FilterGroup
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.PricingStrategyModel
import com.welbevia.welbevia.ucshared.models.create_request.Variant
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPackagePricingResponseModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel

interface EditablePackageView {

    /**
     * The non-null return type means each call either yields a cart item for the key or throws.
     */
    fun getPackageCartItem(itemKey: String): PackageCartItem

    fun onItemModified(item: PackageCartItem)
    fun openViewDetailsForItem(itemKey: String, actionType: PackageItemDetailsActionType)
    /**
     * The list is nullable, so implementations have to accept null.
     */
    fun updateCartItemsForCatalogs(catalogItems: List<DynamicPackagePricingResponseModel.CatalogItem>?)
    fun updateItem(key: String, name: String, model: NewPackageItemModel, isNew: Boolean)
    fun updateNextButton()
    /**
     * Results come back through the given ResponseCallbackHolder, typed to the bottom sheet and an
     * EditPackageModel, rather than as a return value.
     */
    fun fetchItem(
            key: String,
            catalogIds: ArrayList<CatalogIds>,
            selectedKeys: ArrayList<String>,
            tags: List<String>?,
            extra: String?,
            extraKey: String?,
            callback: ResponseCallbackHolder<EditablePackageBottomSheet, EditPackageModel>
    )

    /**
     * Paired with showNextButtonLoader to switch the loading state of the next button off and on.
     */
    fun hideNextButtonLoader()
    fun showNextButtonLoader()
    val isAddonsEnabled: Boolean

    val pricingStrategy: PricingStrategyModel?

    val packageCartItemsForCart: List<PackageCartItem>
    /**
     * Keyed by string identifiers; catalogMap, filterMap, filterGroups and domainMap are read-only
     * Map views for the sheet.
     */
    val catalogMap: Map<String, CatalogData>
    val filterMap: Map<String, Filter>
    val filterGroups: Map<String, FilterGroup>
    val domainMap: Map<String, Domain>
    val happyHourManager: HappyHourProvider
    val categoryKey: String?
    val splId: String

    val variants: Map<String, Variant>
    val subscriptionModel: SubscriptionDetailsModel

    val categoryQuestionId: String
    val rateCardUrl: String
    val questionTag: String
    val answerTag: String
    val eventPageName: String
    val estimatedPriceText: String
    val estimatedPriceDisclaimerText: String
}
