package com.welbevia.welbevia.service_selection.fragments.area_price_summary.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Answer of getPricingSummary: the summary for the chosen area (its bullets and deliverables keyed
 * by a template's data_store_key) and the rate cards whose templates name those keys.
 */
class AreaPriceSummaryResponseModel(
    @SerializedName("summary")
    val summary: Summary,
    @SerializedName("rate_cards")
    val rateCards: List<RateCard>
) : ResponseBaseModel() {

    class Summary(
        @SerializedName("area")
        val area: String,
        @SerializedName("bullets")
        val bullets: Map<String, RateCardRowItemModel>,
        @SerializedName("deliverables")
        val deliverables: Map<String, RateCardRowItemModel>
    )

    class RateCard(
        @SerializedName("rate_card_type")
        val rateCardType: String,
        @SerializedName("cta")
        val cta: CtaModel,
        @SerializedName("templates")
        val templates: List<TemplateModel>
    )
}
