/*
 * Shows SingleSelectOptionItem rows through a data-binding list adapter, all with one layout and
 * one shared click handler. Rows are told apart and checked for change only by each item's
 * randomId.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import androidx.recyclerview.widget.DiffUtil

import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

class SingleSelectOptionItemsAdapter(val baseItemClickHandler: BaseItemClickHandler) : DataBindingListAdapter<SingleSelectOptionItem>(
        SingleSelectOptionsItemsDiffCallBack()
) {
    /**
     * The layout id doubles as the single view type, so every row inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.single_select_options_list_item
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<SingleSelectOptionItem>, position: Int) {
        val item = getItem(position)
        // Each bind hands the row the shared click handler and its position along with the item.
        holder.bind(item, baseItemClickHandler, -1, position)
    }

    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<SingleSelectOptionItem>) {
        // Skips the default attach handling.
    }

    /**
     * Copying hands the base class a list object separate from the caller's, so edits the caller
     * later makes to its own list do not change the submitted one; a null list is passed on as
     * null.
     */
    override fun submitList(list: MutableList<SingleSelectOptionItem>?) {
        var newList: MutableList<SingleSelectOptionItem>? = null
        list?.let {
            newList = ArrayList(it)
        }
        super.submitList(newList)
    }

    class SingleSelectOptionsItemsDiffCallBack : DiffUtil.ItemCallback<SingleSelectOptionItem>() {
        override fun areItemsTheSame(oldItem: SingleSelectOptionItem, newItem: SingleSelectOptionItem): Boolean {
            // Only randomId is compared in both checks, so toggling selected on the same instance
            // is not seen as a change by the diff.
            return oldItem.randomId == newItem.randomId
        }

        override fun areContentsTheSame(oldItem: SingleSelectOptionItem, newItem: SingleSelectOptionItem): Boolean {
            return oldItem.randomId == newItem.randomId
        }
    }
}
