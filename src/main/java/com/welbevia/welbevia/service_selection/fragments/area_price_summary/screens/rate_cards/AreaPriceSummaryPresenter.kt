/*
 * Presenter events from the rate card screen: a card chosen by index, a change-area tap and a new
 * floor area, plus start and stop.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards

import com.welbevia.welbevia.ucshared.base.StartStopListener

internal interface AreaPriceSummaryPresenter : StartStopListener {
    fun onRateCardSelected(position: Int)
    fun onChangeAreaClicked()
    fun onPageChanged(newFloorArea: Int)
}
