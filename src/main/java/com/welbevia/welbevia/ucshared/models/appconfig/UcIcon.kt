/*
 * Holds a font string and its updated_at timestamp string from JSON.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

data class UcIcon(
    @SerializedName("font") val font: String,
    @SerializedName("updated_at") val updatedAt: String
)
