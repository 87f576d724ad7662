/*
 * Binds a package row whose media is a single image or a single video, shown either as a large
 * header or as a small thumbnail, and acts as the video holder for a RecyclerViewVideoManager.
 * Binding fills the tag, add button, pricing, title and details click, and setUpMedia picks the
 * header or thumbnail container by media type. The overridden VideoHolder methods supply the
 * player container, HLS source, seek position and feature flags, and receive duration, loading and
 * player-action updates. Playback position, total length and a counted flag live on the first
 * MediaItem of the item's media list, so they outlast a single holder. A per-stream count in
 * PrefsUtil decides whether the video may still autoplay.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.create_request.BulletModel
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.MediaItem
import com.welbevia.welbevia.ucshared.models.create_request.MediaType
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.ImageUriTarget
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.welbevia.widgetstore.video.PlaybackStateListener
import com.welbevia.welbevia.widgetstore.video.RecyclerViewVideoManager
import com.welbevia.welbevia.widgetstore.video.RecyclerViewVideoManager.VideoPlayerAction

/**
 * The videoManager is told when the inline play button is pressed. Every media accessor below
 * reads index 0 of the media list and casts it to MediaItem, so bound items are expected to carry
 * at least one media entry.
 */
class VideoPackageViewHolder(
    itemView: View, callback: PackageFormHost,
    val videoManager: PlaybackStateListener
) :
    PackageCartItemViewHolder(itemView, callback), RecyclerViewVideoManager.VideoHolder {

    /**
     * The base binding runs first, so the fields that are set up there are ready before the
     * rich-media views are filled.
     */
    override fun onBindView(packageCartBaseItem: PackageCartBaseItem?) {
        super.onBindView(packageCartBaseItem)

        // The tag is reset to this holder on every bind, so a recycled view always points at the
        // holder that currently owns it.
        itemView.tag = this
        setupTag(itemView.findViewById(ViewIds.rich_content_tag_text_view))
        setupAddButton(itemView.findViewById(ViewIds.package_rich_media_add_button))
        setupPricingContainer(
            subscriptionIcon = itemView.findViewById(ViewIds.package_rich_media_membership_icon),
            finalPriceTextView = itemView.findViewById(ViewIds.package_rich_media_price_text_view),
            basePriceTextView = itemView.findViewById(ViewIds.package_rich_media_old_price_text_view),
            infoIcon = itemView.findViewById(ViewIds.info_button),
            priceContainer = itemView.findViewById(ViewIds.package_rich_media_price_layout)
        )
        setupTitle(itemView.findViewById(ViewIds.tv_header))

        setupViewDetails()
    }

    fun setupViewDetails() {
        // A null configuration counts as disabled, because the comparison with true fails on null.
        val showDetails = item.getItemConfiguration()?.isViewDetailEnabled() == true
        toggleVisibility(itemView.findViewById(ViewIds.ll_view_details_right), showDetails)

        if (showDetails) {
            itemView.setOnClickListener { onDetailsClick(it) }
        } else {
            // The listener is cleared explicitly because a recycled row would otherwise keep the
            // previous item's details click.
            itemView.setOnClickListener(null)
        }
    }

    /**
     * Thumbnail videos are not played inline from this click; the first media item's video model
     * is handed to the host to show instead.
     */
    private fun onThumbnailClick(view: View) {
        callback.showVideo(
         ((item.getMetaData().getMedia().getMediaList().get(0) as MediaItem).getVideoModel())
        )
    }

    private fun onDetailsClick(view: View) {
        // The cart key and the item key together identify the package for the selector, opened
        // with no extra action.
        val packageInfo = cartItem.cartKey
        callback.openPackageSelector(packageInfo, item.getItemKey(), PackageItemDetailsActionType.NONE)
    }

    // A video that has already been watched this many times no longer autoplays.
    private val autoplayIndexLimit = 1

    /**
     * Only SINGLE_VIDEO_THUMB plays inside the small thumbnail frame; every other media type,
     * including SINGLE_VIDEO, uses the header frame.
     */
    override val playerViewContainer: ViewGroup get() {
        if (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO)
            return itemView.findViewById(ViewIds.fl_header_media_container)
        else if (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO_THUMB)
            return itemView.findViewById(ViewIds.fl_thumb_media_container)
        else
            return itemView.findViewById(ViewIds.fl_header_media_container)
    }

    /**
     * Both video types are streamed as HLS from the first media item's stream URL, and image types
     * return null. For a video type, streamUrl must be present, since the !! throws when it is
     * null.
     */
    override fun getMediaSource(factory: DataSource.Factory): MediaSource? {
        var mediaSource: MediaSource? = null
        if (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO || item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO_THUMB) {

            mediaSource = HlsMediaSource.Factory(factory)
                .createMediaSource(
                    com.google.android.exoplayer2.MediaItem.fromUri(
                        Uri.parse(
                            (item.getMetaData().getMedia().getMediaList()
                                .get(0) as MediaItem).getVideoModel()?.streamUrl!!
                        )
                    )
                )
        }
        return mediaSource
    }

    /**
     * Resumes from the stored start time only when it lies inside a known length. For example, a
     * start of 30 with an end of 120 returns 30, while a start of 120 with an end of 120, or any
     * end of 0, returns 0 and plays from the beginning.
     */
    override fun getSeekPosition(): Long {
        return if ((item.getMetaData().getMedia().getMediaList()
                .get(0) as MediaItem).startTime < (item.getMetaData().getMedia().getMediaList()
                .get(0) as MediaItem).endTime && (item.getMetaData().getMedia().getMediaList()
                .get(0) as MediaItem).endTime > 0
        ) (item.getMetaData().getMedia().getMediaList()
            .get(0) as MediaItem).startTime else 0
    }

    /**
     * The play button is hidden at once instead of waiting for a thumbnail toggle, so it cannot be
     * tapped twice while playback starts.
     */
    private fun onPlayButtonClick(view: View) {
        videoManager.onStateChanged(adapterPosition, false)
        toggleVisibility(itemView.findViewById(ViewIds.play_button), false)
    }

    override fun setUpMedia() {
        // Outline clipping on both frames keeps the image and the player surface inside the
        // frames' outlines.
        itemView.findViewById<UcFrameLayout>(ViewIds.fl_header_media_container).clipToOutline =
            true
        itemView.findViewById<UcFrameLayout>(ViewIds.fl_thumb_media_container).clipToOutline = true

        // Each media type shows one of the two containers, fills its image and sets any play
        // affordance. Any other type leaves the views as they were.
        when (item.getMetaData().getMedia().getMediaType()) {
            MediaType.SINGLE_IMAGE -> {
                toggleMediaContainers(isThumb = false)
                toggleVisibility(itemView.findViewById(ViewIds.play_button), false)
                toggleVisibility(itemView.findViewById(ViewIds.pb_loader), false)
                toggleVisibility(itemView.findViewById(ViewIds.cv_header_image), true)
                // The placeholder background cycles through three colors by row, so positions 0, 3
                // and 6 share colorArray[0], and position 4 gets colorArray[1].
                val colorBg = colorArray[adapterPosition % 3]

                itemView.findViewById<CachedImageView>(ViewIds.cv_header_image)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            colorBg
                        )
                    )

                // Images in the header go through the delegate's tracked image loader with the
                // current screen and the lowercase rich-content item type, unlike the other
                // branches, which call CodeUtil.setImage.
                ServiceSelectionDelegate.trackAndSetImage(
                    (item.getMetaData().getMedia().getMediaList()
                        .get(0) as MediaItem).getPictureObject()!!,
                    itemView.findViewById<View>(ViewIds.cv_header_image) as ImageUriTarget,
                    ScreenTracker.getCurrentScreen().value,
                    PackageCartItem.ItemType.RICH_CONTENT_MEDIA.name.toLowerCase(), -1, -1, 0f
                )
            }

            MediaType.SINGLE_VIDEO -> {
                toggleMediaContainers(isThumb = false)

                toggleVisibility(itemView.findViewById(ViewIds.cv_header_image), true)
                toggleVisibility(itemView.findViewById(ViewIds.play_button), true)

                val colorBg = colorArray[adapterPosition % 3]
                itemView.findViewById<CachedImageView>(ViewIds.cv_header_image)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            colorBg
                        )
                    )
                CodeUtil.setImage(
                    itemView.findViewById<CachedImageView>(ViewIds.cv_header_image),
                    (item.getMetaData().getMedia().getMediaList()
                        .get(0) as MediaItem).getVideoModel()?.thumbnailUrl
                )

                // Tapping the header frame starts inline playback, while the thumbnail branch
                // below opens the video through the host instead.
                itemView.findViewById<UcFrameLayout>(ViewIds.fl_header_media_container)
                    .setOnClickListener { onPlayButtonClick(it) }
            }

            MediaType.SINGLE_IMAGE_THUMB -> {
                toggleMediaContainers(isThumb = true)
                // An image thumbnail has no video, so the thumbnail play icon is hidden in case a
                // recycled row left it showing.
                toggleVisibility(itemView.findViewById(ViewIds.itv_thumb_play_button), false)

                val colorBg = colorArray[adapterPosition % 3]

                itemView.findViewById<CachedImageView>(ViewIds.cv_thumb_image)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            colorBg
                        )
                    )
                CodeUtil.setImage(
                    itemView.findViewById<CachedImageView>(ViewIds.cv_thumb_image),
                    (item.getMetaData().getMedia().getMediaList()
                        .get(0) as MediaItem).getPictureObject()
                )
            }

            MediaType.SINGLE_VIDEO_THUMB -> {
                toggleMediaContainers(isThumb = true)

                CodeUtil.setImage(
                    itemView.findViewById<CachedImageView>(ViewIds.cv_thumb_image),
                    (item.getMetaData().getMedia().getMediaList()
                        .get(0) as MediaItem).getVideoModel()?.thumbnailUrl
                )

                toggleVisibility(itemView.findViewById(ViewIds.itv_thumb_play_button), true)

                val colorBg = colorArray[adapterPosition % 3]

                itemView.findViewById<CachedImageView>(ViewIds.cv_thumb_image)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            colorBg
                        )
                    )
                // The thumbnail frame's click goes to onThumbnailClick, which passes the first
                // media item's video model to the host.
                itemView.findViewById<UcFrameLayout>(ViewIds.fl_thumb_media_container)
                    .setOnClickListener(
                        { onThumbnailClick(it) }
                    )
            }

            else -> {
            }
        }
    }

    /**
     * Exactly one of the two frames is visible after this call, so the header and thumbnail
     * layouts never show together.
     */
    private fun toggleMediaContainers(isThumb: Boolean) {
        toggleVisibility(itemView.findViewById(ViewIds.fl_header_media_container), !isThumb)
        toggleVisibility(itemView.findViewById(ViewIds.fl_thumb_media_container), isThumb)
    }

    /**
     * The total length is written onto the model, where getSeekPosition and the analytics props
     * read it back.
     */
    override fun setTotalDuration(totalDuration: Long) {
        (item.getMetaData().getMedia().getMediaList()
            .get(0) as MediaItem).endTime = totalDuration
    }

    /**
     * Stores the latest position, then counts one view of this stream once per item, with the
     * selected flag stopping further increments for the same item.
     */
    override fun setPlayedDuration(playedDuration: Long) {
        (item.getMetaData().getMedia().getMediaList()
            .get(0) as MediaItem).startTime = playedDuration

        // A view is counted only once the length is known, the position passes 10 or half the
        // length, and the item has not been counted yet. For example, with an end of 16, a
        // position of 9 qualifies because 9 is greater than 8.
        if (((item.getMetaData().getMedia().getMediaList()
                .get(0) as MediaItem).endTime != 0L) && (playedDuration > 10 || playedDuration > ((item.getMetaData().getMedia().getMediaList()
                .get(0) as MediaItem).endTime / 2)) && !(item.getMetaData().getMedia().getMediaList()
                .get(0) as MediaItem).selected
        ) {
            // The count key is the stream URL's hash code as a string. A null URL hashes to 0,
            // giving the key "0".
            PrefsUtil.putInt(
                "${
                    (item.getMetaData().getMedia().getMediaList()
                        .get(0) as MediaItem).getVideoModel()?.streamUrl.hashCode()
                }",
                PrefsUtil.getInt(
                    "${
                        (item.getMetaData().getMedia().getMediaList()
                            .get(0) as MediaItem).getVideoModel()?.streamUrl.hashCode()
                    }"
                ) + 1
            )
            (item.getMetaData().getMedia().getMediaList()
                .get(0) as MediaItem).selected = true
        }
    }

    /**
     * This returns true for every media type except SINGLE_VIDEO_THUMB, so only header and
     * non-video rows report that they use the controller.
     */
    override fun useController(): Boolean {
        return (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO || item.getMetaData().getMedia().getMediaType() != MediaType.SINGLE_VIDEO_THUMB)
    }

    /**
     * Each player action sends two analytics events, one tied to the package section and one
     * product-video event keyed by package id.
     */
    override fun onPlayerAction(playerActions: RecyclerViewVideoManager.VideoPlayerAction) {

        // The trigger source stays "NA" for image types and becomes "full" for header video or
        // "thumbnail" for thumbnail video.
        var triggerSource = "NA"

        if (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO)
            triggerSource = "full"

        else if (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO_THUMB)
            triggerSource = "thumbnail"

        // The position and value are the stored start and end times divided by 1000 and truncated,
        // so a start of 12500 is sent as 12.
        DefaultAnalyticsSender.dispatchProps(
            when (playerActions) {
                VideoPlayerAction.VIDEO_AUTO_PAUSED -> AnalyticsTrigger.AutopauseVideoPackageV2Clicked
                VideoPlayerAction.VIDEO_AUTO_STARTED -> AnalyticsTrigger.AutostartVideoPackageV2Clicked
                VideoPlayerAction.VIDEO_COMPLETED -> AnalyticsTrigger.VideoCompletedPackageV2Clicked
                VideoPlayerAction.VIDEO_MANUAL_PAUSED -> AnalyticsTrigger.ManualpauseVideoPackageV2Clicked
                VideoPlayerAction.VIDEO_MANUAL_STARTED -> AnalyticsTrigger.ManualstartVideoPackageV2Clicked
                VideoPlayerAction.VIDEO_MUTED -> AnalyticsTrigger.MuteVideoPackageV2Clicked
                VideoPlayerAction.VIDEO_UNMUTED -> AnalyticsTrigger.UnmuteVideoPackageV2Clicked
                VideoPlayerAction.VIDEO_PLAY_INITIATED -> AnalyticsTrigger.InitiateVideoPackageV2Clicked
            },
            AnalyticsProps
                .create()
                .setEventSection(item.getItemKey())
                .setEventPosition(((item.getMetaData().getMedia().getMediaList()[0] as MediaItem).startTime / 1000).toInt())
                .setEventValueInt(((item.getMetaData().getMedia().getMediaList()[0] as MediaItem).endTime / 1000).toInt())
                .setTriggerSource(triggerSource)
                .setCategoryKey(callback.getCategoryKey())
                .setQuestionTag(callback.getQuestionModel()?.getQuestionTag())
                .setCategoryQuestionsId(callback.getCategoryQuestionId())
        )

        // In this second event, both VIDEO_MANUAL_STARTED and VIDEO_PLAY_INITIATED map to
        // PlayedProductVideoClicked, and the template and item positions are fixed at 0.
        DefaultAnalyticsSender.dispatchProps(
            when (playerActions) {
                VideoPlayerAction.VIDEO_AUTO_PAUSED -> AnalyticsTrigger.PausedProductVideoAuto
                VideoPlayerAction.VIDEO_AUTO_STARTED -> AnalyticsTrigger.PlayedProductVideoAuto
                VideoPlayerAction.VIDEO_COMPLETED -> AnalyticsTrigger.CompletedProductVideoAuto
                VideoPlayerAction.VIDEO_MANUAL_PAUSED -> AnalyticsTrigger.PausedProductVideoClicked
                VideoPlayerAction.VIDEO_MANUAL_STARTED -> AnalyticsTrigger.PlayedProductVideoClicked
                VideoPlayerAction.VIDEO_MUTED -> AnalyticsTrigger.MutedProductVideoClicked
                VideoPlayerAction.VIDEO_UNMUTED -> AnalyticsTrigger.UnmuteProductVideoClicked
                VideoPlayerAction.VIDEO_PLAY_INITIATED -> AnalyticsTrigger.PlayedProductVideoClicked
            },
            AnalyticsProps
                .create()
                .setEventPage(callback.getEventPageName())
                .setEventTemplatePosition(0)
                .setEventItemPosition(0)
                .setEventKey1("package_id", item.getItemKey())
                .setEventKey2("timestamp", ((item.getMetaData().getMedia().getMediaList()[0] as MediaItem).startTime / 1000).toInt())
                .setCategoryKey(callback.getCategoryKey())
                .setQuestionTag(callback.getQuestionModel()?.getQuestionTag())
                .setCategoryQuestionsId(callback.getCategoryQuestionId())
        )
    }

    override fun toggleLoadingView(isLoading: Boolean) {
        // Only the header video shows the spinner. The thumbnail branch changes nothing.
        if (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO) {
            toggleVisibility(itemView.findViewById(ViewIds.pb_loader), isLoading)

            // The play button is hidden while loading but is not shown again when loading ends.
            // That is left to toggleThumbnailView.
            if (isLoading) {
                toggleVisibility(itemView.findViewById(ViewIds.play_button), !isLoading)
            }

        } else if (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO_THUMB) {

        }
    }

    override fun toggleThumbnailView(isVisible: Boolean) {

        // For header video, the cover image and play button appear and disappear together. For
        // thumbnail video, only the image is toggled and the thumbnail play icon keeps its state.
        if (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO) {
            toggleVisibility(itemView.findViewById(ViewIds.cv_header_image), isVisible)
            toggleVisibility(itemView.findViewById(ViewIds.play_button), isVisible)
        } else if (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO_THUMB) {
            toggleVisibility(itemView.findViewById(ViewIds.cv_thumb_image), isVisible)
        }
    }

    /**
     * With autoplayIndexLimit at 1, autoplay is allowed only while the stored count for this
     * stream is 0 or less and the row holds a video.
     */
    override fun supportsAutoplayVideo(): Boolean {
        val playCount = PrefsUtil.getInt(
            "${item.getMetaData().getMedia().getMediaList().get(0).getVideoModel()?.streamUrl.hashCode()}"
        )
        return supportsVideo() && playCount < autoplayIndexLimit
    }

    /**
     * True only for the two single-video types, which are also the only types that getMediaSource
     * builds a source for.
     */
    override fun supportsVideo() =
        (item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO || item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO_THUMB)

    override fun setUpDescription() {
        // The container is emptied first because a recycled row still holds the previous item's
        // bullets.
        itemView.findViewById<LinearLayout>(ViewIds.ll_bullets_container).removeAllViews()

        val bullets: List<BulletModel>? = item.getMetaData().getBullets()

        // A null or empty bullet list leaves the container empty.
        if (bullets != null && bullets.size > 0)
            for (bullet in bullets) {
                // Each bullet is inflated without attaching, so it takes the container's layout
                // params, and is then added explicitly.
                val bulletItem =
                    LayoutInflater.from(itemView.context)
                        .inflate(
                            ServiceSelectionLayouts.package_tweak_bullet_item,
                            itemView.findViewById<ViewGroup>(ViewIds.ll_bullets_container),
                            false
                        )

                bulletItem.findViewById<UCTextView>(ViewIds.tv_bullet_text).text =
                    bullet.text
                // The "free" label inside the bullet layout is always hidden in this row.
                toggleVisibility(bulletItem.findViewById<UCTextView>(ViewIds.tv_free), false)
                itemView.findViewById<LinearLayout>(ViewIds.ll_bullets_container)
                    .addView(bulletItem)
            }
    }

    override fun setupDuration() {
        // The duration is shown only when the configuration allows it and a duration exists. For
        // example, a value of 45 with a unit of "min" displays "45 min".
        if (item.getItemConfiguration().isShowDuration() && item.getDuration() != null) {
            toggleVisibility(itemView.findViewById(ViewIds.package_tweak_time_layout), true)
            itemView.findViewById<UCTextView>(ViewIds.package_tweak_time_text_view).text =
                "${item.getDuration()!!.value} ${item.getDuration()!!.unit}"
        } else {
            toggleVisibility(itemView.findViewById(ViewIds.package_tweak_time_layout), false)
        }
    }

    /**
     * The given view counts as this row only when it equals the holder's root view, not one of its
     * children.
     */
    override fun isParentView(view: View): Boolean {
        return view == itemView
    }

    /**
     * The first condition adds nothing, so this is true only for SINGLE_VIDEO_THUMB: thumbnail
     * video plays muted, and header video plays with sound.
     */
    override fun shouldMuteSound(): Boolean {
        return item.getMetaData().getMedia().getMediaType() != MediaType.SINGLE_VIDEO && item.getMetaData().getMedia().getMediaType() == MediaType.SINGLE_VIDEO_THUMB
    }
}
