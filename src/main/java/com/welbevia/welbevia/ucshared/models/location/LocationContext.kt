/*
 * Serializes a city key with float latitude and longitude under city_key, lat and long. The
 * properties are private, so other code cannot read them back.
 */
package com.welbevia.welbevia.ucshared.models.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationContext(
    @Expose @SerializedName("city_key") private val cityKey: String,
    @Expose @SerializedName("lat") private val lat: Float,
    @Expose @SerializedName("long") private val long: Float
)
