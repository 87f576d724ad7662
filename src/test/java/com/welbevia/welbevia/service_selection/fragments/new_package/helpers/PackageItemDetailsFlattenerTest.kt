package com.welbevia.welbevia.service_selection.fragments.new_package.helpers

import com.google.gson.GsonBuilder
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedBulletModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDividerModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedFAQModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedTitleSubtitleModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackageItemDetailsFlattenerTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(PackageItemDetailsModel::class.java, PackageItemDetailsDeserializer()).create()

    private fun template(json: String) = gson.fromJson(json, PackageItemDetailsModel::class.java)

    @Test
    fun detailsTemplatesBecomeRowsWithTheirPlaceInTheGroup() {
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
        assertTrue(first.isFirst && !first.isLast && last.isLast && !last.isFirst)
        assertEquals("two", last.data.text)
        assertTrue(rows[3] is PackageItemDetailsFlattenedDividerModel)
        // The second template asks for no separator; its single FAQ is both first and last.
        val faq = rows[4] as PackageItemDetailsFlattenedFAQModel
        assertEquals(1, faq.parentIndex)
        assertEquals("A.", faq.data.answer)
        assertTrue(faq.isFirst && faq.isLast)
    }
}
