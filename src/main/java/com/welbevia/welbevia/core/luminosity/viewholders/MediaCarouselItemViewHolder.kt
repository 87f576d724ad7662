/*
 * Binds one media carousel entry. It sets the image's aspect ratio from the display size, loads
 * either an image or a video thumbnail and wires the matching click action, fills the title and
 * subtitle, and shows an optional coloured tag overlay. When the tag is a timer whose end time
 * lies ahead, a TickerTimerHandler is started, and this holder, as its TickListener, rewrites the
 * overlay text on each tick and shows expired text on finish. registerCallbacks and
 * deregisterCallbacks attach and detach the holder as that handler's listener. Clicks go to the
 * listener when the entry has a tap action; otherwise they open a gallery or video screen.
 */
package com.welbevia.welbevia.core.luminosity.viewholders

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.toPhotoEntity
import com.welbevia.welbevia.core.databinding.BaseBinding
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.MediaCarouselEntryItem
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.ucshared.common.TickListener
import com.welbevia.welbevia.ucshared.common.TickerTimerHandler
import com.welbevia.welbevia.ucshared.models.OverlayTextType
import com.welbevia.welbevia.ucshared.models.TagModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.UcRelativeLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import enums.VideoSourceType
import extras.UcColor

class MediaCarouselItemViewHolder(binding: BaseBinding) :
    DataBindingViewHolder<HomeScreenListItem>(binding), TickListener {

    private val rootView = binding.root
    private var overlayContainer: UcRelativeLayout =
        itemView.findViewById(ViewIds.media_carousel_item_overlay)
    private var overlayText: UCTextView =
        itemView.findViewById(ViewIds.media_carousel_item_overlay_text)
    /**
     * One handler per holder, reused across binds; each timer bind gives it new start and end
     * times before starting it again.
     */
    private var tickerTimerHandler: TickerTimerHandler = TickerTimerHandler()
    /**
     * Set at the start of each bind and read by checkIfTagTypeIsTimer, onTick, onFinish and the
     * callback methods. Calling any of these before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: BodyDataItem

    override fun bind(
        item: HomeScreenListItem,
        baseItemClickHandler: BaseItemClickHandler,
        position: Int,
        otherPosition: Int
    ) {
        super.bind(item, baseItemClickHandler, position, otherPosition)
        // The cast throws for any other item type; after it, item.bodyDataItem is reachable
        // through the smart cast.
        item as MediaCarouselEntryItem
        binding as BaseBinding
        bindItemView(item.bodyDataItem, baseItemClickHandler as? HomeScreenItemListener)
    }

    private fun bindItemView(item: BodyDataItem, listener: HomeScreenItemListener?) {
        this.item = item

        // Other values, including null, leave whatever ratio the layout already has, which on a
        // reused holder may be one set by an earlier bind.
        when (item.displaySize) {
            "wide" -> {
                val constraintLayout =
                    rootView.findViewById<ConstraintLayout>(ViewIds.constraint_layout)
                val imageView = rootView.findViewById<CachedImageView>(ViewIds.image)
                // The ratio string is width:height, so a 320px-wide image constrained by it gets a
                // height of 180px.
                applyAspectRatio(
                    constraintLayout,
                    imageView,
                    "16:9"
                )

            }
            "square" -> {
                val constraintLayout =
                    rootView.findViewById<ConstraintLayout>(ViewIds.constraint_layout)
                val imageView = rootView.findViewById<CachedImageView>(ViewIds.image)
                applyAspectRatio(
                    constraintLayout,
                    imageView,
                    "1:1"
                )
            }
        }

        // Media values other than "image" and "video" load nothing and leave the play button and
        // click listeners as an earlier bind left them.
        when (item.media) {

            "image" -> {
                val playCtaContainer = rootView.findViewById<CardView>(ViewIds.play_cta_container)
                playCtaContainer.visibility = View.GONE
                val imageView = rootView.findViewById<CachedImageView>(ViewIds.image)
                AppUtil.loadPictureInto(imageView, item.image)
                // The image itself is clickable for image entries; for video entries the play
                // button container takes the click instead.
                rootView.findViewById<CachedImageView>(ViewIds.image).setOnClickListener {
                    onImageClick(
                        listener,
                        item,
                        this,
                        it
                    )
                }
            }
            "video" -> {
                val imageView = rootView.findViewById<CachedImageView>(ViewIds.image)
                AppUtil.loadUriInto(imageView, item.video?.thumbnailUrl)
                val playCtaContainer = rootView.findViewById<CardView>(ViewIds.play_cta_container)
                playCtaContainer.visibility = View.VISIBLE
                playCtaContainer.setOnClickListener {
                    onVideoClick(
                        listener,
                        item,
                        this,
                        it
                    )
                }
            }
        }

        AppUtil.setTextOrHide(item.title, rootView.findViewById(ViewIds.title))
        AppUtil.setTextOrHide(item.subtitle, rootView.findViewById(ViewIds.subtitle))

        if (item.tag != null) {
            overlayContainer.visibility = View.VISIBLE
            overlayContainer.setSolidColor(UcColor.parseColor(item.tag!!.bgColor))

            // This path is taken only when the type is TIMER and the end time is non-null, so the
            // !! on timerEndTime below cannot throw.
            if (checkIfTagTypeIsTimer()) {
                // For example, an end time 60000 ms ahead starts the handler counting down from
                // now. An end time already passed calls onFinish directly, so the expired text
                // shows without any ticks.
                if ((item.tag!!.timerEndTime!!) > System.currentTimeMillis()) {
                    tickerTimerHandler.startTime = System.currentTimeMillis()
                    tickerTimerHandler.endTime = item.tag!!.timerEndTime!!
                    tickerTimerHandler.startTimer()
                } else onFinish()
            } else overlayText.setTextWithImages(item.tag?.text ?: "")
        }
    }

    private fun checkIfTagTypeIsTimer(): Boolean {
        return (item.tag != null &&
                item.tag?.type == OverlayTextType.TIMER &&
                item.tag?.timerEndTime != null)
    }

    private fun applyAspectRatio(
        constraintLayout: ConstraintLayout,
        imageView: CachedImageView,
        dimensionRatio: String
    ) {
        // Cloning copies the layout's current constraints, so applyTo changes only the image's
        // ratio and keeps every other constraint as it was.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setDimensionRatio(imageView.id, dimensionRatio)
        constraintSet.applyTo(constraintLayout)
    }

    override fun onFinish() {
        // Uses a fixed label when the tag has no expired text of its own.
        overlayText.text = item.tag?.expiredText ?: "OFFER EXPIRED"
    }


    /**
     * Called with the remaining time on each tick. If the tag text lacks the TagModel.TIMER_VALUE
     * placeholder, it is shown unchanged.
     */
    override fun onTick(remainingMillis: Long) {
        val t = CodeUtil.getFormattedTimeString(remainingMillis)
        // Fill the timer placeholder in the overlay text with the remaining time
        val output = item.tag?.text?.replace(TagModel.TIMER_VALUE, t)
        // If the tag or its text is null, the overlay is cleared to an empty string.
        overlayText.setTextWithImages(output ?: "")
    }

    fun registerCallbacks() {
        // Only timer tags attach the listener, so holders without a timer never receive ticks.
        // This must run after bind has set item.
        if (checkIfTagTypeIsTimer()) tickerTimerHandler.listener = this
    }

    fun deregisterCallbacks() {
        // Clearing the listener stops ticks from reaching this holder's overlay; the handler
        // itself is not stopped here.
        if (checkIfTagTypeIsTimer()) tickerTimerHandler.listener = null
    }

    companion object {

        /**
         * With both a listener and a tap action, the click is only delegated. Otherwise a
         * one-photo gallery opens at index 0, and the listener is still told if analytics exist.
         * For example, no tapAction but analytics set opens the gallery and also reports the
         * click.
         */
        private fun onImageClick(
            listener: HomeScreenItemListener?,
            item: BodyDataItem,
            holder: MediaCarouselItemViewHolder,
            clickView: View
        ) {
            if (listener != null && item.tapAction != null) {
                listener.onCategoryLandingPageMediaCarouselItemClick(item)
            } else {
                NavigationUtil.startImageGalleryActivity(
                    holder.rootView.context,
                    listOfNotNull(item.image
                        .toPhotoEntity()), 0
                )
                if (listener != null && item.analytics != null) listener.onCategoryLandingPageMediaCarouselItemClick(
                    item
                )
            }
        }

        /**
         * Follows the same rule as onImageClick, but opens the video by its id with the organic
         * source type instead of a gallery.
         */
        private fun onVideoClick(
            listener: HomeScreenItemListener?,
            item: BodyDataItem,
            holder: MediaCarouselItemViewHolder,
            clickView: View
        ) {
            if (listener != null && item.tapAction != null) {
                listener.onCategoryLandingPageMediaCarouselItemClick(item)
            } else {
                NavigationUtil.startYoutubeActivity(
                    holder.rootView.context,
                    VideoSourceType.ORGANIC,
                    item.video?.id,
                    null,
                    null,
                    null,
                    null
                )
                if (listener != null && item.analytics != null) listener.onCategoryLandingPageMediaCarouselItemClick(
                    item
                )
            }
        }
    }
}
