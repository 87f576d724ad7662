/*
 * Shows spotlight BodyDataItem entries in a data-binding list, picking one of three row layouts
 * per item and handing every row the shared click handler. When a row is attached to the window,
 * it reports a block-viewed event to that handler. The handler passed in must act as a
 * BaseItemClickHandler, a SpotLightItemClickListener and a HomeScreenListener. parentPosition is
 * passed unchanged to each holder's bind and to each viewed event.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import androidx.recyclerview.widget.DiffUtil

import com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener
import com.welbevia.welbevia.core.homescreen.HomeScreenListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.core.BR
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

class HomeScreenSpotlightImageListAdapter(private val baseItemClickHandler: BaseItemClickHandler, private val parentPosition: Int) :
    DataBindingListAdapter<BodyDataItem>(HomeScreenGridTemplateDiffCallBack()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // This check runs first, so an item with a non-empty id and an amount above zero
            // always gets the SKU layout, whatever its image; a null amount or one of 0 falls
            // through to the image checks.
            !CodeUtil.isEmpty(item.id) && item.amount != null && item.amount.toFloat() > 0.0f -> R.layout.homescreen_spotlight_sku_template_item
            // This layout is chosen when image is null or neither defaultUrl nor baseUrl is
            // non-empty; an item with either URL set gets the image template layout.
            CodeUtil.isEmpty(item.image?.defaultUrl) && CodeUtil.isEmpty(item.image?.baseUrl) -> R.layout.homescreen_spotlight_imageonly_item
            else -> R.layout.homescreen_spotlight_image_template_item
        }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<BodyDataItem>, position: Int) {
        val item: BodyDataItem = getItem(position)
        // its rows' bindings read the click handler as "listener", "presenter" or (the image row, with its item as "c") "d"
        for (id in intArrayOf(BR.d, BR.listener, BR.presenter)) holder.binding.setVariable(id, baseItemClickHandler)
        holder.binding.setVariable(BR.c, item)
        // holder.bind runs after all four binding variables are set, so bind already sees them in
        // place.
        holder.bind(item, baseItemClickHandler, parentPosition, position)
    }

    /**
     * Tracking from displayData takes precedence over the item's own trackingData; with neither
     * trackingData nor tap-action trackingData present, the row reports nothing.
     */
    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<BodyDataItem>) {
        val item: BodyDataItem? = getItem(holder.adapterPosition)
        // baseItemClickHandler must implement both SpotLightItemClickListener and
        // HomeScreenListener, or one of these casts throws ClassCastException.
        val spotlightItemClickListener = baseItemClickHandler as SpotLightItemClickListener
        item?.let {
            if (item.displayData != null)
                (spotlightItemClickListener as HomeScreenListener).onBlockViewed(
                    item.displayData.trackingData, item.displayData.tapAction?.trackingData, parentPosition, holder.adapterPosition, item.analytics)
            else if (item.trackingData != null || item.tapAction?.trackingData != null)
                (spotlightItemClickListener as HomeScreenListener).onBlockViewed(
                    item.trackingData, item.tapAction?.trackingData, parentPosition, holder.adapterPosition, item.analytics)
        }
    }

    class HomeScreenGridTemplateDiffCallBack : DiffUtil.ItemCallback<BodyDataItem>() {

        /**
         * Identity uses full equality, so an item whose content changes is diffed as a removal
         * plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: BodyDataItem, newItem: BodyDataItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BodyDataItem, newItem: BodyDataItem): Boolean {
            return oldItem == newItem
        }
    }
}
