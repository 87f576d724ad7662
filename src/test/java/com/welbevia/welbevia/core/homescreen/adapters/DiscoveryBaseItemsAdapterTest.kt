package com.welbevia.welbevia.core.homescreen.adapters

import android.view.LayoutInflater
import android.view.View
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.databinding.HomeScreenCarouselBinding
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselConfig
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.DividerItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SeparatorStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The discovery list (home feed, category page): rows by template, and a carousel row's inner list. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryBaseItemsAdapterTest {
    private val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeScreenItemListener::class.java)) { _, _, _ -> null } as HomeScreenItemListener

    private fun carousel(autoScroll: Boolean, showIndicator: Boolean) =
        CarouselItem(arrayListOf(BodyDataItem(title = "a"), BodyDataItem(title = "b")), "t1", 2, 0, CarouselConfig(autoScroll = autoScroll, showIndicator = showIndicator))

    @Test
    fun eachRowTakesItsTemplatesLayout() {
        val adapter = DiscoveryBaseItemsAdapter(handler)
        adapter.submitList(listOf(carousel(false, true), DividerItem(SeparatorStyle.SMALL, "d", 1)))
        assertEquals(R.layout.homescreen_carousel_item_body_container, adapter.getItemViewType(0))
        assertEquals(R.layout.homescreen_item_divider_container, adapter.getItemViewType(1))
    }

    @Test
    fun carouselRowListsItsEntriesAndCyclesOnlyWhenItScrollsByItself() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.homescreen_carousel_item_body_container, null, false)
        val binding = HomeScreenCarouselBinding(null, root)
        val holder = DiscoveryBaseItemsAdapter.CarouselViewHolder(binding)
        holder.bind(carousel(false, false), handler, 2, 0)
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, binding.pagerIndicator.visibility)
        holder.bind(carousel(true, true), handler, 2, 0)
        assertEquals(1000, binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.pagerIndicator.visibility)
    }
}
