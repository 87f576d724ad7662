package com.welbevia.plugins.data.impl

import com.google.gson.annotations.SerializedName

/**
 * The address that plugins hand on inside LocationPluginData; coordinates are longitude then
 * latitude.
 */
data class UcAddress(
    @SerializedName(value = "coordinates", alternate = ["point"]) val coordinates: List<Double>? = null,
    @SerializedName(value = "geoProofingLocality", alternate = ["geo_proofing_locality"]) val geoProofingLocality: String? = null,
    @SerializedName(value = "cityName", alternate = ["city"]) val cityName: String? = null,
    @SerializedName(value = "cityKey", alternate = ["city_key"]) val cityKey: String? = null,
    @SerializedName(value = "localityName", alternate = ["locality"]) val localityName: String? = null,
    @SerializedName(value = "localityAccuracy", alternate = ["accuracy"]) val localityAccuracy: Double = 0.0,
    @SerializedName(value = "autoLocationDetected", alternate = ["is_auto_detected"]) val autoLocationDetected: Boolean? = null,
    @SerializedName("addressUpdatedAt") val addressUpdatedAt: String? = null,
    @SerializedName("countryId") val countryId: String? = null,
    @SerializedName("locationSource") val locationSource: String? = null,
    @SerializedName("formattedAddress") val formattedAddress: String? = null,
    @SerializedName(value = "id", alternate = ["_id"]) val id: String? = null
)
