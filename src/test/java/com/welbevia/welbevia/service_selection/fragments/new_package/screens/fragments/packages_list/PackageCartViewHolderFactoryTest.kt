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
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.widgetstore.add_button.AddButtonNudge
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
    private val added = ArrayList<String>()
    private fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args ->
        if (m.name == "addPackage") added.add(args[2] as String)
        when {
            m.returnType == java.lang.Boolean.TYPE -> false
            m.returnType == Integer.TYPE -> 0
            m.returnType.isInterface -> fake(m.returnType)
            else -> null
        }
    })
    private val host = fake(PackageFormHost::class.java)

    @Before
    fun countries() = LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf())) // as the app config gives at start

    private fun item(key: String) = Gson().fromJson(
        """{"item_key":"$key","title":"Deep clean","price":{"post_discount_value":499},"config":{"max_quantity":1}}""",
        NewPackageItemModel::class.java)

    @Test
    fun aPackageRowsPlusPutsTheItemInTheCartUpToItsLimit() {
        val cartItem = PackageCartItem("Cleaning", item("pcv-deep"), "main", false)
        val holder = PackageCartViewHolderFactory(host, false, null)
            .createHolder(RuntimeEnvironment.getApplication(), FrameLayout(RuntimeEnvironment.getApplication()), 12)
        holder.onBindView(cartItem)
        val button = holder.itemView.findViewById<AddButtonNudge>(ViewIds.package_tweak_add_button)
        button.addView.performClick()
        button.addView.performClick()
        assertEquals(1, CartRepository.getInstance().getItemCount("pcv-deep", null))
        assertEquals(listOf("1"), added)
    }

    @Test
    fun anItemOutsideThePricingStrategysPackagesGetsNoPrices() {
        val strategy = Gson().fromJson("""{"type":"STAGGERED","data":{"packages":[{"item_key":"other"}]}}""", PricingStrategyModel::class.java)
        val prices = arrayListOf<Any?>("unset")
        val cartItem = PackageCartItem("Cleaning", item("pcv-sofa"), "main", false)
        DynamicPackagePricingManager.fetchDynamicPackagePricing(cartItem, listOf(cartItem), strategy, "home_cleaning") { prices[0] = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prices[0])
    }

    @Test
    fun aRichRowListsItsBullets() {
        val app = RuntimeEnvironment.getApplication()
        val rich = Gson().fromJson("""{"item_key":"pcv-facial","title":"Facial","price":{"post_discount_value":799},"config":{"max_quantity":1},
            "meta_data":{"media":{"type":"media_carousel","items":[]},"bullets":[{"text":"Cleansing"},{"text":"Massage"}]}}""", NewPackageItemModel::class.java)
        val row = PackageCartViewHolderFactory(host, false, fake(PlaybackStateListener::class.java))
            .createHolder(app, FrameLayout(app), 13).apply { onBindView(PackageCartItem("Salon", rich, "main", false)) }.itemView
        val bullets = row.findViewById<ViewGroup>(ViewIds.ll_bullets_container)
        assertEquals(2, bullets.childCount)
        assertEquals("Cleansing", bullets.getChildAt(0).findViewById<UCTextView>(ViewIds.tv_bullet_text).text.toString())
        assertEquals(View.GONE, bullets.getChildAt(0).findViewById<View>(ViewIds.tv_free).visibility)
    }
}
