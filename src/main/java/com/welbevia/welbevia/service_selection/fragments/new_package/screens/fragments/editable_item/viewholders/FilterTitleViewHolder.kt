/*
 * Binds a FilterTitleData to its row by casting the generic Data and writing the title into the
 * filter title text view.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders

import android.view.View
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class FilterTitleViewHolder(itemView: View) :
    EditablePackageBottomSheetViewHolder(itemView) {

    private val titleView: UCTextView =
        itemView.findViewById(ViewIds.filter_title_text_view) as UCTextView

    override fun bind(data: Data) {
        // Throws ClassCastException if the adapter hands this holder any other Data subtype.
        val dataTitle = data as FilterTitleData
        titleView.text = dataTitle.title
    }

    data class FilterTitleData(val title: String) : Data() {
        override fun equals(other: Any?): Boolean {
            // Equality depends only on the title text, so two rows with the same title count as
            // the same item.
            if (other !is FilterTitleData) return false
            return title == other.title
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun toString(): String {
            return "Data(title=$title)"
        }
    }
}
