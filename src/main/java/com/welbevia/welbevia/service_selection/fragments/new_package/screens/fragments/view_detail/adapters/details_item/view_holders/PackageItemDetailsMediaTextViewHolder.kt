/*
 * Binds an image, title and subtitle row whose layout is mirrored according to the model's
 * alignment. The first and last rows of a run get extra outer spacing, and a divider separates
 * consecutive rows.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsDetailsMediaTextBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDetailsMediaTextModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.utils.exhaustive

class PackageItemDetailsMediaTextViewHolder(
    val binding: PackageItemDetailsDetailsMediaTextBinding
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedDetailsMediaTextModel>(binding.root) {
    override fun bind(model: PackageItemDetailsFlattenedDetailsMediaTextModel) {
        // Flipping the root's layout direction mirrors the row and the children that inherit its
        // direction. One layout therefore serves both LEFT and RIGHT alignment without a second
        // XML file.
        binding.root.layoutDirection = when (model.alignment) {
            PackageItemDetailsFlattenedDetailsMediaTextModel.Alignment.LEFT -> View.LAYOUT_DIRECTION_LTR
            PackageItemDetailsFlattenedDetailsMediaTextModel.Alignment.RIGHT -> View.LAYOUT_DIRECTION_RTL
        }.exhaustive

        CodeUtil.setImage(binding.image, model.data.image)
        binding.title.text = model.data.title
        binding.subtitle.text = model.data.subtitle

        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only the outer edges of a run get 12dp. Inner rows get 0dp, so adjacent rows sit
            // flush, with only the divider between them.
            topMargin = if (model.isFirst) CodeUtil.dpToPx(12) else CodeUtil.dpToPx(0)
            bottomMargin = if (model.isLast) CodeUtil.dpToPx(12) else CodeUtil.dpToPx(0)
        }
        // The divider is hidden on the last row so nothing is drawn below the final item.
        binding.divider.isVisible = !model.isLast
    }
}
