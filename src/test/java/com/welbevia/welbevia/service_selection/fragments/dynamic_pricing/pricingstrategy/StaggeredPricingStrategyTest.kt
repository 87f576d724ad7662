/*
 * Tests the strategy that the pricing factory returns for DYNAMIC pricing. The test builds one
 * item with a list price of 100 and a price table keyed by order_mapping. It records what the
 * strategy publishes through its callback, then adds one unit. It checks the published subtotal
 * pair, the price quoted for the next unit and the quantity left in the shared cart.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy

import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Dynamic pricing: the cart's price is read from the question's price table for the quantities in the cart. */
@RunWith(RobolectricTestRunner::class)
class StaggeredPricingStrategyTest {

    @Test
    fun aStepInTheTableSetsThePriceAndTheSavingAgainstListPrice() {
        val gson = Gson()
        val ac = gson.fromJson("""{"item_key":"sps-ac","price":{"post_discount_value":100},"config":{"max_quantity":5}}""", NewPackageItemModel::class.java)
        // Gson builds an empty section from "{}", and the item is then attached as its only
        // selected item.
        val section = gson.fromJson("{}", QuestionNewPackageModel.SectionItemModel::class.java).apply { selectedItems = arrayListOf(ac) }
        // order_mapping gives "sps-ac" index 0. The test's own comment reads the table as 90 for
        // one unit and 80 more for a second unit.
        val pricing = gson.fromJson("""{"type":"dynamic","config":{"order_mapping":{"sps-ac":0},"price_map":{"1":[[90.0]],"2":[[90.0,80.0]]}}}""",
            QuestionNewPackageModel.PricingModel::class.java)
        val strategy = UcSharedModuleInteractor.createPricingStrategy(QuestionNewPackageModel.PricingStrategy.DYNAMIC, pricing, arrayListOf(section), "ac_service")
        assertTrue(strategy is StaggeredPricingStrategy)
        val published = ArrayList<Pair<Int, Int>>()
        val nextStep = LinkedHashMap<String, Int>()
        strategy.setUpListners(object : DynamicFragmentPricingCallback {
            // The map received here holds, per item key, the price for the next step; the map is
            // assumed non-null, and the assertion on nextStep reads it.
            override fun updateItems(map: LinkedHashMap<String, Int>?, packageCartItem: PackageCartItem, item: NewPackageItemModel) { nextStep.putAll(map!!) }
            override fun toggleLoadingState(isLoading: Boolean, packageCartItem: PackageCartItem) {}
            override fun updateLookUpKeyItemsPrices(lookupKeysPrices: ArrayList<ArrayList<Double>>) {}
            override fun updateOriginalPriceMap(priceMapReceived: LinkedHashMap<String, ArrayList<ArrayList<Double>>>) {}
            // Stores the two subtotal arguments in order, so a published pair (90, 10) means max
            // 90 and min 10.
            override fun updateSubtotal(maxPrice: Int, minPrice: Int) { published.add(maxPrice to minPrice) }
        })
        strategy.onItemChanged(PackageCartItem("AC", ac, "main", false), ac, true)
        // one unit costs 90 by the table (list price 100); a second one would add 80
        assertEquals(listOf(90 to 10), published)
        assertEquals(80, nextStep["sps-ac"])
        // After onItemChanged the strategy has also written the unit into the process-wide cart.
        assertEquals(1, CartRepository.getInstance().getItemQuantity("sps-ac", null))
    }
}
