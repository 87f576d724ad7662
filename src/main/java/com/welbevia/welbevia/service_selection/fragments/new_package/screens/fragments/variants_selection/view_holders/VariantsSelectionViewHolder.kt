/*
 * Common base for the variant rows, letting the adapter hold either bottom-sheet holder and fill
 * it through a single bind call.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.view_holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

abstract class VariantsSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(variantUiInfo: NewPackageItemModel.VariantUiInfo)
}
