/*
 * Adapts the paged review list to a RecyclerView and adds one status row after the last review
 * while a page is loading or has failed. Each view type is a layout resource id, so
 * onCreateViewHolder inflates the type directly and picks the holder for it. The networkState
 * setter compares whether the status row existed before and after a change, then sends a single
 * insert, remove or change notification. This keeps getItemCount and getItemViewType in step with
 * what the RecyclerView has been told. DiffUtil matches reviews by their text plus the reviewer's
 * name.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.welbevia.welbevia.core.LayoutRes2 as LayoutRes
import com.welbevia.welbevia.core.common.util.pagination.NetworkState
import com.welbevia.welbevia.core.luminosity.luminosity_reviews.ReviewRetryViewHolder
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewData
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder

class ReviewsAdapter(
    private val retryCallback: () -> Unit
) : PagedListAdapter<ReviewData, BindableViewHolder>(diffCallback) {

    /**
     * The row's position is super.getItemCount(), which counts the reviews only. With 10 reviews,
     * going from null to running inserts position 10, and going from running to success removes
     * it. Going from running to a failed state keeps the row and just rebinds position 10 through
     * notifyItemChanged.
     */
    var networkState: NetworkState? = null
        set(newNetworkState) {
            val previousState = this.networkState
            val hadExtraRow = hasNetworkStateItem()
            field = newNetworkState
            val hasExtraRow: Boolean = hasNetworkStateItem()
            if (hadExtraRow != hasExtraRow) {
                if (hadExtraRow) {
                    notifyItemRemoved(super.getItemCount())
                } else {
                    notifyItemInserted(super.getItemCount())
                }
            } else if (hasExtraRow && previousState != newNetworkState) {
                notifyItemChanged(itemCount - 1)
            }
        }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        when (getItemViewType(position)) {
            LayoutRes.luminosity_review_item_list -> {
                // Writes a flag onto the ReviewData itself, set only for the item at position 0,
                // before the holder binds it.
                getItem(position)?.isFirst = position == 0
                holder.bind(getItem(position)!!)
            }
            // Only reached when hasNetworkStateItem is true, so networkState is non-null here.
            LayoutRes.network_state_paging_layout -> holder.bind(networkState!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            LayoutRes.luminosity_review_item_list -> ReviewViewHolder(itemView)
            LayoutRes.network_state_paging_layout -> ReviewRetryViewHolder(itemView, retryCallback)
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    // The status row, when shown, follows the reviews.
    override fun getItemCount(): Int = super.getItemCount() + if (hasNetworkStateItem()) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // The status row only ever takes the last position, so every earlier position maps to a
        // review in the paged list.
        return if (hasNetworkStateItem() && position == itemCount - 1) {
            LayoutRes.network_state_paging_layout
        } else {
            LayoutRes.luminosity_review_item_list
        }
    }

    /**
     * Any non-null state other than success shows the status row (its spinner while a page loads,
     * its retry when one failed).
     */
    private fun hasNetworkStateItem(): Boolean = networkState != null && networkState != NetworkState.success()

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ReviewData>() {

            override fun areContentsTheSame(oldItem: ReviewData, newItem: ReviewData): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: ReviewData, newItem: ReviewData): Boolean {
                // The key joins the comment and the reviewer's name; a null part becomes the text
                // "null". Two reviews with the same text by the same name therefore count as the
                // same item.
                val oldItemId = oldItem.text + oldItem.reviewer?.name
                val newItemId = newItem.text + newItem.reviewer?.name
                return oldItemId == newItemId
            }
        }
    }
}
