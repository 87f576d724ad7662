/*
 * Watches cart updates and opens a full-screen preference selection bottom sheet for qualifying
 * cart items. observeCart registers the observer, and only when the user is logged in. Each
 * emitted PackageCartItem goes to onCartItemChanged, which requires configuration type 1 and a
 * matching entry in CartRepository before it passes the selected catalog ids to collectAndShow.
 * collectAndShow gathers the attributes of each variant that allows customer preference and builds
 * a key from the item key and those ids. It shows the sheet only when it found at least one
 * variant, sending the attributes as a JSON wrapper.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext
import com.welbevia.analytics_client.ucanalytics.AnalyticsListener
import com.welbevia.welbevia.ucshared.bottom_sheet.UcBottomSheetDialogFragmentV2
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds
import com.welbevia.welbevia.ucshared.models.create_request.Variant
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONArray
import org.json.JSONObject

class PreferenceSelectionLauncher(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner,
    private val variantMap: Map<String, Variant>?,
    private val analyticsListener: AnalyticsListener?
) {
    /**
     * Fragment tag used when the bottom sheet is shown.
     */
    private val tag = "preference_selection"

    /**
     * Kept as a field so that one instance is registered, and its lifecycle owner scopes the
     * updates.
     */
    private val observer = Observer<PackageCartItem> { packageCartItem ->
        onCartItemChanged(packageCartItem)
    }

    private fun onCartItemChanged(packageCartItem: PackageCartItem) {
        // Only items whose configuration is present and has type 1 qualify. The item must also
        // still be found in the cart by item key and bundle id.
        if (packageCartItem.getmItem()?.itemConfiguration != null &&
            packageCartItem.getmItem().itemConfiguration.type == 1
        ) {
            CartRepository.getInstance().findCartItem(
                packageCartItem.getmItem().itemKey, packageCartItem.getmItem().bundleId
            )?.let {
                packageCartItem.getmItem()?.selectedCatalogIds?.let { selectedIds ->
                    collectAndShow(selectedIds, packageCartItem.getmItem().itemKey)
                }
            }
        }
    }

    /**
     * Example: item "k1" with selected ids a, b and c, where only a and c allow customer
     * preference, gives key "k1:a:c" and two attribute entries. A null variantMap, or no
     * qualifying id, shows nothing.
     */
    fun collectAndShow(selectedIds: ArrayList<CatalogIds>, item: String?) {
        var attributesList = ArrayList<Any?>()
        var key: String = item ?: ""
        variantMap?.let { map ->
            selectedIds.forEach {
                val id = it.id
                // An id is skipped when it is missing from the map or when
                // customerPreferenceAvailable is false or null.
                if (map[id] != null && map[id]?.details?.customerPreferenceAvailable == true) {
                    attributesList.add(map[id]?.details?.attributes)
                    key = "$key:$id"
                }
            }
        }
        if (attributesList.isNotEmpty()) {
            showPreferenceSheet(attributesList, key)
        }
    }

    /**
     * Reports product details when a fragment tagged package_details is present in this fragment
     * manager, and product selection otherwise.
     */
    fun sourceScreen(): String {
        return if (fragmentManager.findFragmentByTag("package_details") != null) {
            AnalyticsContext.PRODUCT_DETAILS.value
        } else {
            AnalyticsContext.PRODUCT_SELECTION.value
        }
    }

    /**
     * The list is serialized with Gson and then parsed into a JSONArray, so it is nested as an
     * array and not as a string. The result has the form
     * {"attributes":[...],"is_style_catalog":false}.
     */
    private fun attributesJson(attributesList: ArrayList<Any?>): String {
        val gson = Gson()
        val json = gson.toJson(attributesList)
        val attributes = JSONArray(json)
        val attributesWrapperJsonObject = JSONObject()
        attributesWrapperJsonObject.put("attributes", attributes)
        attributesWrapperJsonObject.put("is_style_catalog", false)
        return attributesWrapperJsonObject.toString()
    }

    fun observeCart() {
        // When no user is logged in, no observer is registered, so cart changes never open the
        // sheet.
        if (LoginUtilImpl.isUserLoggedIn())
            CartRepository.getInstance().getCartItemUpdates().observe(lifecycleOwner, observer)
    }

    /**
     * Public, so callers can open the sheet directly without a cart update. The sheet always uses
     * the CART page flow.
     */
    fun showPreferenceSheet(attributesList: ArrayList<Any?>, key: String) {
        val preferenceSelectionFragment = PreferenceSelectionFragment.newInstance(
            attributesJson(attributesList),
            key,
            sourceScreen(),
            PreferenceSelectionFragment.PageFlow.CART
        ).apply {
            setAnalyticsListener(analyticsListener)
        }
        // Configured as full screen, not hideable, not draggable and not cancellable by touching
        // outside, with the collapsed state skipped.
        UcBottomSheetDialogFragmentV2(
            startFragment = preferenceSelectionFragment,
            config = UcBottomSheetDialogFragmentV2.BottomSheetConfig(
                isFullScreen = true,
                isHideable = false,
                isDraggable = false,
                isCancellableOnTouchOutside = false,
                skipCollapsed = true
            )
        ).show(fragmentManager, tag)
    }
}
