/*
 * Binds BodyItemTriplet rows, each grouping a top, a mid and a bottom item, to a single layout
 * with the click handler exposed as listener. When a row is attached, it reports three
 * block-viewed events, one per slot in top, mid, bottom order. Each event carries parentPosition
 * and the row's adapter position.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import androidx.recyclerview.widget.DiffUtil

import com.welbevia.welbevia.core.homescreen.HomeScreenListener
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyItemTriplet
import com.welbevia.welbevia.core.BR
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

class UcEssentialsRichServiceCollectionAdapter(
    private val baseItemClickHandler: BaseItemClickHandler,
    private val parentPosition: Int
) : DataBindingListAdapter<BodyItemTriplet>(UcEssentialsSkuCarouselDiffCallBack()) {

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so the view type never varies by position.
        return R.layout.uc_essentials_rich_service_collection_item
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<BodyItemTriplet>, position: Int) {
        val item: BodyItemTriplet = getItem(position)
        // its rows' bindings read the click handler as "listener"
        holder.binding.setVariable(BR.listener, baseItemClickHandler)
        // bind runs after the listener variable is set, so the layout's listener is already
        // available when bind runs.
        holder.bind(item, baseItemClickHandler, parentPosition, position)
    }

    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<BodyItemTriplet>) {
        val item: BodyItemTriplet? = getItem(holder.adapterPosition)
        // baseItemClickHandler must implement HomeScreenListener, or this cast throws.
        val blockViewEventListener = baseItemClickHandler as HomeScreenListener
        // A null slot still produces its event, with that slot's tracking data, tap-action
        // tracking data and analytics all passed as null.
        item?.run {
            blockViewEventListener.onBlockViewed(
                topItem?.trackingData,
                topItem?.tapAction?.trackingData,
                parentPosition,
                holder.adapterPosition,
                topItem?.analytics
            )
            blockViewEventListener.onBlockViewed(
                midItem?.trackingData,
                midItem?.tapAction?.trackingData,
                parentPosition,
                holder.adapterPosition,
                midItem?.analytics
            )
            blockViewEventListener.onBlockViewed(
                bottomItem?.trackingData,
                bottomItem?.tapAction?.trackingData,
                parentPosition,
                holder.adapterPosition,
                bottomItem?.analytics
            )
        }

    }

    class UcEssentialsSkuCarouselDiffCallBack : DiffUtil.ItemCallback<BodyItemTriplet>() {

        /**
         * Items match only when they are fully equal, so a triplet whose content changes is diffed
         * as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: BodyItemTriplet, newItem: BodyItemTriplet): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BodyItemTriplet, newItem: BodyItemTriplet): Boolean {
            return oldItem == newItem
        }
    }
}
