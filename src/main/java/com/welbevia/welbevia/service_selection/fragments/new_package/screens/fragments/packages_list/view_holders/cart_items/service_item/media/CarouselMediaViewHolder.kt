/*
 * Fills one container with an image tile for every entry in the item's media list and reports a
 * tapped tile to the callback by its index. Each bind clears and rebuilds the tiles. Only bindItem
 * does work: the playback overrides return null, zero or false, or do nothing. So a caller that
 * checks isVideoEnabled or hasVideoUrl gets false for this holder.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.widgetstore.ImageUriTarget
import java.util.Locale

class CarouselMediaViewHolder(mediaView: View, mediaCallback: MediaViewHolder.MediaCallback): MediaViewHolder(mediaView, mediaCallback) {

    override fun bindItem(item: NewPackageItemModel, position: Int) {
        val startTime: Long = System.currentTimeMillis()
        val layoutCarouselContainer = mediaView.findViewById<LinearLayout>(ViewIds.service_item_media_carousel_container_ll)
        // Removes tiles from an earlier bind, so binding the same holder again does not add a
        // second set.
        layoutCarouselContainer.removeAllViews()
        // An empty media list leaves the container with no tiles.
        item.metaData.media.getMediaList().forEachIndexed { idx, mediaItem ->
            val layoutCarouselItem = LayoutInflater.from(layoutCarouselContainer.context).inflate(ServiceSelectionLayouts.layout_image_carousel_item, layoutCarouselContainer, false)

            // The background colour is picked by tile index and set before any image, so a tile
            // whose entry has no picture keeps only this colour.
            CodeUtil.setPositionBasedBgColorOnImageView(layoutCarouselItem.findViewById<ImageView>(ViewIds.image_view), idx)

            mediaItem.getPictureObject()?.let { picture ->
                val displayDensity = CodeUtil.getScreenDensity(layoutCarouselItem.context)
                layoutCarouselItem.findViewById<View>(ViewIds.image_view).apply {
                    // The cast throws ClassCastException if the tile's image_view is not an
                    // ImageUriTarget.
                    ServiceSelectionDelegate.trackAndSetImage(picture, this as ImageUriTarget, ScreenTracker.getCurrentScreen().value, PackageCartItem.ItemType.SERVICE_ITEM.name.lowercase(Locale.getDefault()), 112, -1, displayDensity)
                }
            }

            layoutCarouselContainer.addView(layoutCarouselItem)
            // Each listener keeps its own idx, so tapping the third tile reports 2.
            layoutCarouselItem.setOnClickListener {
                mediaCallback.onCarouselItemClicked(idx)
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
