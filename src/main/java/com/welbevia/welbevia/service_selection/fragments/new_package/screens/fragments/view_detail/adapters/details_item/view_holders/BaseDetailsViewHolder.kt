/*
 * Base class for the details-list view holders. Each subclass is tied by the type bound to one
 * subtype of the flattened details model, so its bind accepts only that subtype and fills the
 * row's views from it.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel

abstract class BaseDetailsViewHolder<T : PackageItemDetailsFlattenedBaseModel>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(model: T)
}
