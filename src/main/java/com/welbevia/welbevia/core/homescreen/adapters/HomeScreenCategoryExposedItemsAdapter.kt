/*
 * Binds BodyDataItem rows into the category-exposed layout, tagging each item with a "grid"
 * display size and handing the click handler to the row binding before the holder's own bind.
 * Attach then reports each shown item to the handler as a HomeScreenItemListener.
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

class HomeScreenCategoryExposedItemsAdapter(
    private val baseItemClickHandler: BaseItemClickHandler,
    private val parentPosition: Int
) :
    DataBindingListAdapter<BodyDataItem>(HomeScreenGridTemplateDiffCallBack()) {

    /**
     * Equality is used for both checks, so any changed field makes DiffUtil replace the row
     * instead of updating it.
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
     * Every row uses the same layout, whose id doubles as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.homescreen_category_exposed_template_item
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<BodyDataItem>, position: Int) {
        // displaySize is written onto the list's item object itself, before bind reads it.
        getItem(position).displaySize = "GRID".toLowerCase()
        // its rows' bindings read the click handler as "listener"
        holder.binding.setVariable(BR.listener, baseItemClickHandler)
        holder.bind(getItem(position), baseItemClickHandler, parentPosition, position)
    }

    /**
     * Reports the item as viewed on every attach, so scrolling back reports it again. The handler
     * must be a HomeScreenItemListener or the cast throws.
     */
    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<BodyDataItem>) {
        val item = getItem(holder.adapterPosition)
        val discoveryItemsClickHandler = baseItemClickHandler as HomeScreenItemListener
        if (item != null) {
            // The index reported is the adapter position, and analytics comes only from the
            // display data, so it can be null.
            discoveryItemsClickHandler.onBlockViewed(item.displayData?.trackingData, item.displayData?.tapAction?.trackingData, parentPosition, holder.adapterPosition, item.displayData?.analytics)
        }
    }
}
