/*
 * Shows the item's first media entry either as a full-width image or as a video thumbnail with a
 * play button. Tapping the container calls playVideo. The stream URL becomes an HLS media source.
 * The entry's startTime holds the last playback position and endTime the saved duration. The first
 * time playback passes a threshold, a play time keyed by the stream URL's hash is written to
 * preferences, which isVideoCacheExpired compares with the configured block time. bindItem must
 * run first, since every other method except the loader toggle reads item.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.media

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.SubMediaType
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.ImageUriTarget
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import java.util.Locale

class VideoMediaViewHolder(mediaView: View, mediaCallback: MediaViewHolder.MediaCallback) : MediaViewHolder(mediaView, mediaCallback) {

    init {
        // Uses a non-null call, unlike the thumbnail holder, so a layout without this container
        // fails here.
        mediaView.findViewById<UcFrameLayout>(ViewIds.service_item_media_hero_container_fl).clipToOutline = true
    }

    override fun createMediaSource(factory: DataSource.Factory): MediaSource? {
        // Needs a non-null streamUrl, which hasVideoUrl checks.
        return HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(item.metaData.media.getMediaList()[0].getVideoModel()?.streamUrl)))
    }

    override fun getMediaContainer(): ViewGroup? = mediaView.findViewById(ViewIds.service_item_media_hero_container_fl)

    override fun getPosition(): Long {
        // Resumes only from a valid pair: startTime 4000 with endTime 30000 gives 4000, while
        // startTime 30000 with endTime 30000, or endTime 0, gives 0.
        return if (item.metaData.media.getMediaList()[0].startTime < item.metaData.media.getMediaList()[0].endTime && item.metaData.media.getMediaList()[0].endTime > 0) item.metaData.media.getMediaList()[0].startTime else 0L
    }

    override fun setPosition(position: Long) {
        item.metaData.media.getMediaList()[0].startTime = position
        val duration = item.metaData.media.getMediaList()[0].endTime
        // Remember when the video was played once playback has gone far enough
        if (duration != 0L && (position > 10L || position > (duration/2)) && !item.metaData.media.getMediaList()[0].selected) {
            // A null streamUrl hashes to 0, giving key "0". The time is stored in seconds.
            PrefsUtil.saveVideoPlayedTime(item.metaData.media.getMediaList()[0].getVideoModel()?.streamUrl.hashCode().toString(), System.currentTimeMillis()/1000)
            item.metaData.media.getMediaList()[0].selected = true
        }
    }

    override fun savePosition(position: Long) {
        // setPosition reads this endTime value as the duration.
        item.metaData.media.getMediaList()[0].endTime = position
    }

    override fun bindItem(item: NewPackageItemModel, position: Int) {
        this.item = item
        // Other media types change no views, so those from the previous bind stay as they were.
        when (item.metaData.media.getMediaList()[0].getMediaType()) {
            SubMediaType.IMAGE -> {
                mediaView.findViewById<View>(ViewIds.cv_header_image).toggleVisibility(false)
                mediaView.findViewById<View>(ViewIds.play_button).toggleVisibility(false)
                mediaView.findViewById<View>(ViewIds.cv_header_image).toggleVisibility(true)
                CodeUtil.setPositionBasedBgColorOnImageView(mediaView.findViewById<ImageView>(ViewIds.cv_header_image), position)
                val displayDensity = CodeUtil.getScreenDensity(mediaView.context)
                // Pixels over density gives dp, for example 1080 px at density 2.75 gives 392.
                val widthInDp = (CodeUtil.getWidthPixels(mediaView.context) / displayDensity).toInt()
                // The !! throws if an IMAGE entry has no picture object.
                ServiceSelectionDelegate.trackAndSetImage(item.metaData.media.getMediaList()[0].getPictureObject()!!, mediaView.findViewById<View>(ViewIds.cv_header_image) as ImageUriTarget, ScreenTracker.getCurrentScreen().value, PackageCartItem.ItemType.SERVICE_ITEM.name.lowercase(Locale.getDefault()), widthInDp, -1, displayDensity)
            }

            SubMediaType.VIDEO -> {
                mediaView.findViewById<View>(ViewIds.play_button).toggleVisibility(true)
                mediaView.findViewById<View>(ViewIds.cv_header_image).toggleVisibility(true)
                CodeUtil.setPositionBasedBgColorOnImageView(mediaView.findViewById<ImageView>(ViewIds.cv_header_image), position)
                mediaView.findViewById<CachedImageView>(ViewIds.cv_header_image).setUri(item.metaData.media.getMediaList()[0].getVideoModel()?.thumbnailUrl ?: "")
                // The click is on the whole container, not only the play button.
                mediaView.findViewById<UcFrameLayout>(ViewIds.service_item_media_hero_container_fl).setOnClickListener { mediaCallback.playVideo() }
            }

            else -> {}
        }
    }

    override fun isVideoCached(): Boolean {
        // True only for a video entry with a stream URL whose last recorded play is older than the
        // configured block time.
        return hasVideoUrl() && isVideoCacheExpired()
    }

    override fun isVideoEnabled(): Boolean = true
    override fun isPlaybackActive(): Boolean = false

    override fun hasVideoUrl(): Boolean = item.metaData.media.getMediaList()[0].getMediaType() == SubMediaType.VIDEO && item.metaData.media.getMediaList()[0].getVideoModel()?.streamUrl != null

    override fun setLoading(show: Boolean) {
        mediaView.findViewById<View>(ViewIds.pb_loader).toggleVisibility(show)
    }

    override fun setControlsVisible(visible: Boolean) {
        // The thumbnail and the play button are always shown or hidden together.
        mediaView.findViewById<View>(ViewIds.cv_header_image).toggleVisibility(visible)
        mediaView.findViewById<View>(ViewIds.play_button).toggleVisibility(visible)
    }

    // True once the autoplay block time has passed since the video was last played
    fun isVideoCacheExpired(): Boolean {
        // Must build the key the same way setPosition does, or the recorded play time is never
        // found.
        val outletVideoId = item.metaData.media.getMediaList()[0].getVideoModel()?.streamUrl.hashCode().toString()
        val videoPlayedTime: Long = try {
            PrefsUtil.getVideoPlayedTime(outletVideoId)
        } catch (exception: ClassCastException) {
            // A stored value of another type raises ClassCastException, so the entry is removed
            // and read again.
            PrefsUtil.removeVideoPlayedTime(outletVideoId)
            PrefsUtil.getVideoPlayedTime(outletVideoId)
        }
        // Both sides are in seconds: played at 1000, now 1500 and a block time of 600 gives 500 >
        // 600, so false.
        return System.currentTimeMillis() / 1000 - videoPlayedTime > ConfigUtil.getInstance().cartVideosAutoplayBlockTime
    }
}
