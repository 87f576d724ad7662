/*
 * Renders a header block of a package item's details: a title followed by one inflated row per
 * bullet, each row showing a text icon and its line of text.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.view.LayoutInflater
import android.view.View
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsBulletBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsHeaderBulletsBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel
import com.welbevia.welbevia.ucshared.CodeUtil

internal class PackageItemDetailsHeaderBulletsViewHolder(
    private val binding: PackageItemDetailsHeaderBulletsBinding
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedHeaderBulletsModel>(binding.root) {

    override fun bind(model: PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedHeaderBulletsModel) {
        binding.title.text = model.data.title

        // A recycled holder still holds the rows from its previous model, so they are cleared
        // first; without this the bullets would pile up, and an empty bullet list leaves the
        // container empty.
        binding.bulletsContainer.removeAllViews()
        model.data.bullets.forEach { item ->
            val bindingChild = PackageItemDetailsBulletBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.bulletsContainer, false
            ).also {
                // Each row hides the image icon and shows the text icon instead, filled with the
                // emoji that CodeUtil derives from the bullet's icon text.
                it.icon.visibility = View.GONE
                it.iconTextView.apply {
                    visibility = View.VISIBLE
                    text = CodeUtil.getEmojiByUnicode(item.icon.iconText)
                }
                it.text.text = item.text
            }
            binding.bulletsContainer.addView(bindingChild.root)
        }
    }
}
