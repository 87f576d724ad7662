/*
 * Binds a details image: applies an optional fixed height, loads the picture through CodeUtil and
 * forwards taps on the whole row to the details action listener.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsImageBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.DetailsItemActionListener
import com.welbevia.welbevia.ucshared.CodeUtil
import java.lang.ref.WeakReference

internal class PackageItemDetailsImageViewHolder(
    private val binding: PackageItemDetailsImageBinding,
    private val listener: WeakReference<DetailsItemActionListener>
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedImageModel>(binding.root) {

    override fun bind(model: PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedImageModel) {
        // When imageHeight is null the layout params are left untouched, so the height stays
        // whatever the layout or an earlier binding set.
        model.imageHeight?.let {
            binding.image.layoutParams = binding.image.layoutParams.apply {
                height = it
            }
        }
        CodeUtil.setImage(binding.image, model.image)

        binding.root.setOnClickListener {
            // A tap does nothing if the model has no tapAction or if the weakly held listener has
            // already been cleared.
            model.tapAction?.let { tapAction -> listener.get()?.onTapAction(tapAction) }
        }
    }
}
