package com.welbevia.welbevia.core.provider_profile.album_screen

import android.content.Intent
import android.os.Looper
import backendstub.StandInServer
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.provider_profile.album_screen.entities.ProviderAlbumActivityEntity
import com.welbevia.welbevia.core.provider_profile.image_gallery_screen.ProviderImageGalleryActivity
import com.welbevia.welbevia.core.provider_profile.image_gallery_screen.utility.ProviderImageGalleryActivityEntity
import app.modules.main.core.navigation.intent.keys.IntentKeys
import app.modules.main.core.profile.album.AlbumPresenterImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The album screen loads a professional's album from the backend page by page (the stand-in's
 * 2 photos a page) as its grid reaches the end; a tapped photo opens the album's gallery with the photos loaded so far.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderAlbumActivityTest {
    init {
        StandInServer.shared()
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun albumPagesLoadAndPhotoOpensGallery() {
        ReactTestHost.context
        val entity = ProviderAlbumActivityEntity("home_cleaning_work", "Anita's work", "Home cleaning")
        val intent = Intent().putExtra(IntentKeys.PROVIDER_ALBUM_ENTITY.key, entity)
        val activity = Robolectric.buildActivity(ProviderAlbumActivity::class.java, intent).setup().get()
        // header + the first page's 2 photos; showing the grid's last cell brings the next page's one
        waitFor { activity.adapter != null && activity.adapter.itemCount == 4 }
        assertEquals(4, activity.adapter.itemCount)
        assertEquals("Anita's work", activity.title.text.toString())
        val presenter = activity.presenter as AlbumPresenterImpl
        assertFalse(presenter.dataSource.hasMore())
        activity.refreshData() // no page left: nothing more is asked
        assertEquals(4, activity.adapter.itemCount)

        activity.showMessage("hc_kitchen")
        val galleryIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ProviderImageGalleryActivity::class.java.name, galleryIntent.component!!.className)
        val gallery = galleryIntent.getParcelableExtra<ProviderImageGalleryActivityEntity>(NavigationUtil.KEY_DATA)!!
        assertEquals(3, gallery.dataSource.album!!.photos.size)
        val galleryScreen = Robolectric.buildActivity(ProviderImageGalleryActivity::class.java, galleryIntent).setup().get()
        assertEquals(3, galleryScreen.galleryView.totalCount)
        assertEquals(3, galleryScreen.galleryView.pagerAdapter.count)
    }
}
