/*
 * Binds BodyDataItem rows into the rebook-professional layout, giving each row binding the click
 * handler as its listener and then calling the holder's bind with the parent position and row
 * index. Attaching a row reports a view event through the handler cast to HomeScreenItemListener.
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

class HomeScreenRebookProfessionalItemsAdapter(private val baseItemClickHandler: BaseItemClickHandler, private val parentPosition: Int) :
    DataBindingListAdapter<BodyDataItem>(HomeScreenGridTemplateDiffCallBack()) {

    /**
     * Comparing by equality for both identity and contents means a changed item is removed and
     * reinserted rather than updated in place.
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
     * There is a single view type, namely this layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.homescreen_rebook_professional_template_item
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<BodyDataItem>, position: Int) {
        // its rows' bindings read the click handler as "listener"
        holder.binding.setVariable(BR.listener, baseItemClickHandler)
        // parentPosition identifies this list within its parent and travels with every bind.
        holder.bind(getItem(position), baseItemClickHandler, parentPosition, position)
    }

    /**
     * Fires a view event each time the holder is attached, including after scrolling back. The
     * cast requires the handler to be a HomeScreenItemListener.
     */
    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<BodyDataItem>) {
        val item = getItem(holder.adapterPosition)
        val discoveryItemsClickHandler = baseItemClickHandler as HomeScreenItemListener
        if (item != null) {
            // Only display-level analytics is sent, with no item-level fallback, so a missing
            // value arrives as null.
            discoveryItemsClickHandler.onBlockViewed(item.displayData?.trackingData, item.displayData?.tapAction?.trackingData, parentPosition, holder.adapterPosition, item.displayData?.analytics)
        }
    }
}
