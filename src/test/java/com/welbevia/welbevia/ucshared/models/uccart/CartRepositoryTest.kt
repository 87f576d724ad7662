/*
 * Checks CartRepository's item counts and callbacks. Quantities stop at an item's max, a quantity
 * of zero drops the entry, and an item key with a bundle id is counted apart from the same key
 * without one. The repository is a singleton, so it is cleared before each test. Each change
 * reports success and the new quantity to the callback, in order. The first test also waits for
 * the quantity to reach the packageItems table, and the last drives removal through the variants
 * bottom sheet.
 */
package com.welbevia.welbevia.ucshared.models.uccart

import com.google.gson.Gson
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.VariantsSelectionBottomSheet
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {

    private val cart = CartRepository.getInstance()
    /**
     * Each callback as a (success, quantity) pair, in call order.
     */
    private val results = ArrayList<Pair<Boolean, Int>>()
    private val callback = object : CartRepository.CartUpdateCallback {
        override fun onCartUpdated(isSuccess: Boolean, quantity: Int) {
            results.add(isSuccess to quantity)
        }
    }

    /**
     * Every item allows at most 2 units. With no bundle id, the JSON carries a literal null rather
     * than a quoted string.
     */
    private fun item(key: String, bundleId: String? = null): PackageCartItem {
        val bundle = if (bundleId == null) "null" else "\"$bundleId\""
        val json = "{\"item_key\":\"$key\",\"bundle_id\":$bundle,\"config\":{\"max_quantity\":2}}"
        return PackageCartItem("Facials", Gson().fromJson(json, NewPackageItemModel::class.java), "facials", false)
    }

    /** The row the cart wrote to packageItems, once its background writes are done. */
    private fun storedQuantity(key: String, expected: Int): Int? {
        var quantity: Int? = null
        // Polls up to 600 times, 100 ms apart (60 s in all), on the IO dispatcher, and stops once
        // the row shows the expected quantity. Either way it returns the last value read, so an
        // assertion shows the actual quantity, or null when there is no row.
        for (i in 0 until 600) {
            quantity = runBlocking(Dispatchers.IO) {
                UCDatabase.getInstance().packageItemDao().getAllItems().firstOrNull { it.itemId == key }?.quantity
            }
            if (quantity == expected) break
            Thread.sleep(100)
        }
        return quantity
    }

    @Before
    fun emptyCart() = cart.clear()

    @Test
    fun addsUpToTheMaxQuantityThenRefuses() {
        val facial = item("facial")
        // With a max of 2, the third increment is refused and reports the unchanged 2.
        repeat(3) { cart.incrementItem("facial", facial, callback) }

        assertEquals(listOf(true to 1, true to 2, false to 2), results)
        assertEquals(2, cart.getItemCount("facial", null))
        assertEquals(2, storedQuantity("facial", 2))
    }

    @Test
    fun takingTheLastOneAwayDropsTheEntryAndAnAbsentItemIsRefused() {
        val facial = item("facial")
        cart.incrementItem("facial", facial, callback)
        cart.decrementItem("facial", facial, callback)
        // The first decrement takes the quantity to 0 and drops the entry. The second finds
        // nothing and is refused, reporting 0.
        cart.decrementItem("facial", facial, callback)

        assertEquals(listOf(true to 1, true to 0, false to 0), results)
        assertFalse(cart.hasCartItems())
    }

    @Test
    fun aBundleIdKeepsItsOwnEntry() {
        // gold is counted apart from no bundle: 1 under gold and 2 under null, so the cart holds
        // two entries.
        cart.incrementItem("facial", item("facial", "gold"), callback)
        cart.incrementItem("facial", item("facial"), callback)
        cart.incrementItem("facial", item("facial"), callback)

        assertEquals(1, cart.getItemCount("facial", "gold"))
        assertEquals(2, cart.getItemCount("facial", null))
        assertEquals(2, cart.getCartItems().size)
    }

    /** The variants sheet's done with every variant taken off drops the package, which like most has no bundle id. */
    @Test
    fun aPackageWhoseVariantsAreAllTakenOffLeavesTheCart() {
        val facial = item("facial")
        cart.incrementItem("facial", facial, callback)
        val variants = Gson().fromJson("{\"variants\":[{\"id\":\"gold\",\"quantity\":0}]}", NewPackageItemModel.BottomSheetInfoData::class.java)

        // Every listed variant has quantity 0, so applying the sheet removes the facial with no
        // bundle and leaves the cart empty.
        VariantsSelectionBottomSheet.getInstance(facial, variants).updateOrModifyItem()

        assertEquals(0, cart.getItemCount("facial", null))
        assertFalse(cart.hasCartItems())
    }
}
