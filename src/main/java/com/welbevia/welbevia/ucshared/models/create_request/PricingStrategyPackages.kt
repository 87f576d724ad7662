package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

/** One package a pricing strategy applies to, by its item key. */
data class PricingStrategyPackages(
    @SerializedName("item_key")
    val itemKey: String? = null
)
