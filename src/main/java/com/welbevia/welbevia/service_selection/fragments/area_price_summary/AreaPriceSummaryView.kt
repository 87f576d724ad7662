/*
 * Lists the calls a presenter makes on the area price summary screen: toggling offline and
 * progress states, showing a message, reading questions and opening a rate card.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary

import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.AreaPriceSummaryRateCardFragmentEntity
import com.welbevia.welbevia.ucshared.base.ContextProvider
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel

interface AreaPriceSummaryView : ContextProvider<AreaPriceSummaryPresenter> {

    fun showNoInternet(show: Boolean)
    fun showProgress(show: Boolean)
    fun showMessage(message: String?)
    fun getQuestions(): ArrayList<QuestionBaseModel>?
    fun openRateCard(entity: AreaPriceSummaryRateCardFragmentEntity)
}
