/*
 * A view holder whose bind does nothing, so the row shows its inflated layout whatever the
 * template holds.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.adapter

import android.view.View
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardTemplateData

internal class EmptyViewHolder(itemView: View) : TemplateItemViewHolder(itemView) {

    override fun bind(viewModel: RateCardTemplateData) {

    }
}
