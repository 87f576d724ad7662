/*
 * Holds the socket url, userId, role and token from JSON; all are private and nullable, so only
 * this class can read them.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

data class SocketConnectionDetails(
    @SerializedName("url")
    private val url: String?,
    @SerializedName("userId")
    private val userId: String?,
    @SerializedName("role")
    private val role: String?,
    @SerializedName("token")
    private val token: String?
)
