/*
 * A view holder whose bind only paints the whole row with the template's background colour; no
 * other template field is read.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.adapter

import android.view.View
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardTemplateData
import extras.UcColor

internal class ColorViewHolder(itemView: View) : TemplateItemViewHolder(itemView) {

    override fun bind(viewModel: RateCardTemplateData) {
        itemView.setBackgroundColor(UcColor.parseColor(viewModel.backgroundColor))
    }
}
