/*
 * Opens ImageGalleryActivity through NavigationUtil.startImageGalleryActivity from a host
 * activity, then builds it from the intent the host started. The test checks the page shown for a
 * starting index, the one-based counter text, a jump by thumbnail, and that the back button
 * finishes the activity.
 */
package com.welbevia.welbevia.core.imageGalleryScreen

import android.app.Activity
import android.os.Looper
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.PaginatedGalleryView
import com.welbevia.welbevia.ucshared.models.image.Large
import com.welbevia.welbevia.ucshared.models.image.Medium
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.models.image.Thumb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageGalleryActivityTest {

    @Test
    fun galleryOpensOnTheAskedPhotoAThumbnailTurnsThePageAndBackCloses() {
        ReactTestHost.context
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Three photos named "a", "b" and "c", with each size's fields set to that name and the
        // loopback address as base URL.
        val photos = listOf("a", "b", "c").map {
            PhotoEntity(it, "http://127.0.0.1/", Thumb(it, it, it), Medium(it, it, it), Large(it, it, it))
        }
        // Asks for index 1, the second photo.
        NavigationUtil.startImageGalleryActivity(host, photos, 1)
        val gallery = Robolectric.buildActivity(ImageGalleryActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // Idles the main looper so work posted during setup has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val view = gallery.findViewById<PaginatedGalleryView>(ViewIds.paginated_gallery_view)
        assertEquals(1, view.viewPager.currentItem)
        // The counter is one-based: index 1 of three photos reads "2 / 3".
        assertEquals("2 / 3", view.countIndicator.text.toString())

        // Selecting thumbnail 2 moves the pager to the last page, which reads "3 / 3".
        view.onThumbnailSelected(2)
        assertEquals(2, view.viewPager.currentItem)
        assertEquals("3 / 3", view.countIndicator.text.toString())

        view.backButton.performClick()
        assertTrue(gallery.isFinishing)
    }
}
