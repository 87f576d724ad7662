/*
 * Fills one price-split row from a PriceRowItem: the key text goes into one TextView and the value
 * text into another, each recolored from its textColor string through UcColor.parseColor when one
 * is given. The subtext group is hidden on every bind.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.models.PriceRowItem
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import extras.UcColor

class PriceSplitViewHolder(view: View) : BindableViewHolder(view) {
    override fun bind(data: Any) {
        // The cast throws ClassCastException if anything other than a PriceRowItem is bound.
        val priceRowItem: PriceRowItem = data as PriceRowItem
        with(itemView) {
            findViewById<TextView>(ViewIds.tv_final_key).apply {
                this.text = priceRowItem.key?.text
                // Without a textColor the view's current color is left as is, which for a recycled
                // row is the color from its previous bind.
                if (priceRowItem.key?.textColor != null) {
                    this.setTextColor(UcColor.parseColor(priceRowItem.key?.textColor))
                }
            }
            findViewById<TextView>(ViewIds.tv_value).apply {
                this.text = priceRowItem.value?.text
                if (priceRowItem.value?.textColor != null) {
                    this.setTextColor(UcColor.parseColor(priceRowItem.value?.textColor))
                }
            }
            findViewById<Group>(ViewIds.subtext_group).visibility = View.GONE

        }
    }

}
