/*
 * Bundles a rate card type, its call-to-action and an ordered list of template sections into one
 * parcelable value.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class RateCardDisplayData(
    val rateCardType: String,
    val cta: CtaModel,
    val templates: ArrayList<RateCardTemplateData>
) : Parcelable
