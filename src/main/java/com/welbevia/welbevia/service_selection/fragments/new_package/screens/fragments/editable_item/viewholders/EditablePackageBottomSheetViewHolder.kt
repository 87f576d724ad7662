/*
 * Base for the row holders here: each subclass casts the marker Data type to its own item class
 * inside bind.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ColorResources

abstract class EditablePackageBottomSheetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: Data)

    abstract class Data

    /**
     * Holds three color resource ids that subclasses can reach.
     */
    val colorArray = intArrayOf(ColorResources.very_light_pink, ColorResources.very_light_blue, ColorResources.very_light_yellow)
}
