/*
 * Binds one bullet row: an icon glyph and its colour, the bullet text, and vertical margins that
 * depend on where the row sits in its bullet group.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsBulletBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedBulletModel
import com.welbevia.welbevia.ucshared.CodeUtil
import extras.UcColor

class PackageItemBulletViewHolder(
    val binding: PackageItemDetailsBulletBinding
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedBulletModel>(binding.root) {
    override fun bind(model: PackageItemDetailsFlattenedBulletModel) {
        binding.icon.setIcon(model.data.icon_font.iconText)
        binding.icon.setTextColor(UcColor.parseColor(model.data.icon_font.iconColor))
        binding.text.text = model.data.text

        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Both margins are assigned on every bind because recycled holders keep old values.
            // For three bullets, the first gets 28dp top and 4dp bottom, the middle gets 4dp on
            // both sides, and the last gets 4dp top and 28dp bottom. A lone bullet gets 28dp on
            // both sides.
            topMargin = if (model.isFirst) CodeUtil.dpToPx(28) else CodeUtil.dpToPx(4)
            bottomMargin = if (model.isLast) CodeUtil.dpToPx(28) else CodeUtil.dpToPx(4)
        }
    }
}
