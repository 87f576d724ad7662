/*
 * Binds a home-screen item holding a list of media entries into a nested horizontal list. Each
 * bind casts the item, sets a new horizontal linear layout manager, and builds a new carousel
 * adapter from the item's body data entries and the click handler. It also adds the spacing
 * decoration once per RecyclerView.
 */
package com.welbevia.welbevia.core.luminosity.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.welbevia.core.databinding.SingleRecyclerBinding
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.MediaCarouselItem
import com.welbevia.welbevia.core.luminosity.adapters.CategoryLandingPageMediaCarouselAdapter
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.widgetstore.SpacingItemDecoration

class MediaCarouselContainerViewHolder(binding: SingleRecyclerBinding) :
    DataBindingViewHolder<HomeScreenListItem>(binding) {

    override fun bind(
        item: HomeScreenListItem,
        baseItemClickHandler: BaseItemClickHandler,
        position: Int,
        otherPosition: Int
    ) {
        super.bind(item, baseItemClickHandler, position, otherPosition)
        // The cast throws ClassCastException if another HomeScreenListItem subtype reaches this
        // holder. After it, a smart cast allows item.bodyData to be read.
        item as MediaCarouselItem
        val recyclerView = (binding as SingleRecyclerBinding).recyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val mediaCarouselAdapter = CategoryLandingPageMediaCarouselAdapter(
            item.bodyData.bodyDataItems,
            baseItemClickHandler as? HomeScreenItemListener
        )
        recyclerView.adapter = mediaCarouselAdapter

        // Holders are reused, so bind runs many times on the same RecyclerView; without this check
        // each rebind would add another decoration and the gaps would keep growing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpacingItemDecoration(16, 16, 16))
        }
    }
}
