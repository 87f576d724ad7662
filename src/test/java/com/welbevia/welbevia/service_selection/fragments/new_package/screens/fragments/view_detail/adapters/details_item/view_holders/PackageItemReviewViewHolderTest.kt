/*
 * Binds PackageItemReviewViewHolder to an inflated review layout and reads the name, location and
 * comment views back. The listener is a proxy that counts only rating-and-reviews viewed events.
 * Each test builds its review through bind() from a city and a text, while the name, date and
 * rating stay fixed.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsReviewBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel.ReviewsModel.ReviewData
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedReviewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy

/** A review row of the package details: the city is cut at 20 characters, and the review text shows only when there is one. */
@RunWith(RobolectricTestRunner::class)
class PackageItemReviewViewHolderTest {
    private var viewed = 0
    /**
     * Returns null for every call and counts only shootPackageDetailsRatingReviewsViewedEvent.
     */
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BlockItemListener::class.java)) { _, m, _ ->
        if (m.name == "shootPackageDetailsRatingReviewsViewedEvent") viewed++
        null
    } as BlockItemListener

    private fun bind(city: String?, text: String?): PackageItemDetailsReviewBinding {
        val app = RuntimeEnvironment.getApplication()
        val binding = PackageItemDetailsReviewBinding.inflate(LayoutInflater.from(app), FrameLayout(app), false)
        PackageItemReviewViewHolder(binding, WeakReference(listener)).bind(
            PackageItemDetailsFlattenedReviewModel(ReviewData(null, "asha k", city, "2 days ago", 4.5f, text), 0, true, true))
        return binding
    }

    @Test
    fun aReviewRowShowsTheCustomerTheCityCutAt20AndTheReview() {
        val b = bind("Bengaluru Whitefield Phase 2", "Spotless kitchen")
        // "asha k" is shown with only its first letter capitalised.
        assertEquals("Asha k", b.reviewItemLayout.name.text.toString())
        // "Bengaluru Whitefield" is exactly 20 characters (9 + 1 + 10), so the rest of the city is
        // dropped and "..." is appended.
        assertEquals("Bengaluru Whitefield...", b.reviewItemLayout.location.text.toString())
        assertEquals(View.VISIBLE, b.reviewItemLayout.comment.visibility)
        // Binding one row fires the viewed event once.
        assertEquals(1, viewed)
    }

    @Test
    fun aReviewWithoutCityOrTextHidesThem() {
        // A null city makes the location INVISIBLE, so it keeps its space. A text of only spaces
        // counts as no review, so the comment is GONE.
        val b = bind(null, "  ")
        assertEquals(View.INVISIBLE, b.reviewItemLayout.location.visibility)
        assertEquals(View.GONE, b.reviewItemLayout.comment.visibility)
    }
}
