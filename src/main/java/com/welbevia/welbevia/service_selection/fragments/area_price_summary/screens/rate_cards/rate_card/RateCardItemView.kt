/*
 * The contract the fragment implements: it provides a context through ContextProvider and renders
 * a mutable template list, which the fragment's implementation appends to.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card

import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardTemplateData
import com.welbevia.welbevia.ucshared.base.ContextProvider

interface RateCardItemView : ContextProvider<RateCardItemPresenter> {
    fun showTemplates(templates: ArrayList<RateCardTemplateData>)
}
