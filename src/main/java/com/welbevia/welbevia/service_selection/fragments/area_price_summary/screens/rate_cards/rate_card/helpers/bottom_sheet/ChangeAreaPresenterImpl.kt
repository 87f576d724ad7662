/*
 * Keeps the last area it was given and drives the sheet's view: onStart shows the entity's initial
 * area, each change refreshes the labels, and Done returns the kept area.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet

class ChangeAreaPresenterImpl(
    private val entity: ChangeAreaBottomSheetDialogFragmentEntity,
    private val mView: ChangeAreaView
) : ChangeAreaPresenter {
    /**
     * Holds an absolute area, not the seek bar's offset from the minimum.
     */
    private var progress = 0
    override fun onAreaChanged(area: Int) {
        progress = area
        mView.updateAreaText(area.toFloat(), entity.areaModel)
    }

    override fun onDoneClicked() {
        mView.dismissWithArea(progress)
    }

    override fun onStop() {}

    override fun onStart() {
        // Each start resets this to the initial area, truncated, so tapping Done without dragging
        // returns that area.
        progress = entity.initArea.toInt()
        mView.showArea(entity.initArea, entity.areaModel)
    }
}
