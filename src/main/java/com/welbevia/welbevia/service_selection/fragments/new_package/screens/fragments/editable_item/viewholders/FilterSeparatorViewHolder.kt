/*
 * Holds a fixed separator row; bind accepts any Data and changes nothing.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders

import android.view.View

class FilterSeparatorViewHolder(view: View) : EditablePackageBottomSheetViewHolder(view) {
    override fun bind(data: Data) {
        // Static view, nothing to bind
    }
}
