/*
 * Binds a TitleData to its row by casting the generic Data and setting the title on the title text
 * view.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders

import android.view.View
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class TitleViewHolder(itemView: View) :
    EditablePackageBottomSheetViewHolder(itemView) {

    private val titleView: UCTextView =
        itemView.findViewById(ViewIds.title_text_view) as UCTextView

    override fun bind(data: Data) {
        // Any other Data subtype passed here throws ClassCastException.
        val dataTitle = data as TitleData
        titleView.text = dataTitle.title
    }

    data class TitleData(val title: String) : Data() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TitleData) return false

            // Two TitleData values are equal exactly when their titles match, and the generated
            // hashCode also uses only the title.
            if (title != other.title) return false

            return true
        }

        override fun toString(): String {
            return "Data(title=$title)"
        }
    }
}
