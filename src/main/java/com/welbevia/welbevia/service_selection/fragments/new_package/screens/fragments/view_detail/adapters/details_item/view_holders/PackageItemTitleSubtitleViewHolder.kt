/*
 * Binds a title and an optional subtitle. The subtitle view is hidden when the model has none, and
 * its text is still assigned on every bind, so a recycled row never shows a stale subtitle.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import androidx.core.view.isVisible
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsTitleSubtitleBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedTitleSubtitleModel

class PackageItemTitleSubtitleViewHolder(
    val binding: PackageItemDetailsTitleSubtitleBinding
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedTitleSubtitleModel>(binding.root) {
    override fun bind(model: PackageItemDetailsFlattenedTitleSubtitleModel) {
        binding.title.text = model.data.title
        binding.subtitle.isVisible = model.data.subtitle != null
        binding.subtitle.text = model.data.subtitle
    }
}
