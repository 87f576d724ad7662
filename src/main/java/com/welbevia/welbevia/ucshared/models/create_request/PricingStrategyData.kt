/*
 * Wraps the optional list of pricing strategy packages.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

data class PricingStrategyData(
    @SerializedName("packages") val packages: List<PricingStrategyPackages>?
)
