/*
 * Drives the rate card screen from one entity. On start it shows the floor area and change-area
 * control only when the floor area is positive and an area model exists, shows any pending hint
 * once, then lists the cards and selects the first. Each selection pushes that card's type and
 * call-to-action to the view.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards

import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardDisplayData
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet.ChangeAreaBottomSheetDialogFragmentEntity

internal class AreaPriceSummaryPresenterImpl(
    private val mView: AreaPriceSummaryView,
    private val entity: AreaPriceSummaryRateCardFragmentEntity,
) : AreaPriceSummaryPresenter {
    /**
     * The card last chosen through onRateCardSelected.
     */
    private var selectedRateCard: RateCardDisplayData? = null

    override fun onRateCardSelected(position: Int) {
        // position must be a valid index into entity.rateCards; onStart passes 0, so the list is
        // expected to hold at least one card.
        selectedRateCard = entity.rateCards[position]
        mView.onRateCardTypeSelected(selectedRateCard?.rateCardType!!)
        mView.showCta(selectedRateCard?.cta)
    }

    override fun onChangeAreaClicked() {
        val model = entity.areaModel
        // Same condition onStart uses to show the button, so the sheet only opens with a positive
        // area and a model to seed it.
        if(entity.floorArea > 0 && model != null){
            mView.showChangeAreaSheet(ChangeAreaBottomSheetDialogFragmentEntity(entity.floorArea, model))
        }
    }

    override fun onPageChanged(newFloorArea: Int) {
        // the floor area is read but not used
        entity.floorArea
    }

    override fun onStart() {
        val model = entity.areaModel
        if(entity.floorArea > 0 && model != null){
            mView.setChangeAreaButtonVisible(true)
            mView.showFloorArea(entity.floorArea.toInt(), model)
            entity.let {
                if(it.isHintPending){
                    // Cleared before showing, so later onStart calls on the same entity do not
                    // repeat the tooltip.
                    it.isHintPending = false
                    mView.showTooltip(model.hintText)
                }
            }
        }
        else{
            mView.setChangeAreaButtonVisible(false)
        }
        mView.showRateCards(entity.rateCards)
        // Selecting index 0 here sends the first card's type and CTA before the user swipes,
        // because the pager does not report its initial page as selected.
        onRateCardSelected(0)
    }

    override fun onStop() {
    }
}
