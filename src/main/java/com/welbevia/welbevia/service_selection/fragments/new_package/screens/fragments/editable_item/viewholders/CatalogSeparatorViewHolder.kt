/*
 * Paints a whole row in one color: bind parses ColorItemData's color string with UcColor and sets
 * the result as the row background.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders

import android.view.View
import extras.UcColor

class CatalogSeparatorViewHolder(itemView: View) : EditablePackageBottomSheetViewHolder(itemView) {

    data class ColorItemData(
        val filterId: String,
        val color: String
    ) : Data() {

        override fun toString(): String {
            return "Data(filterId=$filterId, color=$color)"
        }
    }

    override fun bind(data: Data) {
        // The cast throws if a different Data subclass is bound to this holder.
        data as ColorItemData
        itemView.setBackgroundColor(UcColor.parseColor(data.color))
    }
}
