/*
 * Shows a list of BodyDataItem cards bound through HomeCardBinding, and can present it as an
 * endless loop by reporting a fixed large count and folding each position back onto the real items
 * with a modulo. Binding fills the tag text, tag colors and one of two progress areas. Cards with
 * a timer tag run their own TickerTimerHandler, whose tick updates reach the card only between
 * attach and detach. Each attach also sends a view event to the click handler, which must be a
 * HomeScreenItemListener.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.welbevia.welbevia.core.BR
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.databinding.HomeCardBinding
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.ucshared.common.TickListener
import com.welbevia.welbevia.ucshared.common.TickerTimerHandler
import com.welbevia.welbevia.ucshared.models.OverlayTextType
import com.welbevia.welbevia.ucshared.models.TagModel
import com.welbevia.utilities.equalsIgnoreCase
import extras.UcColor

/**
 * size must be above zero, because every position is taken modulo size, and must not exceed the
 * submitted list, or getItem throws; for example size 4 and cyclic, adapter position 9 maps to
 * item 9 % 4 = 1.
 */
class HomeScreenCarouselItemsAdapter(
    private val baseItemClickHandler: BaseItemClickHandler,
    private val size: Int,
    private val parentPosition: Int,
    private val isCyclic: Boolean
) :
    DataBindingListAdapter<BodyDataItem>(HomeScreenGridTemplateDiffCallBack()) {

    // Item count reported when cyclic; positions wrap onto the real items via modulo
    private val cyclicItemCount = 1000

    /**
     * Equality decides both identity and content, so an item that changed in any field is treated
     * as a removal plus an insertion rather than an in-place change.
     */
    class HomeScreenGridTemplateDiffCallBack : DiffUtil.ItemCallback<BodyDataItem>() {
        override fun areItemsTheSame(oldItem: BodyDataItem, newItem: BodyDataItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BodyDataItem, newItem: BodyDataItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * There is only one row type, and the layout id itself serves as the view type that
     * onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.homescreen_carousel_template_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<BodyDataItem> {
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        val binding: HomeCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return CarouselItemViewHolder(binding)
    }

    /**
     * The wrapped index picks the real item, and displaySize is written onto that shared list
     * object before bind, so the binding sees the new value.
     */
    override fun onBindViewHolder(holder: DataBindingViewHolder<BodyDataItem>, position: Int) {
        val trueItemPosition = position % size
        getItem(trueItemPosition).displaySize = "CAROUSEL".toLowerCase()
        // its rows' bindings read the click handler as "listener"
        holder.binding.setVariable(BR.listener, baseItemClickHandler)
        holder.bind(getItem(trueItemPosition), baseItemClickHandler, parentPosition, trueItemPosition)
    }

    /**
     * When not cyclic, the count is the constructor's size, not the current list length.
     */
    override fun getItemCount(): Int {
        return if (isCyclic) cyclicItemCount else size
    }

    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<BodyDataItem>) {
        val trueItemPosition = holder.adapterPosition % size
        val item = getItem(trueItemPosition)
        // The handler passed in must be a HomeScreenItemListener; any other type throws here.
        val discoveryItemsClickHandler = baseItemClickHandler as HomeScreenItemListener
        if (item != null) {
            // The analytics value falls back to the item's own analytics when the display data has
            // none.
            discoveryItemsClickHandler.onBlockViewed(item.displayData?.trackingData, item.displayData?.tapAction?.trackingData, parentPosition, trueItemPosition, item.displayData?.analytics ?: item.analytics)
        }
        // Registering on attach and clearing on detach means only cards on screen receive timer
        // ticks.
        if (holder is CarouselItemViewHolder) {
            holder.registerCallbacks()
        }
    }

    override fun onViewDetachedFromWindow(holder: DataBindingViewHolder<BodyDataItem>) {
        if (holder is CarouselItemViewHolder) {
            holder.deregisterCallbacks()
        }
    }

    /**
     * Each holder owns one TickerTimerHandler, which is reused as the holder is rebound to other
     * items.
     */
    class CarouselItemViewHolder(binding: HomeCardBinding) : DataBindingViewHolder<BodyDataItem>(binding), TickListener {

        /**
         * This is set in bind, and the timer checks read it, so registerCallbacks or
         * deregisterCallbacks before the first bind would throw.
         */
        lateinit var item: BodyDataItem
        private val timerHandler = TickerTimerHandler()

        /**
         * True only when a tag exists, its type is TIMER and it has an end time.
         */
        private fun checkIfTagTypeIsTimer(): Boolean {
            return item.displayData?.tag != null &&
                item.displayData?.tag?.type == OverlayTextType.TIMER &&
                item.displayData?.tag?.timerEndTime != null
        }

        override fun bind(item: BodyDataItem, baseItemClickHandler: BaseItemClickHandler, toolbarPosition: Int, actualIndex: Int) {
            super.bind(item, baseItemClickHandler, toolbarPosition, actualIndex)
            val viewBinding = binding as HomeCardBinding
            viewBinding.mItem = item
            this.item = item
            if (item.displayData?.tag != null) {
                if (checkIfTagTypeIsTimer()) {
                    // If the end time is still ahead, the timer runs from now until then; for
                    // example, 60 seconds ahead gives a 60-second countdown. An end time already
                    // passed shows the expired text at once.
                    if (item.displayData!!.tag!!.timerEndTime!! >
                        System.currentTimeMillis()
                    ) {
                        timerHandler.startTime = System.currentTimeMillis()
                        timerHandler.endTime = item.displayData!!.tag!!.timerEndTime!!
                        timerHandler.startTimer()
                    } else {
                        onFinish()
                    }
                } else {
                    // A tag that is not a timer puts the same text into both priceView and
                    // subtitleView.
                    viewBinding.priceView.setTextWithImages(item.displayData?.tag?.text ?: "")
                    viewBinding.subtitleView.setTextWithImages(item.displayData?.tag?.text ?: "")
                }

                // Background colors apply to every tag, timer or not.
                viewBinding.leftLayout.setSolidColor(UcColor.parseColor(item.displayData?.tag?.bgColor))
                viewBinding.ratingView.setSolidColor(UcColor.parseColor(item.displayData?.tag?.bgColor))
            }
            // The linear bar shows only when progressInfo exists and displayType is not the
            // circular type; a null displayType or missing progressInfo hides both areas.
            if (item.displayData?.progressInfo != null &&
                item.displayType != null
                &&
                !item.displayType.equalsIgnoreCase(
                    binding.root.context.getString(R.string.circular_progress_info)
                )
            ) {
                viewBinding.progressBar.progress = item.displayData?.progressInfo!!.data.value
                CodeUtil.setProgressBarLayerColors(
                    viewBinding.progressBar,
                    item.displayData?.progressInfo!!.data.barBgColor,
                    item.displayData?.progressInfo!!.data.barColor
                )
                viewBinding.contentLayout.visibility =
                    View.VISIBLE
            } else {
                viewBinding.contentLayout.visibility = View.GONE
            }
            // This is the exact opposite of the displayType test above, so at most one of
            // contentLayout and container is visible.
            if (item.displayData?.progressInfo != null && item.displayType != null
                && item.displayType.equalsIgnoreCase(binding.root.context.getString(R.string.circular_progress_info))
            ) {
                viewBinding.container.visibility = View.VISIBLE
            } else {
                viewBinding.container.visibility = View.GONE
            }
        }

        /**
         * Only timer items get a listener, so other items receive no ticks.
         */
        fun registerCallbacks() {
            if (checkIfTagTypeIsTimer()) {
                timerHandler.listener = this
            }
        }

        fun deregisterCallbacks() {
            if (checkIfTagTypeIsTimer()) {
                timerHandler.listener = null
            }
        }

        /**
         * Swaps the TIMER_VALUE placeholder in the tag text for the formatted remaining time,
         * reading the item from the binding.
         */
        override fun onTick(time: Long) {
            val viewBinding = binding as HomeCardBinding
            val formattedTimerString = CodeUtil.getFormattedTimeString(time)
            val text = viewBinding.mItem?.displayData?.tag?.text?.replace(TagModel.TIMER_VALUE, formattedTimerString)
            viewBinding.priceView.setTextWithImages(text ?: "")
        }

        /**
         * "OFFER EXPIRED" is used when the tag gives no expiredText.
         */
        override fun onFinish() {
            (binding as HomeCardBinding).priceView.text = item.displayData?.tag?.expiredText ?: "OFFER EXPIRED"
        }
    }
}
