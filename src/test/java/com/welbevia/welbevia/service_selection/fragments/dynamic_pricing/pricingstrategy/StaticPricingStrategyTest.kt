/*
 * Tests the strategy that the pricing factory returns for STATIC pricing. A helper builds items
 * from JSON and wraps them in one section. It also records each published max subtotal. A second
 * helper sends add or remove changes. The tests check the running subtotal over a sequence of
 * changes, the item's stored quantity and the case where an absent item is removed.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy

import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingCallback
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The package cart's price as items are added and removed, with the strategy the app picks for static pricing. */
@RunWith(RobolectricTestRunner::class)
class StaticPricingStrategyTest {
    private val gson = Gson()
    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test, which
     * the isEmpty check relies on.
     */
    private val subtotals = ArrayList<Int>()

    /**
     * Each item has max_quantity 5, so the two adds of the same item in the first test stay within
     * the cap.
     */
    private fun item(key: String, price: Int) = gson.fromJson(
        """{"item_key":"$key","price":{"post_discount_value":$price},"config":{"max_quantity":5}}""", NewPackageItemModel::class.java)

    private fun strategyFor(vararg items: NewPackageItemModel): DynamicFragmentPricingStrategy {
        val section = gson.fromJson("{}", QuestionNewPackageModel.SectionItemModel::class.java).apply { selectedItems = arrayListOf(*items) }
        val pricing = gson.fromJson("""{"type":"static"}""", QuestionNewPackageModel.PricingModel::class.java)
        val strategy = UcSharedModuleInteractor.createPricingStrategy(QuestionNewPackageModel.PricingStrategy.STATIC, pricing, arrayListOf(section), "home_cleaning")
        strategy.setUpListners(object : DynamicFragmentPricingCallback {
            override fun updateItems(map: LinkedHashMap<String, Int>?, packageCartItem: PackageCartItem, item: NewPackageItemModel) {}
            override fun toggleLoadingState(isLoading: Boolean, packageCartItem: PackageCartItem) {}
            override fun updateLookUpKeyItemsPrices(lookupKeysPrices: ArrayList<ArrayList<Double>>) {}
            override fun updateOriginalPriceMap(priceMapReceived: LinkedHashMap<String, ArrayList<ArrayList<Double>>>) {}
            // Only the max price is kept; with static pricing the test expects it to be the
            // running sum of item prices.
            override fun updateSubtotal(maxPrice: Int, minPrice: Int) { subtotals.add(maxPrice) }
        })
        return strategy
    }

    /**
     * Every change goes through the same "main" section cart item, so only the item and the add
     * flag vary.
     */
    private fun DynamicFragmentPricingStrategy.change(item: NewPackageItemModel, added: Boolean) =
        onItemChanged(PackageCartItem("Cleaning", item, "main", false), item, added)

    @Test
    fun theSubtotalFollowsEachAddAndRemoveAtTheItemsPrices() {
        val deep = item("spt-deep", 100)
        val polish = item("spt-polish", 50)
        val strategy = strategyFor(deep, polish)
        assertTrue(strategy is StaticPricingStrategy)
        strategy.change(deep, true)
        strategy.change(deep, true)
        strategy.change(polish, true)
        strategy.change(deep, false)
        // Worked sequence: +deep gives 100, +deep gives 200, +polish gives 250, −deep gives 150,
        // one publish per change.
        assertEquals(listOf(100, 200, 250, 150), subtotals)
        // Two adds and one remove leave the item's own configuration at quantity 1.
        assertEquals(1, deep.itemConfiguration.selectedQuantity)
    }

    @Test
    fun removingAnItemTheCartDoesNotHoldPublishesNoPrice() {
        val sofa = item("spt-sofa", 300)
        // The "spt-" keys keep these items apart from the other tests' items in the shared cart,
        // so "spt-sofa" holds no units when it is removed.
        strategyFor(sofa).change(sofa, false)
        assertTrue(subtotals.isEmpty())
    }
}
