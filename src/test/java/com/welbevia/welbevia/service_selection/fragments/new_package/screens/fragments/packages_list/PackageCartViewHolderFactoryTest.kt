/*
 * Exercises the package-list row holders built by PackageCartViewHolderFactory, plus the pricing
 * manager's answer for an item outside a pricing strategy. The host and the playback listener are
 * dynamic proxies that record addPackage and openEditScreen calls into lists, and give a default
 * value for every other call. Rows are bound directly, or inside a real RecyclerView laid out by
 * hand where a row's position matters. The cart count is read back from the CartRepository
 * instance, and location info is saved before each test.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.gson.Gson
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost
import com.welbevia.welbevia.widgetstore.video.PlaybackStateListener
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.PricingStrategyModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.checkoutcart.market_impl.recycler_view_market.CartViewHolder
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.widgetstore.add_button.AddButtonText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** A package row of the package list: its "+" puts the item in the cart, up to the item's limit; a rich row lists its bullets. */
@RunWith(RobolectricTestRunner::class)
class PackageCartViewHolderFactoryTest {
    /**
     * Holds the third argument of each addPackage call, in call order.
     */
    private val added = ArrayList<String>()
    /**
     * Holds the id of each PackageCartItem passed to openEditScreen.
     */
    private val edited = ArrayList<String>()
    /**
     * Builds a proxy for any interface, with calls recorded by method name whatever the interface.
     * The proxy returns a parsed empty QuestionNewPackageModel, false for boolean, 0 for int, a
     * fresh fake for interface types and null for everything else, including void methods.
     */
    private fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args ->
        if (m.name == "addPackage") added.add(args[2] as String)
        if (m.name == "openEditScreen") edited.add((args[0] as PackageCartItem).id())
        when {
            m.returnType == QuestionNewPackageModel::class.java -> Gson().fromJson("{}", QuestionNewPackageModel::class.java)
            m.returnType == java.lang.Boolean.TYPE -> false
            m.returnType == Integer.TYPE -> 0
            // Interface results get another proxy built on each call, so chained calls on the host
            // reach a fake instead of null.
            m.returnType.isInterface -> fake(m.returnType)
            else -> null
        }
    })
    private val host = fake(PackageFormHost::class.java)

    /**
     * Runs before every test, so location lookups made while binding find saved, empty country
     * lists.
     */
    @Before
    fun countries() = LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf())) // as the app config gives at start

    /**
     * The item has max_quantity 1 and price 499. Each test passes its own key, which keeps its
     * entries apart in the shared CartRepository instance.
     */
    private fun item(key: String) = Gson().fromJson(
        """{"item_key":"$key","title":"Deep clean","price":{"post_discount_value":499},"config":{"max_quantity":1}}""",
        NewPackageItemModel::class.java)

    @Test
    fun aPackageRowsPlusPutsTheItemInTheCartUpToItsLimit() {
        val cartItem = PackageCartItem("Cleaning", item("pcv-deep"), "main", false)
        val holder = PackageCartViewHolderFactory(host, false, null)
            .createHolder(RuntimeEnvironment.getApplication(), FrameLayout(RuntimeEnvironment.getApplication()), 12)
        holder.onBindView(cartItem)
        val button = holder.itemView.findViewById<AddButtonText>(ViewIds.package_tweak_add_button)
        // With max_quantity 1, the first click adds the item (count 1, addPackage receives "1")
        // and the second is held at the limit. So the count, the recorded calls and the counter
        // all stay at one.
        button.addView.performClick()
        button.addView.performClick()
        assertEquals(1, CartRepository.getInstance().getItemCount("pcv-deep", null))
        assertEquals(listOf("1"), added)
        assertEquals("1", button.counterView.text.toString())
    }

    @Test
    fun anItemOutsideThePricingStrategysPackagesGetsNoPrices() {
        // The strategy's packages list only "other", so the pcv-sofa item is not among them.
        val strategy = Gson().fromJson("""{"type":"STAGGERED","data":{"packages":[{"item_key":"other"}]}}""", PricingStrategyModel::class.java)
        // The slot starts as "unset", so a null after the call proves that the callback ran with
        // null rather than never ran.
        val prices = arrayListOf<Any?>("unset")
        val cartItem = PackageCartItem("Cleaning", item("pcv-sofa"), "main", false)
        DynamicPackagePricingManager.fetchDynamicPackagePricing(cartItem, listOf(cartItem), strategy, "home_cleaning") { prices[0] = it }
        // Runs the main-looper tasks so that a callback posted there is delivered before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prices[0])
    }

    @Test
    fun aRichRowListsItsBullets() {
        val app = RuntimeEnvironment.getApplication()
        val rich = Gson().fromJson("""{"item_key":"pcv-facial","title":"Facial","price":{"post_discount_value":799},"config":{"max_quantity":1},
            "meta_data":{"media":{"type":"media_carousel","items":[]},"bullets":[{"text":"Cleansing"},{"text":"Massage"}]}}""", NewPackageItemModel::class.java)
        // This row has media, so the factory gets a fake PlaybackStateListener in place of null.
        val row = PackageCartViewHolderFactory(host, false, fake(PlaybackStateListener::class.java))
            .createHolder(app, FrameLayout(app), 13).apply { onBindView(PackageCartItem("Salon", rich, "main", false)) }.itemView
        val bullets = row.findViewById<ViewGroup>(ViewIds.ll_bullets_container)
        // The container gets one child per bullet. These bullets carry only text, and the first
        // one's free label stays GONE.
        assertEquals(2, bullets.childCount)
        assertEquals("Cleansing", bullets.getChildAt(0).findViewById<UCTextView>(ViewIds.tv_bullet_text).text.toString())
        assertEquals(View.GONE, bullets.getChildAt(0).findViewById<View>(ViewIds.tv_free).visibility)
    }

    @Test
    fun aTweakableServiceRowWithAVideoShowsItsPlayButtonDescriptionAndOpensItsEditSheet() {
        val app = RuntimeEnvironment.getApplication()
        val tweakable = Gson().fromJson("""{"item_key":"pcv-ac","item_type":"service_item","item_subtype":"tweakable","title":"AC service",
            "price":{"post_discount_value":599},"config":{"max_quantity":1},"filter_catalog_list":[],
            "meta_data":{"description":{"text":"Filters cleaned"},"media":{"type":"media_hero","items":[{"type":"video","video":{"stream_url":"https://v/ac.m3u8"}}]}}}""",
            NewPackageItemModel::class.java)
        val cartItem = PackageCartItem("AC", tweakable, "main", false)
        // The adapter below reports cartItem.quantity as its view type; this pins that value at
        // 18, so the factory builds the holder for that type.
        assertEquals(18, cartItem.quantity)
        // the row is bound in a list, as the package page binds it (its media's colour goes by its position)
        val factory = PackageCartViewHolderFactory(host, false, fake(PlaybackStateListener::class.java))
        // A RecyclerView creates and binds its children only during layout, so the list is
        // measured and laid out by hand with room for the single row.
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        list.adapter = object : RecyclerView.Adapter<CartViewHolder<PackageCartBaseItem, NewPackageItemModel>>() {
            override fun getItemCount() = 1
            override fun getItemViewType(position: Int) = cartItem.quantity
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = factory.createHolder(app, parent, viewType)
            override fun onBindViewHolder(holder: CartViewHolder<PackageCartBaseItem, NewPackageItemModel>, position: Int) = holder.onBindView(cartItem)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(ViewIds.play_button).visibility)
        assertEquals("Filters cleaned", row.findViewById<UCTextView>(ViewIds.tv_item_description).text.toString())
        // Clicking the edit button makes the host's openEditScreen receive the item, which is
        // recorded as its id.
        row.findViewById<LinearLayout>(ViewIds.package_tweak_edit_button).performClick()
        assertEquals(listOf("pcv-ac"), edited)
    }
}
