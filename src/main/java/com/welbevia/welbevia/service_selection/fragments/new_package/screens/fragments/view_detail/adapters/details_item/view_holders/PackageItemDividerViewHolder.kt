/*
 * Holder for divider rows in the detail list.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsDividerBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDividerModel

class PackageItemDividerViewHolder(val binding: PackageItemDetailsDividerBinding) :
    BaseDetailsViewHolder<PackageItemDetailsFlattenedDividerModel>(binding.root) {

    /**
     * The bind is empty: nothing from the divider model is read, so the row always shows the
     * inflated PackageItemDetailsDividerBinding layout unchanged.
     */
    override fun bind(model: PackageItemDetailsFlattenedDividerModel) {
    }
}
