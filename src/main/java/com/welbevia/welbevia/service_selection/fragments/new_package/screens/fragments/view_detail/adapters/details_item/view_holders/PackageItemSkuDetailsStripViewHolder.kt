/*
 * Binds an SKU details strip row: the icon goes through CodeUtil.setImage and the text through
 * setTextWithImages, both taken straight from the model's data with no branches or listeners.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsSkuDetailsStripBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsStripModel
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil

class PackageItemSkuDetailsStripViewHolder(val binding: PackageItemDetailsSkuDetailsStripBinding) :
    BaseDetailsViewHolder<PackageItemDetailsFlattenedSKUDetailsStripModel>(binding.root) {

    override fun bind(model: PackageItemDetailsFlattenedSKUDetailsStripModel) {
        CodeUtil.setImage(binding.icon, model.data.icon)
        // The text goes through the setTextWithImages extension instead of a plain assignment, so
        // anything that parser handles in the string is applied here.
        binding.text.setTextWithImages(model.data.text)
    }

}
