/*
 * Shows the picture of the item's first media entry as a thumbnail, with a background colour
 * chosen by adapter position. Playback overrides return null, zero or false, or do nothing, so
 * this holder never supplies a media source or container.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.media

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.widgetstore.ImageUriTarget
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import java.util.Locale

class ThumbMediaViewHolder(mediaView: View, mediaCallback: MediaViewHolder.MediaCallback) : MediaViewHolder(mediaView, mediaCallback) {

    init {
        // The safe call lets a layout without this container pass; where present, clipToOutline
        // clips the children to the container's outline.
        mediaView.findViewById<UcFrameLayout>(ViewIds.fl_thumb_media_container)?.clipToOutline = true
    }

    override fun bindItem(item: NewPackageItemModel, position: Int) {
        this.item = item
        // Indexing 0 throws IndexOutOfBoundsException on an empty media list. If the first entry
        // has no picture, neither the colour nor the image is set.
        item.metaData.media.getMediaList()[0].getPictureObject()?.let { picture ->
            mediaView.findViewById<View>(ViewIds.cv_thumb_image).apply {
                // Colour follows the adapter position here, not a media index as in the carousel.
                // The same view must be both an ImageView and an ImageUriTarget, or a cast throws.
                CodeUtil.setPositionBasedBgColorOnImageView(this as ImageView, position)
                val displayDensity = CodeUtil.getScreenDensity(mediaView.context)
                ServiceSelectionDelegate.trackAndSetImage(picture, this as ImageUriTarget, ScreenTracker.getCurrentScreen().value, PackageCartItem.ItemType.SERVICE_ITEM.name.lowercase(Locale.getDefault()), 64, -1, displayDensity)
            }
        }
    }

    override fun createMediaSource(factory: DataSource.Factory): MediaSource? = null
    override fun getMediaContainer(): ViewGroup? = null
    override fun getPosition(): Long = 0L
    override fun setPosition(position: Long) {}
    override fun savePosition(position: Long) {}

    override fun isVideoCached(): Boolean = false
    override fun isVideoEnabled(): Boolean = false
    override fun isPlaybackActive(): Boolean = false

    override fun hasVideoUrl(): Boolean = false

    override fun setLoading(show: Boolean) {}
    override fun setControlsVisible(visible: Boolean) {}
}
