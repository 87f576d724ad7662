/*
 * Binds a highlight block made of an optional header image and a row of point views that is
 * rebuilt from the model's items on every bind.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.welbevia.welbevia.service_selection.databinding.PackagePointHighlightBinding
import com.welbevia.welbevia.service_selection.databinding.PackagePointHighlightItemBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedPointHighlightModel
import com.welbevia.welbevia.ucshared.CodeUtil

class PackageItemDetailsPointHighlightViewHolder(
    private val binding: PackagePointHighlightBinding
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedPointHighlightModel>(binding.root) {

    override fun bind(model: PackageItemDetailsFlattenedPointHighlightModel) {
        with(binding) {
            // The header image is hidden when the model has no image, and setImage is still called
            // with that null value.
            image.isVisible = model.image != null
            CodeUtil.setImage(image, model.image)

            // Recycled holders still hold the previous model's point views, so the container is
            // emptied first or the points would pile up.
            pointsContainer.removeAllViews()

            // A null item list is treated as empty, which leaves the container with no children.
            with(model.items.orEmpty()) {
                forEach {
                    // At this point the outer binding is the receiver, so root.context is the
                    // block's own root.
                    val itemBinding = PackagePointHighlightItemBinding.inflate(
                        LayoutInflater.from(root.context),
                        pointsContainer,
                        false
                    )
                    // Inside run, image, text and root refer to the new item's binding and not to
                    // the outer block's views. The item is inflated with attachToRoot set to false
                    // and then added by hand, which gives it LinearLayout params that can be
                    // updated before it is attached.
                    itemBinding.run {
                        CodeUtil.setImage(image, it.image)
                        text.text = it.text
                        // Points share the container width equally
                        root.updateLayoutParams<LinearLayout.LayoutParams> {
                            weight = 1f
                        }
                        pointsContainer.addView(root)
                    }
                }
            }
        }
    }
}
