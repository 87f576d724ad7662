/*
 * Wraps an eligibility payload with a request id and service name, and the serialized names keep
 * the JSON keys fixed if properties are renamed.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckEligibilityPayloadWrapper(
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("service") val service: String?,
    @SerializedName("payload") val payload: CheckEligibilityPayload
)
