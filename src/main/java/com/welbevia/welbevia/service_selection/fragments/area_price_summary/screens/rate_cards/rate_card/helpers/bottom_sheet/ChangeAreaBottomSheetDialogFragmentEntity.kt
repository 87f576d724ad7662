/*
 * Carries the starting area and the area settings into the sheet through its arguments Bundle;
 * @Parcelize generates the Parcelable code.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet

import android.os.Parcelable

import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChangeAreaBottomSheetDialogFragmentEntity(
   val initArea: Float,
   val areaModel: QuestionAreaPriceSummaryModel.AreaModel
): Parcelable
