/*
 * Fetches per-catalog prices for cart packages under a non-default pricing strategy and delivers
 * them, or null, to a function supplied by the caller. fetchDynamicPackagePricing first screens
 * out cases that need no network call. It then builds a common request with service-selection
 * headers and a body whose catalog list comes from getCatalogItemList. It awaits that request as a
 * suspending call inside a main-dispatcher coroutine in GlobalScope. Each early exit and each
 * non-success result invokes the callback with null, so null means both "no dynamic pricing" and
 * "request failed".
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list

import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.PackageCartItem.ServiceItemSubtype
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIdItem
import com.welbevia.welbevia.ucshared.models.create_request.PricingStrategyModel
import com.welbevia.welbevia.ucshared.models.create_request.PricingStrategyType
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPackagePricingRequestModel
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPackagePricingResponseModel
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object DynamicPackagePricingManager {

    @JvmStatic
    @JvmOverloads
    fun fetchDynamicPackagePricing(item: PackageCartItem? = null, cartItems: List<PackageCartItem>, model: PricingStrategyModel?, categoryKey: String, callback: (List<DynamicPackagePricingResponseModel.CatalogItem>?) -> Unit): Job {

        return GlobalScope.launch(Dispatchers.Main) {

            if (model == null || model.type == PricingStrategyType.DEFAULT) {
                callback.invoke(null)
                return@launch
            }

            // A specific item is priced only if its key appears among the strategy's packages; a
            // missing or empty packages list also ends with null. For example, packages [A, B] and
            // an item keyed C invoke the callback with null and send no request.
            if (item != null) {
                val packages = model.data?.packages?.map { it.itemKey }
                if (packages == null || packages.isEmpty() || item.getmItem().itemKey !in packages) {
                    callback.invoke(null)
                    return@launch
                }
            }

            val request = UcCommonRequestModel.Builder<DynamicPackagePricingResponseModel>()
                .withRequestContract(UcServiceSelectionRequestContract.DynamicPackagePricing())
                .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())
                .setBody(
                    DynamicPackagePricingRequestModel(
                        categoryKey = categoryKey,
                        cityKey = LocationUtilImpl.cityKey,
                        location = LocationUtilImpl.locationContext,
                        catalogItemList = getCatalogItemList(model, cartItems),
                        mDeviceId = CodeUtil.getDeviceId(UcSharedApplication.appContext),
                        mVersionName = CodeUtil.getAppVersionName(),
                        mVersionCode = CodeUtil.getAppVersionCode()
                    )
                )
                .build()

            // Only a success result yields catalogs; every other ApiResult variant is reported as
            // null, so the caller sees the same value as for a missing strategy.
            when (val result = request.executeAsCoroutine()) {
                is ApiResult.SuccessResult -> {
                    callback.invoke(result.responseModel.catalogs)
                }
                else -> {
                    callback.invoke(null)
                }
            }

        }
    }

    private fun getCatalogItemList(pricingStrategy: PricingStrategyModel?, cartItems: List<PackageCartItem>): List<CatalogIdItem> {

        // The strategy's package keys drive the loop, not the cart. Null keys are dropped, and a
        // missing strategy, data or packages list gives an empty key list and so an empty catalog
        // list in the request.
        val packageKeys = pricingStrategy?.data?.packages?.mapNotNull { it.itemKey } ?: emptyList()

        val packageModelList = mutableListOf<CatalogIdItem>()
        packageKeys.forEach { key ->
            val cartItem = cartItems.firstOrNull { cartItem -> cartItem.getmItem().itemKey == key }
            if (cartItem != null) {
                // A strategy key with no matching cart item is skipped, and the first match wins.
                // Tweakable and selectable items send their flattened filter catalogs, while other
                // subtypes send an empty catalog list and are described only by quantities. Both
                // branches pass selected and max quantity as they are, with no Int.MAX_VALUE
                // substitution.
                when (cartItem.getmItem().serviceItemSubtype) {
                    ServiceItemSubtype.TWEAKABLE, ServiceItemSubtype.SELECTABLE -> {
                        packageModelList.add(
                            CatalogIdItem(
                                key,
                                cartItem.getmItem().filterCatalogList.flatMap { it.catalogs },
                                cartItem.getmItem().itemConfiguration.selectedQuantity,
                                cartItem.getmItem().itemConfiguration.maxQuantity,
                            )
                        )
                    }
                    else -> {
                        packageModelList.add(
                            CatalogIdItem(
                                key,
                                emptyList(),
                                cartItem.getmItem().itemConfiguration.selectedQuantity,
                                cartItem.getmItem().itemConfiguration.maxQuantity,
                            )
                        )
                    }
                }
            }
        }

        return packageModelList
    }


}
