/*
 * Exposes read-only user data; country code, advertising id and user id may be null.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients

interface UserContext {

    val countryCode: String?
    val advertisingId: String?

    val userId: String?
    val sessionToken: String

    val lat: Float

    val long: Float

    val version: String
}
