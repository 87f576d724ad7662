/*
 * Shows cart section items in a grid through data binding, every row using the same layout. Each
 * row is bound to its item, the click handler, the outer section position and its own position.
 * When a row is attached to the window, the handler is told the block was viewed. It receives the
 * item's tracking data, its tap action's tracking data and its analytics.
 */
package com.welbevia.welbevia.core.luminosity.adapters

import androidx.recyclerview.widget.DiffUtil

import com.welbevia.welbevia.core.BR
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

class CategoryLandingPageCartSectionsGridAdapter(
    val baseItemClickHandler: BaseItemClickHandler,
    val parentPosition: Int
) :
    DataBindingListAdapter<BodyDataItem>(
        CategoryLandingPageCartSectionsGridDiffCallBack()
    ) {
    override fun getItemViewType(position: Int): Int {
        return R.layout.category_landing_page_cart_sections_grid_item
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<BodyDataItem>, position: Int) {
        val homeScreenItemBaseModel = getItem(position)
        // its rows' bindings read the click handler as "listener"
        holder.binding.setVariable(BR.listener, baseItemClickHandler)
        holder.bind(homeScreenItemBaseModel, baseItemClickHandler, parentPosition, position)
    }

    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<BodyDataItem>) {
        val discoveryBodyDataItem = getItem(holder.adapterPosition)
        // The handler given to the constructor must be a HomeScreenItemListener; otherwise
        // this cast throws when a cell appears.
        val discoveryItemsClickHandler = baseItemClickHandler as HomeScreenItemListener
        discoveryBodyDataItem?.let {
            discoveryItemsClickHandler.onBlockViewed(
                discoveryBodyDataItem.trackingData,
                discoveryBodyDataItem.tapAction?.trackingData,
                parentPosition,
                holder.adapterPosition, discoveryBodyDataItem.analytics
            )
        }
    }

    /**
     * Both checks compare with equals, so an item whose fields change is not matched to its old
     * row, and DiffUtil treats it as a removal plus an insertion rather than an in-place change.
     */
    class CategoryLandingPageCartSectionsGridDiffCallBack : DiffUtil.ItemCallback<BodyDataItem>() {
        override fun areItemsTheSame(oldItem: BodyDataItem, newItem: BodyDataItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BodyDataItem, newItem: BodyDataItem): Boolean {
            return oldItem == newItem
        }
    }
}
