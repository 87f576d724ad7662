/*
 * Sends an add-ons details request for the packages in the cart and hands the resulting package
 * template, or null, to a function supplied by the caller. getAddOns launches a main-dispatcher
 * coroutine that builds the request body from getCatalogItemList plus city, location, device and
 * app-version values. It passes the request to PostOfficeClient along with an
 * AddOnsResponseCallback that wraps the caller's function. Because getCatalogItemList reads the
 * shared CartRepository instance, the body reflects the cart at the moment the coroutine runs.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list

import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.welbevia.service_selection.fragments.new_package.models.add_ons_details.AddOnsDetailsRequestModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.PackageCartItem.ServiceItemSubtype
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AddOnsManager {

    /**
     * The coroutine runs in GlobalScope, so no screen or view model cancels it; the returned Job
     * is the only handle for cancelling it. The body, including the catalog list, is built inside
     * the launched block rather than at call time.
     */
    @JvmStatic
    fun getAddOns(cartItems: List<PackageCartItem>, splId: String, categoryKey: String, callback: (PackageItemDetailsModel?) -> Unit): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            PostOfficeClient.execute(
                    AddOnsDetailsRequest(
                            AddOnsDetailsRequestModel(
                                    getCatalogItemList(cartItems),
                                    splId,
                                    categoryKey,
                                    LocationUtilImpl.cityKey,
                                    LocationUtilImpl.locationContext,
                                    CodeUtil.getDeviceId(UcSharedApplication.appContext),
                                    CodeUtil.getAppVersionName(),
                                    CodeUtil.getAppVersionCode()
                            )
                    ),
                    AddOnsResponseCallback(callback)
            )
        }
    }

    private fun getCatalogItemList(cartItems: List<PackageCartItem>): List<AddOnsDetailsRequestModel.PackageModel> {

        val packageModelList = mutableListOf<AddOnsDetailsRequestModel.PackageModel>()
        // The loop follows the repository's key order, and cartItems only supplies details. A
        // repository key with no matching cart item is skipped, and if several cart items share a
        // key the first one is used. For example, repository keys [A, B] with cartItems for B and
        // C yield a single PackageModel for B.
        CartRepository.getInstance().itemMap.keys.forEach { key ->
            val cartItem = cartItems.firstOrNull { cartItem -> cartItem.getmItem().itemKey == key }
            if (cartItem != null) {
                // Tweakable and selectable items send every catalog from all their filter catalog
                // groups, flattened into one variant list. Any other subtype sends only its
                // selected catalog ids. In both branches a null maxQuantity becomes Int.MAX_VALUE.
                when (cartItem.getmItem().serviceItemSubtype) {
                    ServiceItemSubtype.TWEAKABLE, ServiceItemSubtype.SELECTABLE -> {
                        packageModelList.add(
                            AddOnsDetailsRequestModel.PackageModel(
                                key,
                                cartItem.getmItem().itemConfiguration.selectedQuantity,
                                cartItem.getmItem().filterCatalogList.flatMap { it.catalogs }.map { catalogIds ->
                                    AddOnsDetailsRequestModel.PackageModel.VariantModel(
                                        catalogIds.idString,
                                        catalogIds.quantityValue,
                                        catalogIds.maxQuantity ?: Int.MAX_VALUE
                                    )
                                }
                            )
                        )
                    }
                    else -> {
                        packageModelList.add(
                            AddOnsDetailsRequestModel.PackageModel(
                                key,
                                cartItem.getmItem().itemConfiguration.selectedQuantity,
                                cartItem.getmItem().selectedCatalogIds.map { catalogIds ->
                                    AddOnsDetailsRequestModel.PackageModel.VariantModel(
                                        catalogIds.idString,
                                        catalogIds.quantityValue,
                                        catalogIds.maxQuantity ?: Int.MAX_VALUE
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }

        return packageModelList
    }
}
