/*
 * Events the change-area sheet passes to its presenter: a new area from the bar and the Done tap.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet

import com.welbevia.welbevia.ucshared.base.StartStopListener

interface ChangeAreaPresenter : StartStopListener {
    fun onAreaChanged(area: Int)
    fun onDoneClicked()
}
