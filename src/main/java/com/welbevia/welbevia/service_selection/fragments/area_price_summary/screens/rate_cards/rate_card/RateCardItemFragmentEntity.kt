/*
 * A Parcelable wrapper, generated by @Parcelize, that carries one rate card's display data through
 * a fragment argument bundle.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card

import android.os.Parcelable
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardDisplayData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RateCardItemFragmentEntity(
    val rateCardData: RateCardDisplayData
) : Parcelable
