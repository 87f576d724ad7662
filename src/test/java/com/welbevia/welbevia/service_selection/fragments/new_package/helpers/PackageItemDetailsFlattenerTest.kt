/*
 * Checks that PackageItemDetailsFlattener turns details templates into one flat list of rows for
 * the details adapter, and that a story row from that list binds into a carousel whose first page
 * shows its spinner. Each template is parsed from JSON through the registered deserializer, then
 * the list of templates is flattened in one call. The first test reads the rows back by position
 * and type. The second test hands the rows to PackageItemDetailsAdapter and creates and binds the
 * first holder by hand, as a RecyclerView would.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.helpers

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.GsonBuilder
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedBulletModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDividerModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedFAQModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedTitleSubtitleModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.PackageItemDetailsAdapter
import com.welbevia.welbevia.widgetstore.carousel_view.CarouselStoryController
import com.welbevia.welbevia.widgetstore.carousel_view.UcCarouselView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class PackageItemDetailsFlattenerTest {

    /**
     * Registering the deserializer sends every PackageItemDetailsModel parse through it, so the
     * typed header and body blocks in the JSON below are handled by it rather than by Gson's plain
     * field mapping.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(PackageItemDetailsModel::class.java, PackageItemDetailsDeserializer()).create()

    private fun template(json: String) = gson.fromJson(json, PackageItemDetailsModel::class.java)

    @Test
    fun detailsTemplatesBecomeRowsWithTheirPlaceInTheGroup() {
        // Trace: the first template gives its title row (0), its two bullets (1, 2) and a divider
        // (3). The second sets show_separator_below to false, so it adds only its FAQ row (4), for
        // five rows in all.
        val rows = PackageItemDetailsFlattener.getFlattenedPackageItemDetails(listOf(
            template("""{"header":{"type":"title_subtitle","data":{"title":"Deep clean","subtitle":"2 hrs"}},
                "body":{"type":"bullets","data":{"items":[
                  {"icon_font":{"icon_text":"a","icon_color":"#000000"},"text":"one"},
                  {"icon_font":{"icon_text":"b","icon_color":"#000000"},"text":"two"}]}}}"""),
            template("""{"body":{"type":"faqs","data":{"items":[{"question":"Q?","answer":"A."}]}},
                "show_separator_below":false}""")
        ))

        assertEquals(5, rows.size)
        assertEquals("Deep clean", (rows[0] as PackageItemDetailsFlattenedTitleSubtitleModel).data.title)
        val first = rows[1] as PackageItemDetailsFlattenedBulletModel
        val last = rows[2] as PackageItemDetailsFlattenedBulletModel
        // The first and last flags follow a row's place within its own template's list, so with
        // two bullets each one carries exactly one of them.
        assertTrue(first.isFirst && !first.isLast && last.isLast && !last.isFirst)
        assertEquals("two", last.data.text)
        assertTrue(rows[3] is PackageItemDetailsFlattenedDividerModel)
        // The second template asks for no separator; its single FAQ is both first and last.
        val faq = rows[4] as PackageItemDetailsFlattenedFAQModel
        // parentIndex is the position of the row's template in the input list: the FAQ comes from
        // the second template, so it is 1.
        assertEquals(1, faq.parentIndex)
        assertEquals("A.", faq.data.answer)
        assertTrue(faq.isFirst && faq.isLast)
    }

    @Test
    fun aHeaderStoriesTemplateShowsItsFirstPicturesSpinnerWhileItLoads() {
        val rows = PackageItemDetailsFlattener.getFlattenedPackageItemDetails(listOf(
            template("""{"body":{"type":"header_stories","data":{"items":[{"media":"image","duration":5000,"image":{"s3_path":"/story.png"}}]}}}""")))
        val app = RuntimeEnvironment.getApplication()
        // The adapter takes a real player and ten listener references, all empty here, since the
        // test only creates and binds one holder.
        val adapter = PackageItemDetailsAdapter(rows, PackageItemDetailsActionType.NONE, SimpleExoPlayer.Builder(app).build(),
            WeakReference(null), WeakReference(null), WeakReference(null), WeakReference(null), WeakReference(null),
            WeakReference(null), WeakReference(null), WeakReference(null), WeakReference(null))
        // Asking for row 0's view type makes the adapter build the holder kind that the
        // header-stories row needs.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // The carousel's adapter is cast to the story adapter to reach its pages; the first page's
        // spinner must be VISIBLE straight after binding.
        val pages = holder.itemView.findViewById<UcCarouselView>(ViewIds.header_story_carousel).mCarouselAdapter as CarouselStoryController.StoryCarouselAdapter
        assertEquals(View.VISIBLE, pages.items[0].view.findViewById<ProgressBar>(ViewIds.pb_load).visibility)
    }
}
