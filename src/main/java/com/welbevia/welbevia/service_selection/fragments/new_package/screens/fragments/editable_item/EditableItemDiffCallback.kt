/*
 * Tells DiffUtil how two lists of (view type, data) pairs differ, so the adapter can animate a
 * list swap instead of redrawing every row.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

import androidx.recyclerview.widget.DiffUtil
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.EditablePackageBottomSheetViewHolder

class EditableItemDiffCallback(
    val oldItems: List<Pair<Int, EditablePackageBottomSheetViewHolder.Data>>,
    val newItems: List<Pair<Int, EditablePackageBottomSheetViewHolder.Data>>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].second == newItems[newItemPosition].second
    }

    /**
     * Identity is the view type alone, so any two rows of the same type count as the same row and
     * only their data decides a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].first == newItems[newItemPosition].first
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {

        return oldItems.size
    }
}
