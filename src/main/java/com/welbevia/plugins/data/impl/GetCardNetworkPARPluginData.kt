/*
 * Plugin capability data that pairs an optional gateway name with an optional PAR request wrapper,
 * either of which may be null.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.welbevia.plugins.data.BasePluginCapabilityData

@Keep
data class GetCardNetworkPARPluginData(
    val gateway : String?,
    val data: GetCardNetworkPARPayloadWrapper?
) : BasePluginCapabilityData()
