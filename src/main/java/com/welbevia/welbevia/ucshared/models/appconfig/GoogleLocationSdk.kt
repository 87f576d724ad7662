/*
 * Carries the Google API key read from the google_api_key config entry.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

data class GoogleLocationSdk(
    @SerializedName("google_api_key")
    val googleApiKey: String
)
