/*
 * Carries the nullable type string read from the JSON type key.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

class UpfrontLogin(
    @SerializedName("type")
    val type: String?
)
