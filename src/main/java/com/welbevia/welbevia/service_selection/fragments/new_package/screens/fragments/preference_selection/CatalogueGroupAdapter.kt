/*
 * Displays groups of catalogue items in a RecyclerView, one row per inner list of items. On each
 * bind, the row's view holder empties its container and builds one card per item, with one image
 * view per image, a stroke color for the selection state and an optional title. Card taps go to
 * the listener lambda given to the adapter, along with the tapped item and the row's adapter
 * position. The adapter passes that same listener to every view holder it creates.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.databinding.PreferenceCatalogueImageBinding
import com.welbevia.welbevia.service_selection.databinding.PreferenceCatalogueItemBinding
import com.welbevia.welbevia.service_selection.databinding.PreferenceCatalogueViewholderItemviewBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.CatalogueItem
import com.welbevia.welbevia.ucshared.CodeUtil

/**
 * The outer list index is the row position, and each inner list becomes that row's cards in list
 * order.
 */
class CatalogueGroupAdapter(
    private val itemList: List<List<CatalogueItem>>,
    private val listener: (catalogItem: CatalogueItem, adapterPosition: Int) -> Unit
) : RecyclerView.Adapter<CatalogueGroupAdapter.CatalogueGroupViewHolder>() {


    class CatalogueGroupViewHolder(
        private val binding: PreferenceCatalogueViewholderItemviewBinding,
        private val listener: (catalogItem: CatalogueItem, adapterPosition: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every child view is rebuilt on each bind, so the cost of a bind grows with the number of
         * items and images in the group.
         */
        fun bindItems(catalogueItemList: List<CatalogueItem>) {
            // Holders are recycled, so without this clear the cards from the group bound earlier
            // would stay, and the new cards would be appended after them.
            binding.container.removeAllViews()
            catalogueItemList.forEach {
                // Inflated without a parent, so the XML layout parameters of the item's root are
                // not applied, and the container's defaults are used when the card is added.
                val catalogueItemBinding = PreferenceCatalogueItemBinding.inflate(
                    LayoutInflater.from(itemView.context)
                )
                it.images.forEach { image ->
                    val layoutImageItemBinder = PreferenceCatalogueImageBinding.inflate(
                        LayoutInflater.from(itemView.context)
                    )
                    CodeUtil.setImage(layoutImageItemBinder.image, image.url)
                    catalogueItemBinding.imageContainer.addView(layoutImageItemBinder.root)
                }

                // The selected border appears only for items that are selected and not
                // highlighted. For example, isSelected=true with highlighted=true gets the
                // background color, the same as an unselected item.
                if (it.isSelected &&  it.highlighted.not()) {
                    catalogueItemBinding.cardView.setStrokeColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.selected_border_color
                        )
                    )
                } else {
                    catalogueItemBinding.cardView.setStrokeColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.background
                        )
                    )
                }

                // adapterPosition is read when the card is tapped, not when it is bound, so it
                // gives the holder's position at tap time.
                catalogueItemBinding.cardView.setOnClickListener {view->
                    listener.invoke(it, adapterPosition)
                }

                // A null title hides the label with GONE, so it takes no space in the card.
                it.displayTitle?.let { title ->
                    catalogueItemBinding.styleText.visibility = View.VISIBLE
                    catalogueItemBinding.styleText.text = title
                } ?: run {
                    catalogueItemBinding.styleText.visibility = View.GONE
                }

                binding.container.addView(catalogueItemBinding.root)
            }
        }
    }

    override fun onBindViewHolder(holder: CatalogueGroupViewHolder, position: Int) {
        // Passes the inner list of items for this row.
        holder.bindItems(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogueGroupViewHolder {
            // Inflated without a parent view, like the item cards.
            val binding = PreferenceCatalogueViewholderItemviewBinding
                .inflate(LayoutInflater.from(parent.context))
            return CatalogueGroupViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
