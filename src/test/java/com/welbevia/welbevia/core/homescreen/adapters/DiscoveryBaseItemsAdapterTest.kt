/*
 * Checks DiscoveryBaseItemsAdapter under Robolectric: which layout each row type maps to, how a
 * carousel row fills its inner list, and how the rows for category page widgets bind their data
 * and pass taps on. Rows come either from hand-built items or from JSON templates read with Gson
 * and turned into items by DiscoveryTemplateUtils.buildHomeScreenItems. Listeners and callbacks
 * are java.lang.reflect.Proxy instances, and the recording ones append each called method's name
 * so a test can check which taps arrived and in what order. Holders are made with createViewHolder
 * and bindViewHolder, as a RecyclerView would make them, and some are measured and laid out so
 * that their inner lists create children.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import android.view.LayoutInflater
import android.view.View
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.databinding.FooterItemBinding
import com.welbevia.welbevia.core.databinding.HeaderBinding
import com.welbevia.welbevia.core.databinding.HomeScreenCarouselBinding
import com.welbevia.welbevia.core.databinding.ProviderItemBinding
import com.welbevia.welbevia.core.databinding.ReviewsViewMoreItemBinding
import com.welbevia.welbevia.core.databinding.SpotlightItemBindingImpl
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselConfig
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.DividerItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SeparatorStyle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbevia.welbevia.core.homescreen.DiscoveryTemplateUtils
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenTemplate
import com.welbevia.welbevia.core.luminosity.viewholders.CategoryLandingPageHeaderStoriesViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.CollectiveQuestionViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The discovery list (home feed, category page): rows by template, and a carousel row's inner list. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryBaseItemsAdapterTest {
    /**
     * A HomeScreenItemListener whose every method does nothing and returns null, for tests that do
     * not check taps.
     */
    private val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeScreenItemListener::class.java)) { _, _, _ -> null } as HomeScreenItemListener

    /**
     * Builds a carousel with two entries; only the two CarouselConfig flags change between calls.
     */
    private fun carousel(autoScroll: Boolean, showIndicator: Boolean) =
        CarouselItem(arrayListOf(BodyDataItem(title = "a", analytics = null), BodyDataItem(title = "b", analytics = null)), "t1", 2, 0, CarouselConfig(autoScroll = autoScroll, showIndicator = showIndicator))

    @Test
    fun eachRowTakesItsTemplatesLayout() {
        val adapter = DiscoveryBaseItemsAdapter(handler)
        // On an empty adapter the first submitted list is applied at once, so getItemViewType can
        // be read straight after without a RecyclerView attached.
        adapter.submitList(listOf(carousel(false, true), DividerItem(SeparatorStyle.SMALL, "d", 1)))
        // The view type is the layout resource id itself, so the assertions compare it with
        // R.layout values.
        assertEquals(R.layout.homescreen_carousel_item_body_container, adapter.getItemViewType(0))
        assertEquals(R.layout.homescreen_item_divider_container, adapter.getItemViewType(1))
    }

    @Test
    fun carouselRowListsItsEntriesAndCyclesOnlyWhenItScrollsByItself() {
        // Inflates the carousel layout without a parent and builds the binding over that root, so
        // the holder can be bound without an adapter.
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.homescreen_carousel_item_body_container, null, false)
        val binding = HomeScreenCarouselBinding(null, root)
        val holder = DiscoveryBaseItemsAdapter.CarouselViewHolder(binding)
        // Without auto-scroll, the inner list has exactly the two entries and the indicator is
        // hidden.
        holder.bind(carousel(false, false), handler, 2, 0)
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, binding.pagerIndicator.visibility)
        // The same holder bound again with both flags on shows that bind updates the inner adapter
        // and the indicator on every call, not only the first.
        holder.bind(carousel(true, true), handler, 2, 0)
        // With auto-scroll on, the inner adapter reports 1000 rows for the same two entries, which
        // is how the row cycles through them as it scrolls.
        assertEquals(1000, binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.pagerIndicator.visibility)
    }

    @Test
    fun categoryPageWidgetsBindTheirRows() {
        // One item JSON is shared by all four widgets, with a rating and an image whose base URL
        // is the loopback address.
        val item = """{"title":"Deep clean","rating":4.5,"media":"image","duration":3,"image":{"s3_path":"a.png","base_url":"http://127.0.0.1/","medium_res":"a.png"}}"""
        // Wraps the item in a template whose id and template_type are both the given type; extra
        // is inserted into the data object after items.
        fun template(type: String, extra: String = "") = """{"id":"$type","show_separator":false,"body":{"template_type":"$type","data":{"items":[$item]$extra}}}"""
        // The first_question template also carries a collective question_collection with one
        // question, which later shows as one row of its question list.
        val json = listOf(template("rebooking_professional"), template("spotlight"), template("header_stories"), template("first_question",
            ""","type_of_question":"collective","question_collection":{"question_tag":"cq","meta_data":{"type":"collective","data":{"question_store":{},"question_info_list":[{"question_tag":"rooms","heading":"Rooms"}]}}}"""))
        // Joins the four templates into a JSON array and reads them into the app's template model.
        val templates: List<HomeScreenTemplate> = Gson().fromJson(json.joinToString(",", "[", "]"), object : TypeToken<List<HomeScreenTemplate>>() {}.type)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The header stories row asks its callback for a player, so a real SimpleExoPlayer is
        // built on the activity.
        val player = SimpleExoPlayer.Builder(activity).build()
        // Answers getPlayer with that player and every other callback with null.
        val stories = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CategoryLandingPageHeaderStoriesViewHolder.HeaderStoriesCallback::class.java)) { _, m, _ -> if (m.name == "getPlayer") player else null }
        val questions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CollectiveQuestionViewHolder.CollectiveQuestionListener::class.java)) { _, _, _ -> null }
        // This constructor also takes the stories callback and the question listener, which the
        // category page widgets need.
        val adapter = DiscoveryBaseItemsAdapter(handler, stories as CategoryLandingPageHeaderStoriesViewHolder.HeaderStoriesCallback, questions as CollectiveQuestionViewHolder.CollectiveQuestionListener)
        adapter.submitList(DiscoveryTemplateUtils().buildHomeScreenItems(templates))
        // A parent RecyclerView with a layout manager, so holders are created against a real list
        // parent.
        val parent = RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity) }
        // each widget's row is made and bound as the page's list does, and lays out its inner rows
        val rows = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(parent, adapter.getItemViewType(i)).also { h ->
                adapter.bindViewHolder(h, i)
                // Measures each row at exactly 1080 pixels wide and at most 4000 high, then lays
                // it out at its measured height; an inner RecyclerView only creates its child
                // views during layout, so without this getChildAt(0) below would find nothing.
                h.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
                h.itemView.layout(0, 0, 1080, h.itemView.measuredHeight)
            }.itemView
        }
        // With show_separator false on each template, each of the four templates gives exactly one
        // row.
        assertEquals(4, rows.size)
        // The rebooking row's item view is itself a RecyclerView; its first child shows the item's
        // rating 4.5 as the text "4.5".
        val professional = (rows[0] as RecyclerView).getChildAt(0)
        assertEquals("4.5", professional.findViewById<android.widget.TextView>(R.id.rating_value).text.toString())
        // The question row's inner list has one entry, from the single item in question_info_list.
        assertEquals(1, rows[3].findViewById<RecyclerView>(R.id.question_list).adapter!!.itemCount)
    }
    @Test
    fun headerFooterAndReviewsViewMoreRowsShowTheirTextsAndTakeTheirTaps() {
        // Collects the name of every listener method called, in call order.
        val taps = mutableListOf<String>()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeScreenItemListener::class.java)) { _, m, _ -> taps += m.name; null } as HomeScreenItemListener
        // One reviews template with a header, a footer and the reviews placeholder flag; the built
        // list puts the header row first and holds exactly one view-more row and one footer row.
        val json = """[{"id":"r","header":{"template_type":"title_subtitle","data":{"title":"Reviews"}},"footer":{"text":"View all","other_attributes":{"stroke_color":"#E3E3E3"}},
            "body":{"template_type":"reviews","data":{"show_reviews_placeholder":true,"items":[{"title":"Asha","rating":4.5}]}}}]"""
        val templates: List<HomeScreenTemplate> = Gson().fromJson(json, object : TypeToken<List<HomeScreenTemplate>>() {}.type)
        val adapter = DiscoveryBaseItemsAdapter(listener).apply { submitList(DiscoveryTemplateUtils().buildHomeScreenItems(templates)) }
        val parent = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().let { RecyclerView(it).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(it) } }
        // Each row is created and bound, and only its data binding is kept, so rows can be picked
        // out by binding class.
        val rows = (0 until adapter.itemCount).map { i -> adapter.createViewHolder(parent, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.binding }
        // The header row shows the header data's title.
        assertEquals("Reviews", (rows[0] as HeaderBinding).title.text.toString())
        (rows.single { it is ReviewsViewMoreItemBinding } as ReviewsViewMoreItemBinding).titleView.performClick()
        (rows.single { it is FooterItemBinding } as FooterItemBinding).also { assertEquals("View all", it.titleText.text.toString()) }.titleText.performClick()
        // Only names ending in Click are kept, so other listener calls made while binding do not
        // upset the check; the order shows the view-more tap reached the listener before the
        // footer tap.
        assertEquals(listOf("onReviewsViewMoreItemClick", "onFooterItemClick"), taps.filter { it.endsWith("Click") })
    }
    @Test
    fun innerRowsOfRebookAndSpotlightTakeTheirTapsAndTheSpotlightImageRowShowsItsItem() {
        val taps = mutableListOf<String>()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeScreenItemListener::class.java)) { _, m, _ -> taps += m.name; null } as HomeScreenItemListener
        val item = """{"title":"Deep clean","rating":4.5,"image":{"s3_path":"a.png","base_url":"http://127.0.0.1/","medium_res":"a.png"}}"""
        // Two templates, rebooking_professional and then spotlight, each holding the one item and
        // no separator.
        val json = listOf("rebooking_professional", "spotlight").joinToString(",", "[", "]") { """{"id":"$it","show_separator":false,"body":{"template_type":"$it","data":{"items":[$item]}}}""" }
        val templates: List<HomeScreenTemplate> = Gson().fromJson(json, object : TypeToken<List<HomeScreenTemplate>>() {}.type)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = DiscoveryBaseItemsAdapter(listener).apply { submitList(DiscoveryTemplateUtils().buildHomeScreenItems(templates)) }
        val parent = RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity) }
        // Each outer row's item view is a RecyclerView; its first inner row is created and bound
        // directly through the inner adapter, and that row's binding is kept.
        val inner = (0 until adapter.itemCount).map { i ->
            val list = adapter.createViewHolder(parent, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView as RecyclerView
            // The inner holder is cast to DataBindingViewHolder to reach its binding; no layout is
            // needed because the holder is made directly.
            list.adapter!!.let { a -> a.createViewHolder(list, a.getItemViewType(0)).also { a.bindViewHolder(it, 0) } as DataBindingViewHolder<*> }.binding
        }
        (inner[0] as ProviderItemBinding).titleView.performClick()
        // The spotlight row's binding is the generated Impl class, and its title shows the item's
        // title.
        val spotlight = inner[1] as SpotlightItemBindingImpl
        assertEquals("Deep clean", spotlight.titleView.text.toString())
        spotlight.card.performClick()
        // A tap on the provider title calls onRebookProfessionalItemClick and a tap on the
        // spotlight card calls onSpotLightItemClick, in that order.
        assertEquals(listOf("onRebookProfessionalItemClick", "onSpotLightItemClick"), taps.filter { it.endsWith("Click") })
    }
}
