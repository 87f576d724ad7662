/*
 * Base for the media area of a service item. Subclasses bind an item and answer playback queries,
 * and a host can get a media source, a container view and resume positions from them. User actions
 * go back through MediaCallback.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.media

import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

abstract class MediaViewHolder(val mediaView: View,
                               val mediaCallback: MediaCallback) {

    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var item: NewPackageItemModel

    abstract fun bindItem(item: NewPackageItemModel, position: Int)
    abstract fun isVideoCached(): Boolean
    abstract fun hasVideoUrl(): Boolean
    abstract fun isVideoEnabled(): Boolean
    abstract fun isPlaybackActive(): Boolean

    abstract fun setLoading(show: Boolean)
    abstract fun setControlsVisible(visible: Boolean)
    abstract fun getMediaContainer(): ViewGroup?
    abstract fun createMediaSource(factory: DataSource.Factory): MediaSource?
    abstract fun getPosition(): Long
    abstract fun setPosition(position: Long)
    abstract fun savePosition(position: Long)


    /**
     * playVideo is sent on a request to play, and onCarouselItemClicked with the tapped tile's
     * index.
     */
    interface MediaCallback {
        fun playVideo()
        fun onCarouselItemClicked(position: Int)
    }
}
