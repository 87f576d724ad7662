package com.welbevia.welbevia.core.homescreen.adapters

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.databinding.HomeScreenCarouselBinding
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselConfig
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.DividerItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderStoriesItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenItemBodyData
import com.welbevia.welbevia.core.homescreen.postoffice.response.RebookingProfessionalItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SeparatorStyle
import com.welbevia.welbevia.core.luminosity.viewholders.CategoryLandingPageHeaderStoriesViewHolder
import com.welbevia.welbevia.widgetstore.carousel_view.CarouselStoryController
import com.welbevia.welbevia.widgetstore.carousel_view.UcCarouselView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The discovery list (home feed, category page): rows by template, a carousel row's inner list, the rebook and header stories rows. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryBaseItemsAdapterTest {
    private val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeScreenItemListener::class.java)) { _, _, _ -> null } as HomeScreenItemListener

    private fun carousel(autoScroll: Boolean, showIndicator: Boolean) =
        CarouselItem(arrayListOf(BodyDataItem(title = "a", analytics = null), BodyDataItem(title = "b", analytics = null)), "t1", 2, 0, CarouselConfig(autoScroll = autoScroll, showIndicator = showIndicator))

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

    /** Lays the discovery list out with the given rows. */
    private fun show(vararg rows: com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        val player = SimpleExoPlayer.Builder(app).build()
        val stories = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CategoryLandingPageHeaderStoriesViewHolder.HeaderStoriesCallback::class.java)) { _, m, _ ->
            if (m.name == "getPlayer") player else null
        } as CategoryLandingPageHeaderStoriesViewHolder.HeaderStoriesCallback
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        list.adapter = DiscoveryBaseItemsAdapter(handler, stories).apply { submitList(rows.toList()) }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun rebookRowShowsEachProfessionalsRatingInItsBadge() {
        val pro = Gson().fromJson("""{"rating":4.5,"provider":{"name":"Ravi"}}""", BodyDataItem::class.java)
        val row = show(RebookingProfessionalItem(arrayListOf(pro), "rebook", 0, 0)).getChildAt(0)
        assertEquals("4.5", row.findViewById<UCTextView>(R.id.rating_value).text.toString())
    }

    @Test
    fun headerStoriesRowShowsItsFirstPicturesSpinnerWhileItLoads() {
        val body = Gson().fromJson("""{"title":"Salon","items":[{"media":"image","duration":5000,"image":{"s3_path":"/story.png"}}]}""",
            HomeScreenItemBodyData::class.java)
        val row = show(HeaderStoriesItem(body, "stories", 0, 0)).getChildAt(0)
        assertEquals("Salon", row.findViewById<UCTextView>(R.id.tv_title).text.toString())
        val pages = row.findViewById<UcCarouselView>(R.id.header_story_carousel).mCarouselAdapter as CarouselStoryController.StoryCarouselAdapter
        assertEquals(View.VISIBLE, pages.items[0].view.findViewById<ProgressBar>(R.id.pb_load).visibility)
    }
}
