/*
 * Host callbacks for CTA taps, new floor areas, tooltip display and card type changes.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards

interface RateCardListener {
    fun onSelectCardClicked()
    fun onPageChanged(newFloorArea: Int)
    fun onTooltipRequested()
    fun onRateCardTypeChanged(rateCardType: String)
}
