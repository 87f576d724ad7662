/*
 * Defines the events the area price summary fragment forwards to its presenter: page, card,
 * continue, back and retry. Start and stop come from StartStopListener.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary

import com.welbevia.welbevia.ucshared.base.StartStopListener

interface AreaPriceSummaryPresenter : StartStopListener {
    fun onSelectionChanged(index: Int)
    /**
     * The fragment returns this as its getIdentifier value.
     */
    fun getOrderIndex(): Int
    fun onCardIdChanged(cardId: String)
    fun onContinueClicked()
    fun onBackClicked()
    fun onRetryClicked()
}
