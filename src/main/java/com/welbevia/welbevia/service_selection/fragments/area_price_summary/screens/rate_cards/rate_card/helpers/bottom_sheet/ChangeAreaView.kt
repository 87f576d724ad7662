/*
 * Calls the presenter makes on the sheet: a full fill when it is shown, a label refresh on each
 * area change, and closing with the chosen area.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet

import com.welbevia.welbevia.ucshared.base.ContextProvider
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel

interface ChangeAreaView : ContextProvider<ChangeAreaPresenter> {
    fun showArea(area: Float, areaModel: QuestionAreaPriceSummaryModel.AreaModel)
    fun updateAreaText(area: Float, areaModel: QuestionAreaPriceSummaryModel.AreaModel)
    fun dismissWithArea(area: Int)
}
