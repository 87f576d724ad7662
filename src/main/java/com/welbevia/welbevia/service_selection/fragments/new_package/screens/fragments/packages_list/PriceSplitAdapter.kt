/*
 * RecyclerView adapter that shows a fixed list of PriceRowItem entries, one row each, by inflating
 * the price-split layout into a PriceSplitViewHolder and handing the item at each position to that
 * holder's bind method.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.ucshared.models.PriceRowItem
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder

class PriceSplitAdapter(private val priceSplitList: List<PriceRowItem>) :
    RecyclerView.Adapter<BindableViewHolder>() {
    override fun onBindViewHolder(viewHolder: BindableViewHolder, position: Int) {
        viewHolder.bind(priceSplitList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        return PriceSplitViewHolder(LayoutInflater.from(parent.context).inflate(ServiceSelectionLayouts.layout_item_price_split, parent, false))
    }

    override fun getItemCount() = priceSplitList.size
}
