/*
 * Screen operations the presenter calls on its view: showing or hiding the change-area control and
 * its bottom sheet, the floor area text, the hint tooltip, the rate card list and the selected
 * card's CTA.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards

import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.CtaModel
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardDisplayData
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet.ChangeAreaBottomSheetDialogFragmentEntity
import com.welbevia.welbevia.ucshared.base.ContextProvider
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel

internal interface AreaPriceSummaryView : ContextProvider<AreaPriceSummaryPresenter> {
    fun showChangeAreaSheet(entity: ChangeAreaBottomSheetDialogFragmentEntity)
    fun setChangeAreaButtonVisible(visible: Boolean)
    fun showTooltip(tooltipText: String)
    fun showFloorArea(floorArea: Int, areaModel: QuestionAreaPriceSummaryModel.AreaModel)
    fun showRateCards(rateCards: ArrayList<RateCardDisplayData>)
    fun showCta(model: CtaModel?)
    /**
     * Reports the type of the newly selected card, which the fragment passes on to its host.
     */
    fun onRateCardTypeSelected(rateCardType: String)
}
