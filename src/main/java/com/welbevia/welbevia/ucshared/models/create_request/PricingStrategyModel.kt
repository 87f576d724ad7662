/*
 * Pairs a pricing strategy type with its data; Kotlin callers that omit type get DEFAULT.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

data class PricingStrategyModel(
    @SerializedName("type") val type: PricingStrategyType = PricingStrategyType.DEFAULT,
    @SerializedName("data") val data: PricingStrategyData?
)
