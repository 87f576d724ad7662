/*
 * Shows a carousel of image and video items, each sized by its display size and topped with an
 * optional tag overlay. Binding does four things: it shapes the cell, loads the picture or video
 * thumbnail, wires taps, and fills title, subtitle and overlay. A tap goes to the click handler
 * when both handler and tap action exist, and otherwise opens the image gallery or the video
 * screen. Each holder owns a ticker that counts down timer tags. The adapter attaches the holder
 * to its ticker and reports the block as viewed when the cell is attached, and detaches it from
 * the ticker on detach.
 */
package com.welbevia.welbevia.core.luminosity.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.toPhotoEntity
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.TickListener
import com.welbevia.welbevia.ucshared.common.TickerTimerHandler
import com.welbevia.welbevia.ucshared.models.OverlayTextType
import com.welbevia.welbevia.ucshared.models.TagModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.UcRelativeLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import enums.VideoSourceType
import extras.UcColor

class CategoryLandingPageMediaCarouselAdapter(
    private val bodyDataItems: List<BodyDataItem>,
    private val discoveryItemsClickHandler: HomeScreenItemListener?
) :
    RecyclerView.Adapter<CategoryLandingPageMediaCarouselAdapter.MediaCarouselViewHolder>() {

    override fun getItemCount(): Int {
        return bodyDataItems.size
    }

    override fun onBindViewHolder(holder: MediaCarouselViewHolder, position: Int) {
        val item = bodyDataItems[position]
        // Must be set first: updateOverlay and the attach callbacks read this lateinit item.
        holder.item = item

        // Wide items get 70% of the screen width at 16:9, square ones 40% at 1:1; on a 1080 px
        // screen that is 756 px and 432 px. Dynamic or unknown sizes keep the view's current width
        // and ratio, which for a recycled holder are the previous item's.
        when (item.displaySize) {
            DISPLAY_SIZE_WIDE -> {
                setImageDimensionRatio(holder.layout, holder.image, "16:9")
                holder.layout.layoutParams.width = (holder.layout.resources.displayMetrics.widthPixels * 0.7).toInt()
            }
            DISPLAY_SIZE_SQUARE -> {
                setImageDimensionRatio(holder.layout, holder.image, "1:1")
                holder.layout.layoutParams.width = (holder.layout.resources.displayMetrics.widthPixels * 0.4).toInt()
            }
            DISPLAY_SIZE_DYNAMIC -> {
            }
        }


        // Media other than image or video changes no picture, listener or play button; only title,
        // subtitle and overlay are set.
        when (item.media) {
            MEDIA_IMAGE -> {
                holder.playCtaContainer.visibility = View.GONE
                AppUtil.loadPictureInto(holder.image, item.image)
                // Gallery gets every image of the carousel, opened at this item's position
                val images = ArrayList<PhotoEntity>()
                var imageIndex = 0
                // Images whose photo entity is null are skipped, so the index counts only added
                // images. For example, [image A, video, image B with null entity, image C] gives
                // [A, C], and tapping C opens at index 1. If this item's own entity is null, the
                // gallery opens at 0.
                bodyDataItems.forEachIndexed { i, s ->
                    if (s.media == MEDIA_IMAGE) {
                        images.add(s.image.toPhotoEntity() ?: return@forEachIndexed)
                        if (s == item) {
                            imageIndex = images.size - 1
                        }
                    }
                }
                holder.image.setOnClickListener {
                    // A handler with a tap action takes the click alone; otherwise the gallery
                    // opens, and a present handler is still called only when the item has
                    // analytics.
                    if (discoveryItemsClickHandler != null && item.tapAction != null) {
                        discoveryItemsClickHandler.onCategoryLandingPageMediaCarouselItemClick(item)
                    } else {
                        NavigationUtil.startImageGalleryActivity(
                            holder.itemView.context,
                            images,
                            imageIndex
                        );
                        discoveryItemsClickHandler?.takeIf {
                            item.analytics != null
                        }?.onCategoryLandingPageMediaCarouselItemClick(item)
                    }

                }
            }
            // Videos take clicks on the play button only; the image view's listener is not touched
            // in this branch.
            MEDIA_VIDEO -> {
                holder.playCtaContainer.visibility = View.VISIBLE
                AppUtil.loadUriInto(holder.image, item.video?.thumbnailUrl)
                holder.playCtaContainer.setOnClickListener {
                    if (discoveryItemsClickHandler != null && item.tapAction != null) {
                        discoveryItemsClickHandler.onCategoryLandingPageMediaCarouselItemClick(
                            item
                        )
                    } else {
                        NavigationUtil.startYoutubeActivity(
                            holder.itemView.context,
                            VideoSourceType.ORGANIC,
                            item.video?.id,
                            null,
                            null,
                            null,
                            null
                        )
                        discoveryItemsClickHandler?.takeIf {
                            item.analytics != null
                        }?.onCategoryLandingPageMediaCarouselItemClick(item)
                    }
                }
            }
        }

        AppUtil.setTextOrHide(item.title, holder.title)
        AppUtil.setTextOrHide(item.subtitle, holder.subtitle)
        holder.updateOverlay()
    }

    /**
     * Copies the layout's current constraints, changes only the image's aspect ratio, and applies
     * them back.
     */
    private fun setImageDimensionRatio(
        layout: ConstraintLayout,
        image: CachedImageView,
        s: String
    ) {
        val constraintSetNew = ConstraintSet()
        constraintSetNew.clone(layout)
        constraintSetNew.setDimensionRatio(image.id, s)
        constraintSetNew.applyTo(layout)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MediaCarouselViewHolder {
        return MediaCarouselViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.category_landing_page_media_carousel_item, parent, false
            )
        )
    }

    /**
     * Attach follows bind, so the item is set when registerCallbacks reads its tag. Views are
     * reported with parent position 0, as this adapter is given no outer index.
     */
    override fun onViewAttachedToWindow(holder: MediaCarouselViewHolder) {
        holder.registerCallbacks()
        val discoveryItem = bodyDataItems[holder.adapterPosition]
        discoveryItem?.let {
            discoveryItemsClickHandler?.onBlockViewed(
                discoveryItem.trackingData,
                discoveryItem.tapAction?.trackingData,
                0, holder.adapterPosition, discoveryItem.analytics
            )
        }
    }

    /**
     * Removes this holder as the ticker's listener for timer tags; the timer itself is not stopped
     * here.
     */
    override fun onViewDetachedFromWindow(holder: MediaCarouselViewHolder) {
        holder.deregisterCallbacks()
    }

    /**
     * One ticker per holder, with the holder as its listener, so a recycled holder reuses its
     * ticker for the next item.
     */
    class MediaCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        TickListener {
        val layout: ConstraintLayout = itemView.findViewById(R.id.constraint_layout)
        val image: CachedImageView = itemView.findViewById(R.id.image)
        val playCtaContainer: View = itemView.findViewById(R.id.play_cta_container)
        val title: UCTextView = itemView.findViewById(R.id.title)
        val subtitle: UCTextView = itemView.findViewById(R.id.subtitle)
        lateinit var item: BodyDataItem
        private var tickerTimerHandler: TickerTimerHandler = TickerTimerHandler()
        private var overLayText =
            itemView.findViewById<UCTextView>(R.id.media_carousel_item_overlay_text)
        private var overlayLayout =
            itemView.findViewById<UcRelativeLayout>(R.id.media_carousel_item_overlay)

        /**
         * Reads item, so it must not run before onBindViewHolder sets it.
         */
        fun checkIfTagTypeIsTimer(): Boolean {
            if (item.tag != null && item.tag?.type == OverlayTextType.TIMER)
                return true
            return false
        }

        fun deregisterCallbacks() {
            if (checkIfTagTypeIsTimer()) {
                tickerTimerHandler.listener = null
            }
        }

        fun registerCallbacks() {
            if (checkIfTagTypeIsTimer())
                tickerTimerHandler.listener = this
        }

        fun updateOverlay() {
            // An untagged item leaves the overlay's visibility as it was.
            if (item.tag != null) {
                overlayLayout.visibility = View.VISIBLE
                overlayLayout.setSolidColor(UcColor.parseColor(item.tag?.bgColor))
                if (checkIfTagTypeIsTimer()) {
                    // Timer tags must carry an end time in epoch milliseconds, compared with the
                    // current time; `!!` throws if it is null. An end time already past shows the
                    // expired text at once.
                    val endTime = item.tag?.timerEndTime!!
                    if (endTime > System.currentTimeMillis()) {
                        tickerTimerHandler.startTime = System.currentTimeMillis()
                        tickerTimerHandler.endTime = item.tag?.timerEndTime!!
                        tickerTimerHandler.startTimer()
                    } else {
                        onFinish()
                    }
                } else {
                    overLayText.setTextWithImages(
                        item.tag?.text ?: ""
                    )
                }
            }
        }

        /**
         * Set directly, so unlike the other overlay texts no image markup is parsed; the fixed
         * text is used when the tag has no expired text.
         */
        override fun onFinish() {
            overLayText.text = item.tag?.expiredText ?: "OFFER EXPIRED"
        }

        /**
         * Puts the formatted millis where TagModel.TIMER_VALUE appears in the tag text; text
         * without the placeholder shows unchanged.
         */
        override fun onTick(millis: Long) {
            val text = CodeUtil.getFormattedTimeString(millis)
            overLayText.setTextWithImages(
                item.tag?.text?.replace(TagModel.TIMER_VALUE, text) ?: ""
            )
        }
    }

    /**
     * Matched exactly against the item's media and displaySize strings; any other value falls
     * through both when blocks.
     */
    companion object {
        const val MEDIA_IMAGE = "image"
        const val MEDIA_VIDEO = "video"
        const val DISPLAY_SIZE_DYNAMIC = "dynamic"
        const val DISPLAY_SIZE_SQUARE = "square"
        const val DISPLAY_SIZE_WIDE = "wide"
    }
}
