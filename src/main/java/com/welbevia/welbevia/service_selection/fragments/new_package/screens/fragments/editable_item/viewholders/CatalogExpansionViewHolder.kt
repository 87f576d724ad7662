/*
 * Binds a text row in the bottom sheet list: the holder shows FilterItemData's title and sends row
 * clicks to that item's onClick callback along with the holder's position.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders

import android.view.View
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class CatalogExpansionViewHolder(itemView: View) : EditablePackageBottomSheetViewHolder(itemView) {

    val titleTextView: UCTextView = itemView.findViewById(ViewIds.textView)

    data class FilterItemData(
        val filterId: String,
        val title: String,
        val onClick: (position: Int) -> Unit
    ) : Data() {

        // Equality ignores the click callback
        override fun equals(other: Any?): Boolean {
            if (other !is FilterItemData) return false
            if (title != other.title) return false
            if (filterId != other.filterId) return false
            return true
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun toString(): String {
            return "Data(filterId=$filterId, title=$title, onClick=$onClick)"
        }
    }

    override fun bind(data: Data) {
        data as FilterItemData
        titleTextView.text = data.title
        itemView.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so the callback
            // gets the row's current place even after rows above it have moved.
            data.onClick(adapterPosition)
        }
    }
}
