/*
 * Holds on/off flags for each third-party client, read from JSON.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson keeps false for
 * absent keys.
 */
data class ThirdPartyClients(
    @SerializedName("ga")
    private val ga: Boolean = false,
    @SerializedName("capi")
    private val capi: Boolean = false,
    @SerializedName("cleverTap")
    val clevertap: Boolean = false,
    @SerializedName("appsflyer")
    val appsflyer: Boolean = false
)
