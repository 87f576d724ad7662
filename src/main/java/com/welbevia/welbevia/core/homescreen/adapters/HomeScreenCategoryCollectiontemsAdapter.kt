/*
 * Supplies a DiffUtil callback that compares BodyDataItem lists by plain equality, for both
 * identity and content checks.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem

class HomeScreenCategoryCollectiontemsAdapter {

    class HomeScreenGridTemplateDiffCallBack: DiffUtil.ItemCallback<BodyDataItem>() {
        override fun areItemsTheSame(
            oldItem: BodyDataItem,
            newItem: BodyDataItem
        ): Boolean {
            // Because identity uses full equality, DiffUtil treats an edited item as a removal
            // plus an insertion, not as a change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BodyDataItem,
            newItem: BodyDataItem
        ): Boolean {
            return oldItem == newItem
        }

    }
}
