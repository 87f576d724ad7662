/*
 * Renders HomeScreenListItem rows whose layouts and view holders both come from
 * HomescreenItemViewHolderFactory, and keeps position 0 as an invisible, non-clickable placeholder
 * of stickyItemWidth tagged STICKY_VIEW_CAROUSAL. Each row's binding gets the click handler as
 * clickHandler before the holder binds the item. Subscription sticky rows report a block-viewed
 * event with their analytics when attached. SubscriptionCarouselViewHolder fills those rows' offer
 * footer and text sizes and routes their clicks to a StickyCarousalItemClickListener.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.welbevia.welbevia.core.BR

import com.welbevia.welbevia.core.databinding.HomeSectionItemBinding
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.HomescreenItemViewHolderFactory
import com.welbevia.welbevia.core.homescreen.StickyCarousalItemClickListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionStickyItem
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import extras.UcColor

/**
 * stickyItemWidth is only the width given to the placeholder view at position 0; parentPosition is
 * passed to each bind and to viewed events.
 */
class StickyItemsAdapter(val baseItemClickHandler: BaseItemClickHandler, val parentPosition: Int, private val stickyItemWidth: Int) :
    DataBindingListAdapter<HomeScreenListItem>(DiscoveryBaseItemsAdapter.HomeScreenBaseDiffCallBack()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return HomescreenItemViewHolderFactory.getLayoutIdForItem(item)
    }

    /**
     * viewType here is the layout id returned by getItemViewType, so the factory's layout ids and
     * view holders have to correspond.
     */
    override fun getViewHolderByItemViewType(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<HomeScreenListItem> {
        return HomescreenItemViewHolderFactory.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<HomeScreenListItem>, position: Int) {
        val homeScreenItemBaseModel: HomeScreenListItem = getItem(position)
        // its rows' bindings read the click handler as "clickHandler"
        holder.binding.setVariable(BR.clickHandler, baseItemClickHandler)
        holder.bind(homeScreenItemBaseModel, baseItemClickHandler, parentPosition, position)

        // Position 0 is laid out but hidden: invisible, fully transparent and not clickable at the
        // sticky width, so it takes up space without showing anything.
        if (position == 0) {
            holder.itemView.apply {
                visibility = View.INVISIBLE
                alpha = 0.0f
                isClickable = false
                layoutParams = ViewGroup.LayoutParams(stickyItemWidth, Int.MIN_VALUE)
                tag = "STICKY_VIEW_CAROUSAL"
            }
        } else holder.itemView.visibility = View.VISIBLE
    }

    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<HomeScreenListItem>) {
        val item = getItem(holder.adapterPosition)
        // This cast runs for every attached row, so the handler must implement
        // HomeScreenItemListener even for row types that report nothing.
        val discoveryItemsClickHandler = baseItemClickHandler as HomeScreenItemListener
        when (item.itemType) {
            "SUBSCRIPTION_STICKY_VIEW_ITEM" -> {
                val json: SubscriptionStickyItem = item as SubscriptionStickyItem
                discoveryItemsClickHandler.onBlockViewed(null, null,
                    parentPosition, holder.adapterPosition, json.bodyDataItem.analytics)
            }
        }
    }

    /**
     * Binds SubscriptionStickyItem. Any other HomeScreenListItem throws at the
     * cast below.
     */
    class SubscriptionCarouselViewHolder(binding: HomeSectionItemBinding) : DataBindingViewHolder<HomeScreenListItem>(binding) {

        override fun bind(
            item: HomeScreenListItem,
            baseItemClickHandler: BaseItemClickHandler,
            parentPosition: Int,
            childPosition: Int
        ) {
            super.bind(item, baseItemClickHandler, parentPosition, childPosition)
            val json: SubscriptionStickyItem = item as SubscriptionStickyItem
            val binding = binding as HomeSectionItemBinding

            // Both branches set the container's visibility, so a recycled row shows the offer
            // footer only when the current item has offer text.
            if (!TextUtils.isEmpty(json.bodyDataItem.offerData?.text?.text)) {
                binding.containerLayout.visibility = View.VISIBLE

                binding.footerView.text = json.bodyDataItem.offerData?.text?.text
                // fontSize is converted with toInt before being handed to setTextSizeIfPositive.
                json.bodyDataItem.offerData?.text?.fontSize?.let { textSize ->
                    AppUtil.setTextSizeIfPositive(textSize.toInt(), binding.footerView)
                }
                AppUtil.setTextColorWithDefault(json.bodyDataItem.offerData?.text?.textColor, binding.footerView)
                binding.containerLayout.setBackgroundColor(UcColor.parseColor(json.bodyDataItem.offerData?.backgroundColor))

                AppUtil.loadPictureInto(binding.iconView, json.bodyDataItem.offerData?.iconImage)
            } else {
                binding.containerLayout.visibility = View.GONE
            }

            json.bodyDataItem.heading?.let {
                // A heading or subheading without a fontSize is passed as 0.
                AppUtil.setTextSizeIfPositive(it.fontSize ?: 0, binding.titleView)
            }

            json.bodyDataItem.subHeading?.let {
                AppUtil.setTextSizeIfPositive(it.fontSize ?: 0, binding.subtitleView)
            }

            // The handler is cast when the row is clicked, not when it is bound, and it receives
            // the item type, the tapped view, the bodyDataItem and both positions.
            itemView.setOnClickListener { view ->
                (baseItemClickHandler as StickyCarousalItemClickListener).onStickyCarousalItemClick(item.itemType, view, json.bodyDataItem, parentPosition, childPosition)
            }
        }
    }
}
