/*
 * Groups per-SDK settings that Gson reads from JSON keys; any absent block stays null.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

/**
 * googleLocationSdk is private, so only this class can read it.
 */
data class SdkConfig(
    @SerializedName("google_location_sdk")
    private val googleLocationSdk: GoogleLocationSdk?,
    @SerializedName("youtube_sdk")
    val youtubeSdk: YoutubeSdk?,
    @SerializedName("checkout_gateway_sdk")
    val checkoutGateWaySdk: CheckoutGatewaySdk?
)
