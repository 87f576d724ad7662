/*
 * Pairs a gateway name with the wrapped eligibility request, typed as BasePluginCapabilityData so
 * code that takes that base type accepts it.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.welbevia.plugins.data.BasePluginCapabilityData

@Keep
data class CheckEligibilityPluginData(
    @SerializedName("gateway") val gateway: String?,
    @SerializedName("data") val data: CheckEligibilityPayloadWrapper
) : BasePluginCapabilityData()
