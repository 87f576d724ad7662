package com.welbevia.plugins.data.impl

import com.google.gson.annotations.SerializedName

/**
 * The address that plugins hand on inside LocationPluginData; coordinates are longitude then
 * latitude.
 */
data class UcAddress(
    @SerializedName("coordinates") val coordinates: List<Double>? = null,
    @SerializedName("geoProofingLocality") val geoProofingLocality: String? = null,
    @SerializedName("cityName") val cityName: String? = null,
    @SerializedName("cityKey") val cityKey: String? = null,
    @SerializedName("localityName") val localityName: String? = null,
    @SerializedName("localityAccuracy") val localityAccuracy: Double = 0.0,
    @SerializedName("autoLocationDetected") val autoLocationDetected: Boolean? = null,
    @SerializedName("addressUpdatedAt") val addressUpdatedAt: String? = null,
    @SerializedName("countryId") val countryId: String? = null,
    @SerializedName("locationSource") val locationSource: String? = null,
    @SerializedName("formattedAddress") val formattedAddress: String? = null,
    @SerializedName("id") val id: String? = null
)
