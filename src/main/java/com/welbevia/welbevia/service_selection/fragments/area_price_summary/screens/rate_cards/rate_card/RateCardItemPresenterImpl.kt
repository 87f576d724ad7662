/*
 * A presenter that, on every start, passes the entity's own template list to the view; stopping
 * does nothing.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card

class RateCardItemPresenterImpl(
    private val mView: RateCardItemView,
    private val entity: RateCardItemFragmentEntity
) : RateCardItemPresenter {

    override fun onStart() {
        mView.showTemplates(entity.rateCardData.templates)
    }

    override fun onStop() {
    }
}
