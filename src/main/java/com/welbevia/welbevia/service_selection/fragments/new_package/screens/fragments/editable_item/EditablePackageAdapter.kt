/*
 * Feeds a RecyclerView with the rows of an editable package sheet, each row a pair of a view type
 * number and the data bound to it. The view type is an ItemViewType ordinal that picks which
 * layout and holder onCreateViewHolder builds, and onBindViewHolder hands the row's data to that
 * holder. setItems replaces the list and can diff it against the old one with
 * EditableItemDiffCallback so the changes animate. The adapter keeps the last created image
 * carousel holder so setImages can push photos to it and into the carousel data held in the list.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.CatalogExpansionViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.CatalogSeparatorViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.CatalogViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.CheckableItemViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.EditablePackageBottomSheetViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.FilterSeparatorViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.FilterTitleViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.ImageCarouselViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.TitleViewHolder
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity

class EditablePackageAdapter(
        val context: Context
) : RecyclerView.Adapter<EditablePackageBottomSheetViewHolder>(), CatalogViewHolder.CatalogListener {

    /**
     * Starts empty, so the list shows nothing until setItems is called; the first value of each
     * pair is the view type, the second the data.
     */
    private var items: List<Pair<Int, EditablePackageBottomSheetViewHolder.Data>> = emptyList()


    /**
     * Lets catalog holders, which get this adapter as their listener, read the data of the row at
     * a position; a position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItemData(position: Int): EditablePackageBottomSheetViewHolder.Data = items[position].second

    override fun onBindViewHolder(holder: EditablePackageBottomSheetViewHolder, position: Int) {

        if (holder is ImageCarouselViewHolder) {
            carouselPosition = position
        }
        holder.bind(items[position].second)
    }

    /**
     * Returns the stored type number unchanged, so it has to match an ItemViewType ordinal for
     * onCreateViewHolder to pick the intended layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    // Kept so that new images can be pushed straight to the visible carousel
    private var carouselHolder: ImageCarouselViewHolder? = null
    private var carouselPosition: Int = 0

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): EditablePackageBottomSheetViewHolder {
        return when (viewType) {
            ItemViewType.IMAGE_CAROUSEL.ordinal -> {
                // Each branch inflates with attachToRoot false, because the RecyclerView attaches
                // the view itself; the parent is passed only so the layout params are resolved.
                val view = LayoutInflater.from(context).inflate(
                        ServiceSelectionLayouts.layout_image_carousel,
                        parent,
                        false
                )
                // Caches the holder; if more than one carousel holder is created, only the latest
                // one is kept.
                ImageCarouselViewHolder(view).also { carouselHolder = it }
            }
            ItemViewType.TITLE.ordinal -> {
                val view =
                    LayoutInflater.from(context).inflate(ServiceSelectionLayouts.layout_tweakable_bottom_sheet_title, parent, false)
                TitleViewHolder(view)
            }
            ItemViewType.FILTER_OPENED.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                        ServiceSelectionLayouts.layout_filter_open_item,
                        parent,
                        false
                )
                FilterTitleViewHolder(view)
            }
            ItemViewType.CATALOG.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                        ServiceSelectionLayouts.layout_catalog_item,
                        parent,
                        false
                )
                CatalogViewHolder(view, this)
            }
            ItemViewType.CATALOG_EXPANSION.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                        ServiceSelectionLayouts.layout_catalog_expansion_item,
                        parent,
                        false
                )
                CatalogExpansionViewHolder(view)
            }
            ItemViewType.CATALOG_SEPARATOR.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                        ServiceSelectionLayouts.layout_catalog_separator_item,
                        parent,
                        false
                )
                CatalogSeparatorViewHolder(view)
            }
            ItemViewType.FILTER_NOT_NEEDED_SEPARATOR.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                        ServiceSelectionLayouts.layout_filter_separator,
                        parent,
                        false
                )
                FilterSeparatorViewHolder(view)
            }
            ItemViewType.FILTER_NOT_NEEDED.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                        ServiceSelectionLayouts.layout_filter_not_needed_item,
                        parent,
                        false
                )
                CheckableItemViewHolder(view)
            }
            else -> {
                // Any unknown type number falls back to the catalog separator layout instead of
                // failing.
                val view = LayoutInflater.from(context).inflate(
                        ServiceSelectionLayouts.layout_catalog_separator_item,
                        parent,
                        false
                )
                CatalogSeparatorViewHolder(view)
            }
        }
    }

    fun setItems(
            newItems: List<Pair<Int, EditablePackageBottomSheetViewHolder.Data>>,
            animate: Boolean
    ) {

        // With animate, the diff is computed on the calling thread against the old list, which
        // must still be in place, before the swap.
        if (animate) {
            val result = DiffUtil.calculateDiff(
                EditableItemDiffCallback(
                    items, newItems
                )
            )
            // Swapped before dispatching, because dispatchUpdatesTo sends insert, remove, move and
            // change notifications that make the RecyclerView read the new list.
            items = newItems
            result.dispatchUpdatesTo(this)
        } else {
            // No change notification is sent on this path, so the visible rows show the new list
            // only after the RecyclerView is refreshed some other way.
            items = newItems
        }
    }

    fun setImages(imageList: List<PhotoEntity>) {
        // Updates the cached carousel right away; nothing happens here if no carousel holder has
        // been created yet.
        carouselHolder?.setImages(imageList)
        // Also writes the images into every carousel data object in the list, so a later rebind
        // shows the same photos.
        items.forEach { (_, item) ->
            (item as? ImageCarouselViewHolder.ImageCarouselData)?.images = imageList
        }
    }

    override fun getItemCount(): Int = items.size

}
