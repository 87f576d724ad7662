/*
 * Works out staggered bundle prices from a table keyed by the quantity of every item in a fixed
 * order, such as "1,0,2", whose value holds price rows that sum to the bundle subtotal. An entry
 * point (fetchItemValues, onItemChanged or fetchLookUpModelFromKeyWithFallBack) loads cart
 * quantities into cartItemIdList and builds a key. When priceMap lacks that key, it asks the
 * pricing service, merges the reply into priceMap and resumes in the matching on...Response
 * method. Once the current key and every next-quantity key are known, it stores each item's
 * marginal price, may change the cart, and reports the subtotal, saving and marginals to the
 * callback. That callback is set by setUpListners, which must run before any entry point.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy

import android.text.TextUtils
import android.util.Log
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIdItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPricingMapBodyModel
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPricingMapResponseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingStrategy
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingCallback
import com.welbevia.utilities.Utils

/**
 * pricingModel supplies the starting price and order maps, and sectionList supplies the item
 * models. categoryKey must be non-null whenever a request body is built, because the !! there
 * throws otherwise.
 */
class StaggeredPricingStrategy(
    var pricingModel: QuestionNewPackageModel.PricingModel,
    val sectionList: java.util.ArrayList<QuestionNewPackageModel.SectionItemModel>,
    val categoryKey: String?
) : DynamicFragmentPricingStrategy {
    /**
     * Maps each item key to its row index in a price entry. Its key order also fixes the position
     * of each quantity in every lookup key.
     */
    internal var orderMap: LinkedHashMap<String, Int>? = null
    /**
     * Maps a lookup key to price rows: the outer list is indexed by an item's orderMap position
     * and the inner one by that item's quantity. Summing all the values gives the bundle subtotal.
     * Server replies are merged in with putAll, so the map grows over time and a later reply
     * overwrites an earlier entry for the same key.
     */
    internal var priceMap: LinkedHashMap<String, ArrayList<ArrayList<Double>>>? = null
    /**
     * Maps each item key to its cart quantity. fetchItemsQuantityFromCart rebuilds it at the start
     * of each entry point, it is cleared after a cart update, and getLookUpKey also writes the
     * pending quantity into it.
     */
    internal var cartItemIdList: LinkedHashMap<String, Int>? = LinkedHashMap()
    /**
     * Maps each item key to the extra cost of adding one more of that item, which is the next
     * lookup sum minus the current sum. updateNextLookUpList creates it on first use.
     */
    internal var nextLookUpitemIdList: LinkedHashMap<String, Int>? = null
    /**
     * Maps each item key to its model, which provides the undiscounted newPrice used by
     * calculateOriginalPrice.
     */
    internal var sectionItemList: LinkedHashMap<String, NewPackageItemModel>? = LinkedHashMap()
    val cartRepo: CartRepository = CartRepository.getInstance()
    internal lateinit var pricingStrageyFlowListner: DynamicFragmentPricingCallback

    /**
     * This block runs after the field initializers above it, so sectionItemList already exists
     * when createSectionItemsList fills it. Moving this block above that declaration would make it
     * hit a null map.
     */
    init {
        priceMap = pricingModel.pricingConfig.priceMap
        orderMap = pricingModel.pricingConfig.orderMap
        createSectionItemsList()
    }

    /**
     * Returns the undiscounted subtotal as quantity times newPrice for each cart item, e.g. 2 ×
     * 300 + 1 × 400 = 1000. Each key in cartItemIdList must also be in sectionItemList, or the !!
     * throws.
     */
    private fun calculateOriginalPrice(): Int {
        var subtotal: Int = 0
        cartItemIdList!!.map { (itemId, quantity) ->
            subtotal += quantity * (sectionItemList!![itemId]!!.price!!.newPrice)
        }
        return subtotal
    }

    private fun checkIfCurrentLookUpKeyIsAvailable(currentLookupKey: String): Boolean {
        return fetchLookUpModelFromKey(currentLookupKey) != null
    }

    /**
     * Returns true only if, for every cart item, the key with that item raised by one is in
     * priceMap. An empty cart list returns true. The return inside the map lambda exits this
     * method at the first missing key.
     */
    private fun checkIfNextLookUpSumKeysAreAvaialble(): Boolean {
        cartItemIdList!!.map { (itemId, _) ->
            if (fetchLookUpModelFromKey(getNextLookUpKey(itemId)) == null) {
                return false
            }
        }
        return true

    }

    /**
     * Builds the request body's catalogue list from the section whose key matches the cart item's.
     * The loop does not stop early, so if several sections share the key the last one wins, and if
     * none match the list is empty. Quantities come from cartItemIdList and are null for items not
     * loaded there.
     */
    private fun createCatalogIdList(packageCartItem: PackageCartItem): java.util.ArrayList<CatalogIdItem> {
        val catalogIDItemList = java.util.ArrayList<CatalogIdItem>()

        var index: Int = -1
        for (i in sectionList.indices) {
            if (sectionList[i].sectionKey == packageCartItem.sectionKey)
                index = i
        }

        if (index != -1) {

            sectionList[index].selectedItems.map { itemModel ->
                val selectedCatalogIdentifiers = itemModel.selectedCatalogIds
                val quantity = cartItemIdList!![itemModel.itemKey]
                catalogIDItemList.add(
                    CatalogIdItem(
                        itemModel.itemKey,
                        selectedCatalogIdentifiers,
                        quantity
                    )
                )
            }
        }

        return catalogIDItemList
    }

    /**
     * Flattens every section's selected items into sectionItemList; when a key appears twice, the
     * later model is kept.
     */
    private fun createSectionItemsList() {
        sectionList.map {
            it.selectedItems.map {
                sectionItemList!![it.itemKey] = it
            }
        }
    }

    /**
     * Asks the pricing service for entries for the given catalogue list and, on success, passes
     * them to onCurrentLookupSum along with the key to resolve. On error it only shows the
     * message, since this path never turns the loading state on.
     */
    private fun fetchKeysForCurrentLookUp(
        catalogIdList: ArrayList<CatalogIdItem>,
        lookUpKey: String
    ) {
        val requestModel = UcCommonRequestModel.Builder<DynamicPricingMapResponseModel>()
            .withRequestContract(UcServiceSelectionRequestContract.DynamicPricingOptions())
            .setBody(DynamicPricingMapBodyModel(
                categoryKey!!, LocationUtilImpl.cityKey, catalogIdList, CodeUtil.getDeviceId(
                    UcSharedApplication.appContext
                ), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode()
            )
            )
            .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())
            .setResponseListener(object : ResponseCallbackHolder<StaggeredPricingStrategy,
                    DynamicPricingMapResponseModel>(this) {


                // Reaches the strategy through listenerRef, so nothing runs if that yields null.
                override fun onSuccess(responseModel: DynamicPricingMapResponseModel) {
                    listenerRef.get()?.let {
                        listenerRef.get()!!.onCurrentLookupSum(
                            responseModel,
                            lookUpKey
                        )
                    }
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    listenerRef.get()?.let {
                        Utils.showNonEmptyToast(
                            UcSharedApplication.appContext,
                            errorModel.detail
                        )
                    }
                }
            }).build()
        requestModel.execute();
    }

    /**
     * Requests price entries for the cart item's section and resumes in onLookupResponse, passing
     * every flow argument through unchanged. isItemChange tells the response handler whether the
     * key itself still has to be priced, or whether only next-quantity keys were missing.
     */
    private fun fetchKeysForLookUp(
        item: NewPackageItemModel,
        packageCartItem: PackageCartItem,
        currentLookUpSum: Int,
        isIncremented: Boolean,
        isItemChange: Boolean,
        lookUpKey: String
    ) {
        val requestModel = UcCommonRequestModel.Builder<DynamicPricingMapResponseModel>()
            .withRequestContract(UcServiceSelectionRequestContract.DynamicPricingOptions())
            .setBody(
                DynamicPricingMapBodyModel(
                    categoryKey!!,
                    LocationUtilImpl.cityKey,
                    createCatalogIdList(packageCartItem),
                    CodeUtil.getDeviceId(UcSharedApplication.appContext),
                    CodeUtil.getAppVersionName(),
                    CodeUtil.getAppVersionCode()
                )
            )
            .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())

            .setResponseListener(object :
                ResponseCallbackHolder<StaggeredPricingStrategy, DynamicPricingMapResponseModel>(
                    this
                ) {


                override fun onSuccess(responseModel: DynamicPricingMapResponseModel) {
                    listenerRef.get()?.let {
                        listenerRef.get()!!.onLookupResponse(
                            responseModel,
                            item,
                            packageCartItem,
                            currentLookUpSum,
                            isIncremented,
                            isItemChange,
                            lookUpKey
                        )
                    }
                }

                // Turns off the loading state that the caller switched on before sending, so a
                // failed request does not leave the item stuck loading.
                override fun onError(errorModel: ResponseErrorModel) {
                    listenerRef.get()?.let {
                        Utils.showNonEmptyToast(
                            UcSharedApplication.appContext,
                            errorModel.detail
                        )
                        listenerRef.get()!!.pricingStrageyFlowListner.toggleLoadingState(
                            false,
                            packageCartItem
                        )
                    }

                }
            }).build()
        requestModel.execute();
    }


    /**
     * Sends the same request as fetchKeysForLookUp but resumes in onLookupWithoutUpdateResponse,
     * which publishes prices without changing the cart. Here isIncremented only decides whether
     * the response must recompute from the key.
     */
    private fun fetchKeysForLookUpWithoutUpdate(
        item: NewPackageItemModel,
        packageCartItem: PackageCartItem,
        currentLookUpSum: Int,
        isIncremented: Boolean,
        lookUpKey: String
    ) {
        val requestModel = UcCommonRequestModel.Builder<DynamicPricingMapResponseModel>()
            .withRequestContract(UcServiceSelectionRequestContract.DynamicPricingOptions())
            .setBody(
                DynamicPricingMapBodyModel(
                    categoryKey!!,
                    LocationUtilImpl.cityKey,
                    createCatalogIdList(packageCartItem),
                    CodeUtil.getDeviceId(UcSharedApplication.appContext),
                    CodeUtil.getAppVersionName(),
                    CodeUtil.getAppVersionCode()
                )
            )
            .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())

            .setResponseListener(object :
                ResponseCallbackHolder<StaggeredPricingStrategy, DynamicPricingMapResponseModel>(
                    this
                ) {


                override fun onSuccess(responseModel: DynamicPricingMapResponseModel) {
                    listenerRef.get()?.let {
                        listenerRef.get()!!.onLookupWithoutUpdateResponse(
                            responseModel,
                            item,
                            packageCartItem,
                            currentLookUpSum,
                            isIncremented,
                            lookUpKey
                        )
                    }
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    listenerRef.get()?.let {
                        Utils.showNonEmptyToast(
                            UcSharedApplication.appContext,
                            errorModel.detail
                        )
                        listenerRef.get()!!.pricingStrageyFlowListner.toggleLoadingState(
                            false,
                            packageCartItem
                        )
                    }

                }
            }).build()
        requestModel.execute();
    }

    /**
     * Joins each orderMap item's current quantity with commas in orderMap order, e.g. keys A, B, C
     * with quantities 1, 0, 2 give "1,0,2". The comma check works because every appended quantity
     * is a non-empty string.
     */
    private fun getCurrentLookUpKey(): String {
        var lookUpKey: String = ""
        orderMap!!.keys.map {
            val itemQuantity: Int?? = cartItemIdList!![it]
            if(!TextUtils.isEmpty(lookUpKey))
                lookUpKey += ","
            lookUpKey += itemQuantity
        }

        return lookUpKey
    }

    /**
     * Adds every price in every row and truncates to Int after each addition, so 10.7 then 5.6
     * gives 10 and then 15, not 16. A null entry sums to 0.
     */
    private fun getCurrentLookUpSum(currentLookUp: java.util.ArrayList<java.util.ArrayList<Double>>?): Int {
        var lookUpSum: Int = 0


        if(currentLookUp == null)
            return 0

        for (childArray in currentLookUp) {
            for (value in childArray) {
                lookUpSum = (lookUpSum + value).toInt()

            }
        }


        return lookUpSum
    }

    /**
     * With the key's sum in hand, goes straight to the cart update if every next-quantity key is
     * cached. Otherwise it shows loading and fetches with isItemChange false, so the response
     * skips directly to updating the cart with this same sum.
     */
    private fun getCurrentSubtotalAndNextLookup(
        lookUpKey: String,
        isIncremented: Boolean,
        item: PackageCartItem,
        model: NewPackageItemModel
    ) {

        val currentLookUp: java.util.ArrayList<java.util.ArrayList<Double>>? =
            fetchLookUpModelFromKey(lookUpKey)

        val currentLookUpSum: Int = getCurrentLookUpSum(currentLookUp)

        if (checkIfNextLookUpSumKeysAreAvaialble()) {
            updateNextLookUpList(currentLookUpSum)
            updateCart(isIncremented, currentLookUpSum, item, model)
        } else {
            pricingStrageyFlowListner.toggleLoadingState(true, item)
            fetchKeysForLookUp(model, item, currentLookUpSum, isIncremented, false, lookUpKey)
        }
    }

    /**
     * Works like getCurrentSubtotalAndNextLookup but publishes without touching the cart. The
     * fetch passes false, so the response publishes this sum directly instead of recomputing it.
     */
    private fun getCurrentSubtotalAndNextLookupWithoutUpdate(
        lookUpKey: String,
        item: PackageCartItem,
        model: NewPackageItemModel
    ) {

        val currentLookUp: java.util.ArrayList<java.util.ArrayList<Double>>? =
            fetchLookUpModelFromKey(lookUpKey)

        val currentLookUpSum: Int = getCurrentLookUpSum(currentLookUp)

        if (checkIfNextLookUpSumKeysAreAvaialble()) {
            updateNextLookUpList(currentLookUpSum)
            publishValues(currentLookUpSum, item, model)
        } else {
            pricingStrageyFlowListner.toggleLoadingState(true, item)
            fetchKeysForLookUpWithoutUpdate(model, item, currentLookUpSum, false, lookUpKey)
        }
    }

    /**
     * Returns the price of one item at its selected quantity: its orderMap position picks the row
     * and the quantity picks the value, e.g. position 1 and quantity 2 read currentLookUp[1][2]. A
     * null entry gives 0.0.
     */
    private fun getDiscountedItemValue(
        currentLookUp: java.util.ArrayList<java.util.ArrayList<Double>>?,
        packageCartItem: PackageCartItem
    ): Double {


        if(currentLookUp == null)
            return 0.0

        val position = orderMap!![packageCartItem.item.itemKey]
        val currentPriceArray = currentLookUp!![position!!]
        val itemDiscountedPrice = currentPriceArray[packageCartItem.item.itemConfiguration.selectedQuantity]

        return itemDiscountedPrice
    }

    /**
     * Builds the key as getCurrentLookUpKey does, but with the current item's quantity raised or
     * lowered by one. It also stores that new quantity in cartItemIdList, so
     * calculateOriginalPrice later counts the pending change. E.g. A=1 and B=2 with B incremented
     * give "1,3" and set B to 3.
     */
    private fun getLookUpKey(currentItemId: String, isItemIncremented: Boolean): String {
        var lookUpKey: String = ""
        orderMap!!.keys.map {
            var itemQuantity: Int?? = cartItemIdList!![it]

            if(!TextUtils.isEmpty(lookUpKey))
                lookUpKey += ","


            if (it == currentItemId) {
                itemQuantity = if (isItemIncremented) itemQuantity!! + 1 else itemQuantity!! - 1
                cartItemIdList!![it] = itemQuantity
            }
            lookUpKey += itemQuantity
        }

        return lookUpKey
    }

    /**
     * Returns the bundle sum if one more of itemId were added, or 0 when that key is not cached.
     */
    private fun getNextIndexLookUpSum(
        itemId: String
    ): Int {

        return getCurrentLookUpSum(fetchLookUpModelFromKey(getNextLookUpKey(itemId)))
    }

    /**
     * Builds the key like getLookUpKey with an increment, but leaves cartItemIdList unchanged.
     */
    private fun getNextLookUpKey(currentItemId: String): String {
        var lookUpKey: String = ""
        orderMap!!.keys.map {
            var itemQuantity: Int?? = cartItemIdList!![it]
            Log.e("item quan", "" + itemQuantity)

            if(!TextUtils.isEmpty(lookUpKey))
                lookUpKey += ","

            if (it == currentItemId) {
                itemQuantity = itemQuantity!! + 1
            }
            lookUpKey += itemQuantity

        }

        return lookUpKey
    }

    /**
     * Stores each item's marginal price relative to the current sum i, e.g. a current sum of 500
     * and A's next key summing to 650 give A → 150. Callers first make sure every next key is
     * cached, because a missing key would sum to 0 and produce a negative value.
     */
    private fun updateNextLookUpList(i: Int) {
        if (nextLookUpitemIdList == null) nextLookUpitemIdList = LinkedHashMap()
        cartItemIdList!!.keys.map {
            nextLookUpitemIdList!![it] = getNextIndexLookUpSum(it) - i
        }
    }

    private fun updateOriginalPriceMap(newMap: LinkedHashMap<String, ArrayList<ArrayList<Double>>>) {
        pricingStrageyFlowListner.updateOriginalPriceMap(newMap)
    }

    /**
     * Prices the current cart without changing it. If its key is cached, the sum and marginals are
     * computed at once; otherwise loading is shown and a fetch is sent with sum 0 and true, which
     * makes the response recompute from the key after merging.
     */
    override fun fetchItemValues(
        packageCartItem: PackageCartItem,
        item: NewPackageItemModel
    ) {
        fetchItemsQuantityFromCart()
        val currentLookUpKey = getCurrentLookUpKey()
        if (checkIfCurrentLookUpKeyIsAvailable(currentLookUpKey))
            getCurrentSubtotalAndNextLookupWithoutUpdate(currentLookUpKey, packageCartItem, item)
        else {
            pricingStrageyFlowListner.toggleLoadingState(true, packageCartItem)
            fetchKeysForLookUpWithoutUpdate(item,packageCartItem, 0,true, currentLookUpKey)
        }
    }

    /**
     * Rebuilds cartItemIdList with one entry per orderMap key, using the cart's selected quantity
     * or 0 when the item is not in the cart. This way every later key has a value for each
     * position.
     */
    fun fetchItemsQuantityFromCart() {
        cartItemIdList?.clear()
        /*fetch item's quantities from cart */
        orderMap!!.keys.map {
            val populatedCartItem = cartRepo.findCartItem(it, null)
            if (populatedCartItem != null) {
                val quantity = populatedCartItem.item.itemConfiguration.selectedQuantity
                cartItemIdList!![it] = quantity
            } else {
                cartItemIdList!![it] = 0
            }
        }
    }

    fun fetchLookUpModelFromKey(lookUpKey: String): ArrayList<java.util.ArrayList<Double>>? {
        return priceMap!![lookUpKey]
    }

    /**
     * Sends the cached price rows for lookUpKey to the callback, or fetches them first and
     * delivers them through onCurrentLookupSum.
     */
    override fun fetchLookUpModelFromKeyWithFallBack(
        lookUpKey: String,
        catalogIdItemList: ArrayList<CatalogIdItem>
    ) {
        if (checkIfCurrentLookUpKeyIsAvailable(lookUpKey))
            pricingStrageyFlowListner.updateLookUpKeyItemsPrices(
                fetchLookUpModelFromKey(
                    lookUpKey
                )!!
            )
        else {
            fetchKeysForCurrentLookUp(catalogIdItemList, lookUpKey)
        }
    }

    /**
     * Returns the subtotal for the cart as it stands, or 0 when its key is not cached or no
     * quantities were loaded. It never starts a request.
     */
    fun getCurrentSubtotal(): Int {
        fetchItemsQuantityFromCart()
        val currentLookUpKey = getCurrentLookUpKey()
        if(checkIfCurrentLookUpKeyIsAvailable(currentLookUpKey) && CodeUtil.isMapNotEmpty(cartItemIdList))
            return getCurrentLookUpSum(fetchLookUpModelFromKey(currentLookUpKey))

        return 0
    }

    /**
     * Merges the reply into priceMap and forwards the new entries. It then expects lookUpKey to be
     * present in the merged map, and passes its rows on only when they are non-empty.
     */
    fun onCurrentLookupSum(responseModel: DynamicPricingMapResponseModel, lookUpKey: String) {
        val newMap = responseModel.mpricingConfig!!.priceMap!!
        priceMap!!.putAll(newMap)
        updateOriginalPriceMap(newMap)
        val currentItemLookupPricances = fetchLookUpModelFromKey(lookUpKey)!!
        if (CodeUtil.isArrayNotEmpty(currentItemLookupPricances))
            pricingStrageyFlowListner.updateLookUpKeyItemsPrices(currentItemLookupPricances)
    }

    /**
     * Handles a one-step quantity change for one item, where getLookUpKey both builds the key for
     * the new quantity and records that quantity. If the key is cached, the flow continues
     * synchronously. Otherwise it fetches with sum 0 and isItemChange true, so the response reruns
     * getCurrentSubtotalAndNextLookup once the key is merged.
     */
    override fun onItemChanged(
        packageCartItem: PackageCartItem,
        item: NewPackageItemModel,
        isIncremented: Boolean
    ) {
        fetchItemsQuantityFromCart()
        val itemKey = packageCartItem.item.itemKey
        val lookUpKey = getLookUpKey(itemKey, isIncremented)
        if (checkIfCurrentLookUpKeyIsAvailable(lookUpKey)) {
            getCurrentSubtotalAndNextLookup(lookUpKey, isIncremented, packageCartItem, item)
        } else {
            pricingStrageyFlowListner.toggleLoadingState(true, packageCartItem)
            fetchKeysForLookUp(item, packageCartItem, 0, isIncremented, true, lookUpKey)
        }
    }

    /**
     * Ends loading and merges the reply. It then either prices the now-cached key from scratch,
     * or, when only next keys were missing, reuses the sum computed before the request.
     */
    fun onLookupResponse(
        responseModel: DynamicPricingMapResponseModel,
        item: NewPackageItemModel,
        packageCartItem: PackageCartItem,
        currentLookUpSum: Int,
        isIncremented: Boolean,
        isItemChange: Boolean,
        currentLookupKey: String
    ) {
        pricingStrageyFlowListner.toggleLoadingState(false, packageCartItem)
        val newMap = responseModel.mpricingConfig!!.priceMap!!
        priceMap!!.putAll(newMap)
        updateOriginalPriceMap(newMap)
        if (isItemChange) {
            getCurrentSubtotalAndNextLookup(currentLookupKey, isIncremented, packageCartItem, item)
        } else {
            updateNextLookUpList(currentLookUpSum)
            updateCart(isIncremented, currentLookUpSum, packageCartItem, item)
        }
    }

    /**
     * Handles the reply for the no-cart-change path. isIncremented true means the key itself had
     * to be fetched, so it is priced again now.
     */
    fun onLookupWithoutUpdateResponse(
        responseModel: DynamicPricingMapResponseModel,
        item: NewPackageItemModel,
        packageCartItem: PackageCartItem,
        currentLookUpSum: Int,
        isIncremented: Boolean,
        currentLookupKey: String
    ) {
        pricingStrageyFlowListner.toggleLoadingState(false, packageCartItem)
        val newMap = responseModel.mpricingConfig!!.priceMap!!
        priceMap!!.putAll(newMap)
        updateOriginalPriceMap(newMap)
        if (isIncremented) {
            getCurrentSubtotalAndNextLookupWithoutUpdate(currentLookupKey, packageCartItem, item)
        } else {
            updateNextLookUpList(currentLookUpSum)
            publishValues(currentLookUpSum, packageCartItem, item)
        }
    }

    /**
     * Reports i as the discounted subtotal and the difference from the undiscounted subtotal as
     * the saving, e.g. an original of 1000 and i of 850 give a saving of 150. It then sends the
     * marginal prices.
     */
    fun publishValues(
        i: Int,
        packageCartItem: PackageCartItem,
        item: NewPackageItemModel
    ) {
        val discountedPrice = i
        val originalPrice = calculateOriginalPrice()
        val saving = (originalPrice - discountedPrice)

        pricingStrageyFlowListner.updateSubtotal(discountedPrice, saving)
        pricingStrageyFlowListner.updateItems(nextLookUpitemIdList, packageCartItem, item)
    }

    /**
     * Clears quantities and marginals after a cart update. Each entry point refills the quantities
     * with fetchItemsQuantityFromCart before using them.
     */
    fun resetAllLists() {
        cartItemIdList?.clear()
        nextLookUpitemIdList?.clear()
    }

    /**
     * Must be called before any entry point, because the flow uses this lateinit callback and
     * throws if it is unset.
     */
    override
    fun setUpListners(pricingStrageyFlowListner: DynamicFragmentPricingCallback) {
        this.pricingStrageyFlowListner = pricingStrageyFlowListner
    }

    /**
     * Changes the cart by one unit of the item in the given direction. Only on success does it
     * copy the repository's returned quantity into both models, publish the sum computed for the
     * new key and clear the lists. On failure nothing is published, and the lists stay until the
     * next entry point rebuilds them.
     */
    fun updateCart(
        isIncremented: Boolean,
        currentLookUpSum: Int,
        packageCartItem: PackageCartItem,
        item: NewPackageItemModel
    ) {

        if (isIncremented)
            CartRepository.getInstance().incrementItem(
                packageCartItem.item.itemKey,
                packageCartItem,
                object : CartRepository.CartUpdateCallback {
                    override fun onCartUpdated(isSuccess: Boolean, quantity: Int) {
                        if (isSuccess) {
                            packageCartItem.item.itemConfiguration.selectedQuantity = quantity
                            item.itemConfiguration.selectedQuantity = quantity
                            publishValues(
                                currentLookUpSum,
                                packageCartItem,
                                item
                            )
                            resetAllLists()
                        }
                    }
                })
        else
            CartRepository.getInstance().decrementItem(
                packageCartItem.item.itemKey,
                packageCartItem,
                object : CartRepository.CartUpdateCallback {
                    override fun onCartUpdated(isSuccess: Boolean, quantity: Int) {
                        if (isSuccess) {
                            packageCartItem.item.itemConfiguration.selectedQuantity = quantity
                            item.itemConfiguration.selectedQuantity = quantity
                            publishValues(
                                currentLookUpSum,
                                packageCartItem,
                                item
                            )
                            resetAllLists()
                        }
                    }
                })
    }
}
