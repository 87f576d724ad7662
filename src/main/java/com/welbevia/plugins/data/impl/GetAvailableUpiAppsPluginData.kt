/*
 * Plugin capability data that carries an optional gateway name alongside the wrapped UPI apps
 * request.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.welbevia.plugins.data.BasePluginCapabilityData

@Keep
data class GetAvailableUpiAppsPluginData(
    val gateway: String?,
    val data: GetAvailableUpiAppsPayloadWrapper
) : BasePluginCapabilityData()
