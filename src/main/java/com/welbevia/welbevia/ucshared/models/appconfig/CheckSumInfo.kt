/*
 * Pairs a checksum string with its checksum_type label, both nullable, parsed from JSON by Gson.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

data class CheckSumInfo(
        @SerializedName("checksum_type") val checksumType: String?,
        @SerializedName("checksum") val checksum: String?
)
