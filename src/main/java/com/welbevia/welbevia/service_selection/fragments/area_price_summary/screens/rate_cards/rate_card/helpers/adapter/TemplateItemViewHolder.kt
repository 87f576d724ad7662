/*
 * Base holder that the template adapter creates and binds; each subclass fills its own view from
 * one RateCardTemplateData item.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardTemplateData

abstract class TemplateItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: RateCardTemplateData)
}
