/*
 * Gson-mapped checksum value and its type, both nullable when keys are absent.
 */
package com.welbevia.reactnative.core.model

import com.google.gson.annotations.SerializedName

data class CheckSumInfo(
    @SerializedName("checksum_type") val checksumType: String?,
    @SerializedName("checksum") val checksum: String?
)
