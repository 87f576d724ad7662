/*
 * Shows a horizontal carousel of media items inside the details list. bind gives the inner
 * RecyclerView a fresh horizontal layout manager and a new nested adapter over the model's items.
 * The adapter binds each item's image and title, and on a tap it opens the image gallery with
 * every item's picture and the tapped item's position.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsMediaCarouselBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemMediaCarouselItemBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.widgetstore.SpacingItemDecoration

internal class PackageItemDetailsMediaCarouselViewHolder(
    val binding: PackageItemDetailsMediaCarouselBinding
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedMediaCarouselModel>(binding.root) {

    override fun bind(model: PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedMediaCarouselModel) {
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            it.adapter = PackageItemDetailsMediaCarouselItemAdapter(model.items)

            // Item decorations survive recycling, so the spacing decoration is added only on the
            // first bind; adding it on every bind would stack the spacing.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(SpacingItemDecoration(16))
            }
        }
    }

    /**
     * Adapter over the list given to its constructor; the item count is simply that list's size.
     */
    class PackageItemDetailsMediaCarouselItemAdapter(
        val items: List<PackageItemDetailsBodyBaseModel.MediaCarouselModel.ItemModel>
    ) : RecyclerView.Adapter<PackageItemDetailsMediaCarouselItemAdapter.ItemViewHolder>() {

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.binding.also { binding ->
                items[position].also { model ->
                    CodeUtil.setImage(binding.image, model.image)
                    CodeUtil.setOrHideText(model.title, binding.title)
                    binding.root.setOnClickListener {
                        openGalleryView(binding.root.context, model)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                PackageItemMediaCarouselItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        private fun openGalleryView(
            context: Context,
            model: PackageItemDetailsBodyBaseModel.MediaCarouselModel.ItemModel
        ) {
            // Photos are built from all items, skipping any picture that CodeUtil cannot convert,
            // and the start position is the tapped item's index in items; for example, tapping the
            // third item opens at 2. indexOf uses equality, so of two equal items it returns the
            // first.
            ServiceSelectionDelegate.startImageGalleryActivity(
                context,
                items.mapNotNull { CodeUtil.pictureObjectToPhotoEntity(it.image) }, items.indexOf(model))
        }

        class ItemViewHolder(
            val binding: PackageItemMediaCarouselItemBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
