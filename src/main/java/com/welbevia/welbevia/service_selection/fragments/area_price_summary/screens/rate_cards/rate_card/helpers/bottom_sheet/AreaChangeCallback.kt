/*
 * Receives the whole-number area that a user confirmed in the change-area sheet.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet

interface AreaChangeCallback {
    fun onAreaSelected(area: Int)
}
