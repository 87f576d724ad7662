/*
 * Shows a list of rate card template rows in a RecyclerView, and picks each row's layout from the
 * item's templateType string. getItemViewType maps that string to a small integer.
 * onCreateViewHolder inflates the matching layout into a TemplateItemViewHolder subclass.
 * onBindViewHolder then passes the item at that position to the holder's bind. A null list counts
 * as empty.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardTemplateData

class TemplateAdapter(private val templates: ArrayList<RateCardTemplateData>?) : RecyclerView.Adapter<TemplateItemViewHolder>() {
    private var deliverableViewType = 0
    private val bulletViewType = 1
    private val paddingViewType = 2
    companion object {
        const val DELIVERABLES = "deliverables"
        const val BULLETS = "bullets"
        const val PADDING = "padding"
        /**
         * Returns the same string as the PADDING constant, for callers that use a function
         * instead.
         */
        fun paddingType(): String {
            return PADDING
        }
    }
    override fun onBindViewHolder(holder: TemplateItemViewHolder, position: Int) {
        templates?.let {
            // A position past the end of the list leaves the holder unbound instead of throwing.
            if (templates.size > position) {
                holder.bind(templates[position])
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateItemViewHolder {
        if (viewType == deliverableViewType) {
            return TemplateFieldsViewHolder(LayoutInflater.from(parent.context).inflate(ServiceSelectionLayouts.layout_rate_card_deliverable_item, parent, false))
        }
        if (viewType == bulletViewType) {
            return TemplateViewHolder(LayoutInflater.from(parent.context).inflate(ServiceSelectionLayouts.layout_rate_card_bullet_item, parent, false))
        }
        if (viewType == paddingViewType) {
            return ColorViewHolder(LayoutInflater.from(parent.context).inflate(ServiceSelectionLayouts.layout_rate_card_padding_item, parent, false))
        }
        // Any type not matched above gets a bare empty View, including -1 for an unknown
        // templateType.
        return EmptyViewHolder(View(parent.context))
    }
    override fun getItemCount() = templates?.size ?: 0
    override fun getItemViewType(position: Int): Int {
        // Matching is exact and case-sensitive, so a value such as "Bullets" falls through to -1.
        return when (templates?.get(position)?.templateType) {
            DELIVERABLES -> deliverableViewType
            BULLETS -> bulletViewType
            PADDING -> paddingViewType
            else -> -1
        }
    }
}
