package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards

import android.os.Parcelable
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardDisplayData
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel
import kotlinx.android.parcel.Parcelize

/**
 * What the rate card screen shows for one summary (written from AreaPriceSummaryPresenter2 and
 * AreaPriceSummaryPresenterImpl): the floor area the server answered, one card per rate card, the
 * question's area model (no area chooser without it) and whether the area hint is still to show.
 */
@Parcelize
data class AreaPriceSummaryRateCardFragmentEntity(
    val floorArea: Float,
    val rateCards: ArrayList<RateCardDisplayData>,
    val areaModel: QuestionAreaPriceSummaryModel.AreaModel?,
    var isHintPending: Boolean,
    val categoryKey: String
) : Parcelable
