/*
 * Binds a quick-tip row with an image and text. When the tip has a category key, tapping the row
 * opens that category's landing page through ServiceSelectionDelegate.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.databinding.PackageQuickTipBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedQuickTipModel
import com.welbevia.welbevia.ucshared.CodeUtil

class PackageItemQuickTipViewHolder constructor(private val binding: PackageQuickTipBinding) :
        BaseDetailsViewHolder<PackageItemDetailsFlattenedQuickTipModel>(binding.root) {

    override fun bind(model: PackageItemDetailsFlattenedQuickTipModel) {
        CodeUtil.setImage(binding.image, model.image)
        binding.text.text = model.text

        if (model.categoryKey != null) {
            binding.root.setOnClickListener { it ->
                ServiceSelectionDelegate.startCategoryLandingPageActivity(it.context, model.categoryKey)
            }
        } else {
            // Clearing the listener matters because holders are reused: without it, a tip with no
            // category could keep the tap action of a previously bound tip.
            binding.root.setOnClickListener(null)
        }

    }
}
