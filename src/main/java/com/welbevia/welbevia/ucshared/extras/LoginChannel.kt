/*
 * Describes a login channel by name, with skip_email and skip_name flags read from JSON by Gson.
 */
package com.welbevia.welbevia.ucshared.extras

import com.google.gson.annotations.SerializedName

data class LoginChannel(
        @SerializedName("name") val name: String,
        @SerializedName("skip_email") val skipEmail: Boolean,
        @SerializedName("skip_name") val skipName: Boolean
)
