/*
 * Binds BodyDataItem rows into the request-info layout, setting the click handler as the binding's
 * listener before the holder's bind with the parent position and row index. Every attach sends a
 * view event to the handler, which must be a HomeScreenItemListener.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welbevia.welbevia.core.BR
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

class HomeScreenRequestInfoItemsAdapter(private val baseItemClickHandler: BaseItemClickHandler, private val parentPosition: Int) :
    DataBindingListAdapter<BodyDataItem>(HomeScreenGridTemplateDiffCallBack()) {

    /**
     * Both checks use equality, so DiffUtil sees an edited item as a different row and animates a
     * swap rather than a change.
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
     * All rows share this one layout id as their view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.homescreen_request_info_item
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<BodyDataItem>, position: Int) {
        // its rows' bindings read the click handler as "listener"
        holder.binding.setVariable(BR.listener, baseItemClickHandler)
        // The row index passed is the plain adapter position, with no wrapping.
        holder.bind(getItem(position), baseItemClickHandler, parentPosition, position)
    }

    /**
     * Sends a view event on every attach, so repeat scrolls report it again. Passing a handler
     * that is not a HomeScreenItemListener makes this cast throw.
     */
    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<BodyDataItem>) {
        val item = getItem(holder.adapterPosition)
        val discoveryItemsClickHandler = baseItemClickHandler as HomeScreenItemListener
        if (item != null) {
            // Analytics comes only from displayData and is null when that part is absent.
            discoveryItemsClickHandler.onBlockViewed(item.displayData?.trackingData, item.displayData?.tapAction?.trackingData, parentPosition, holder.adapterPosition, item.displayData?.analytics)
        }
    }
}
