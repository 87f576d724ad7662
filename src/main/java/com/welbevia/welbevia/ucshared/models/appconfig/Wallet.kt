/*
 * Wallet config from JSON: the is_on switch plus an untyped disabled_cities list.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("disabled_cities")
    private val disabledCities: List<Any>,
    @SerializedName("is_on")
    val isOn: Boolean
)
