/*
 * Shows a horizontal strip of photos by giving the nested RecyclerView a new LinearLayoutManager
 * and ImageCarouselAdapter on each bind. setImages reuses that adapter to swap in a new list, so
 * it only works once bind has run.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.image_carousel.ImageCarouselAdapter
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity

class ImageCarouselViewHolder(itemView: View) :
    EditablePackageBottomSheetViewHolder(itemView) {

    private val recyclerView: RecyclerView =
        itemView.findViewById(ViewIds.image_carousel_recycler_view) as RecyclerView

    /**
     * The cast throws if the RecyclerView has no adapter yet, so call this only after bind.
     */
    fun setImages(imageList: List<PhotoEntity>) {
        (recyclerView.adapter as ImageCarouselAdapter).updateImages(imageList)
    }

    override fun bind(data: Data) {
        val dataTitle = data as ImageCarouselData
        recyclerView.apply {
            layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The empty lambda means a tap on a photo does nothing in this row.
            adapter = ImageCarouselAdapter(itemView.context, dataTitle.images) {}
        }

    }

    data class ImageCarouselData(var images: List<PhotoEntity>) : Data() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageCarouselData) return false

            // Lists are compared element by element, so two instances holding equal photo lists
            // are equal.
            if (images != other.images) return false

            return true
        }

        override fun toString(): String {
            return "Data(images=$images)"
        }
    }
}
