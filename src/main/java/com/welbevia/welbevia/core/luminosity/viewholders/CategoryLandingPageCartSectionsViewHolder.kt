/*
 * Binds a home screen item that must be a SectionsGridItem into a nested three-column grid,
 * configuring the RecyclerView's layout and dividers only on its first bind and then installing a
 * fresh CategoryLandingPageCartSectionsGridAdapter fed with the item's body data items. After
 * binding it reports the view to the click handler when that handler is a HomeScreenItemListener.
 */
package com.welbevia.welbevia.core.luminosity.viewholders

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.welbevia.welbevia.core.ColorResources
import com.welbevia.welbevia.core.DimenResources
import com.welbevia.welbevia.core.databinding.ResponseListBinding
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SectionsGridItem
import com.welbevia.welbevia.core.luminosity.adapters.CategoryLandingPageCartSectionsGridAdapter
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.widgetstore.RecyclerDivider

class CategoryLandingPageCartSectionsViewHolder(binding: ResponseListBinding) :
    DataBindingViewHolder<HomeScreenListItem>(binding) {

    override fun bind(
        item: HomeScreenListItem,
        baseItemClickHandler: BaseItemClickHandler,
        parentPosition: Int,
        position: Int
    ) {
        super.bind(item, baseItemClickHandler, parentPosition, position)
        // Throws ClassCastException if this holder is bound to any other HomeScreenListItem type.
        val sectionsGridItem = item as SectionsGridItem
        val binding = binding as ResponseListBinding

        val recyclerView = binding.recycler
        // View holders are reused, so the layout manager and divider decoration are set up only
        // once; adding the decoration on every bind would stack dividers.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                GridLayoutManager(itemView.context, 3)
            recyclerView.addItemDecoration(
                RecyclerDivider.Builder().apply {
                    setColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.background
                        )
                    )
                    // Kept equal to the GridLayoutManager span count of 3 so the divider spacing
                    // lines up with the columns.
                    setSpanCount(3)
                    setSides(113)
                    setSpacing(itemView.context.resources.getDimensionPixelOffset(DimenResources.default_divider_dimension))
                }.build()
            )
        }

        // A new adapter is created on each bind so it carries the current click handler and parent
        // position.
        val adapter = CategoryLandingPageCartSectionsGridAdapter(
            baseItemClickHandler,
            parentPosition
        )
        recyclerView.adapter = adapter
        adapter.submitList(sectionsGridItem.bodyDataItems)
        // Turned off so scrolling is handled by the outer list rather than this inner grid.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        (baseItemClickHandler as? HomeScreenItemListener)
            ?.onCategoryLandingPageCartSectionsGridItemViewed()
    }
}
